/*
 * Per-tick procedure for the entity given in the dependency map: it logs and returns when that
 * entry is missing, calls func_70674_bp on living entities, and adds 0.1 health when the health
 * check passes.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

@ElementsEfwMod.ModElement.Tag
public class ProcedureReekerOnEntityTickUpdate extends ElementsEfwMod.ModElement {
	public ProcedureReekerOnEntityTickUpdate(ElementsEfwMod instance) {
		super(instance, 46);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ReekerOnEntityTickUpdate!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof EntityLivingBase) {
			((EntityLivingBase) entity).func_70674_bp();
		}
		// Two booleans are compared for equality: it passes when health is above 1 and below max,
		// e.g. 5 of 20 becomes 5.1, and also when both fail, which needs a max of 1 or less.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_110143_aJ() : -1) > 1.0F) == ((entity instanceof EntityLivingBase
				? ((EntityLivingBase) entity).func_110143_aJ()
				: -1) < (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_110138_aP() : -1))) {
			if (entity instanceof EntityLivingBase)
				((EntityLivingBase) entity).func_70606_j((float) ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_110143_aJ() : -1) + 0.1));
		}
	}
}

/*
 * Runs a procedure from a dependency map whose only required key is entity. It applies a potion
 * effect to that entity when it is a living one.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

@ElementsEfwMod.ModElement.Tag
public class ProcedureEnergyDrinkFoodEaten extends ElementsEfwMod.ModElement {
	public ProcedureEnergyDrinkFoodEaten(ElementsEfwMod instance) {
		super(instance, 89);
	}

	/**
	 * Gives the living entity that drank Speed for 60 seconds.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing entity logs to stderr and returns with no effect.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure EnergyDrinkFoodEaten!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76424_c, (int) 1200, (int) 0));
	}
}

/*
 * Decides whether the zoom overlay applies: the result is true only when the entity is a player
 * whose ray trace lands on a block registered under one of five efw painting names. A missing
 * dependency, a non-player entity, a miss, or a null value at any step yields false.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureRightClickToZoomDisplayOverlayIngame extends ElementsEfwMod.ModElement {
	public ProcedureRightClickToZoomDisplayOverlayIngame(ElementsEfwMod instance) {
		super(instance, 203);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure RightClickToZoomDisplayOverlayIngame!");
			return false;
		}

		Entity entity = (Entity) dependencies.get("entity");
		if (!(entity instanceof EntityPlayer)) return false;

		EntityPlayer player = (EntityPlayer) entity;
		RayTraceResult result = player.func_174822_a(2.2, 1f);

		// A null result or any hit type other than BLOCK, such as an entity hit or a miss, returns
		// false.
		if (result == null || result.field_72313_a != RayTraceResult.Type.BLOCK) return false;

		BlockPos pos = result.func_178782_a();
		World world = player.field_70170_p;
		if (pos == null || world == null) return false;

		Block block = world.func_180495_p(pos).func_177230_c();
		if (block == null || block.getRegistryName() == null) return false;

		String blockName = block.getRegistryName().toString();

		// Matches the full "namespace:path" string exactly, so a block with the same path under
		// another namespace does not count.
		return blockName.equals("efw:painting_1") ||
				blockName.equals("efw:painting_2") ||
				blockName.equals("efw:painting_4") ||
				blockName.equals("efw:painting_5") ||
				blockName.equals("efw:painting_3");
	}
}

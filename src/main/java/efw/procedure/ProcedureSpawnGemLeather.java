/*
 * Runs a procedure from a dependency map holding integer x, y, z and a World. It spawns one item
 * entity there, and only when the world is not the client side.
 */
package efw.procedure;

import efw.ElementsEfwMod;
import efw.item.ItemMutantLeather;

import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureSpawnGemLeather extends ElementsEfwMod.ModElement {
	public ProcedureSpawnGemLeather(ElementsEfwMod instance) {
		super(instance, 34);
	}

	/**
	 * On the server, drops one mutant leather at x, y, z.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// When any key is missing, the procedure logs the failure and returns without dropping
		// anything.
		if (dependencies.get("x") == null || dependencies.get("y") == null || dependencies.get("z") == null || dependencies.get("world") == null) {
			System.err.println("Failed to load dependency for procedure SpawnGemLeather!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// The entity is placed at the integer corner of the block, not at its centre.
		if (!world.field_72995_K)
			world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(ItemMutantLeather.block, (int) (1))));
	}
}

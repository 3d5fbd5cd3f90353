/*
 * Runs a procedure from a dependency map that must hold integer x, y, z and a World. It spawns one
 * item entity and writes the shared crowbar flag in the world's MapVariables, then syncs that
 * data.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;
import efw.item.ItemCrowbar;

import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureCrowbarDeadOnBlockRightClicked extends ElementsEfwMod.ModElement {
	public ProcedureCrowbarDeadOnBlockRightClicked(ElementsEfwMod instance) {
		super(instance, 221);
	}

	/**
	 * On the server, drops one crowbar at the block and sets the map-wide crowbar flag, which the block's tick reads.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// If any key is missing, the procedure logs to stderr and returns without spawning
		// anything or touching the flag.
		if (dependencies.get("x") == null || dependencies.get("y") == null || dependencies.get("z") == null || dependencies.get("world") == null) {
			System.err.println("Failed to load dependency for procedure CrowbarDeadOnBlockRightClicked!");
			return;
		}
		// The casts require boxed Integers; a map holding a Double here would throw
		// ClassCastException.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.field_72995_K) {
			EntityItem entityToSpawn = new EntityItem(world, x, y, z, new ItemStack(ItemCrowbar.block, (int) (1)));
			world.func_72838_d(entityToSpawn);
			// The flag is written first, and syncData runs after it so the synced copies see the
			// new value.
			EfwModVariables.MapVariables.get(world).crowbar = (boolean) (true);
			EfwModVariables.MapVariables.get(world).syncData(world);
		}
	}
}

/*
 * Acts as a trigger at x,y,z. When a player is within 3 blocks on each axis, every player within
 * 10 is moved to x+0.5, y, z+0.5. The vigilante map variable is then set true and synced, and the
 * block at x,y,z is replaced with Blocks.field_150350_a's default state.
 */
package efw.procedure;

import efw.EfwModVariables;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ProcedureVigilanteSpawnerUpdateTick {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null || dependencies.get("y") == null || dependencies.get("z") == null || dependencies.get("world") == null) {
			System.err.println("Failed to load dependencies for procedure VigilanteSpawnerUpdateTick!");
			return;
		}

		// x, y and z must be boxed Integers; a Double here throws ClassCastException.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");

		world.func_73046_m();

		// For x=10 the trigger box spans 7 to 13, and the teleport box below spans 0 to 20.
		List<EntityPlayer> playersInTriggerRadius = world.func_72872_a(EntityPlayer.class,
				new AxisAlignedBB(x - 3, y - 3, z - 3, x + 3, y + 3, z + 3));

		if (!playersInTriggerRadius.isEmpty()) {
			List<EntityPlayer> playersInTeleportRadius = world.func_72872_a(EntityPlayer.class,
					new AxisAlignedBB(x - 10, y - 10, z - 10, x + 10, y + 10, z + 10));

			for (EntityPlayer player : playersInTeleportRadius) {
				// Server players are moved through field_71135_a with the extra arguments 200 and
				// 0, and other players through func_70634_a. Both use the block's x/z centre.
				if (player instanceof EntityPlayerMP) {
					((EntityPlayerMP) player).field_71135_a.func_147364_a(x + 0.5, y, z + 0.5, 200, 0);
				} else {
					player.func_70634_a(x + 0.5, y, z + 0.5);
				}
				if (!world.field_72995_K && player instanceof EntityPlayerMP) {
					
				}
				if (!world.field_72995_K && player instanceof EntityPlayerMP) {
					
				}
			}

			EfwModVariables.MapVariables.get(world).vigilante = true;
			EfwModVariables.MapVariables.get(world).syncData(world);
			// The block is replaced only after the flag is synced, and only on the branch where a
			// player triggered it.
			world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150350_a.func_176223_P(), 3);
		}
	}
}

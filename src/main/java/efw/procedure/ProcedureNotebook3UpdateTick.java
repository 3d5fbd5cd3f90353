/*
 * Plays the efw:alarm sound five blocks above the position. Then, on the server only, if the block
 * there is still efw:notebook_3, it syncs the map variables, sets off a strength-50 explosion at
 * the block's centre and clears the block to air.
 */
package efw.procedure;

import efw.EfwModVariables;

import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ProcedureNotebook3UpdateTick {
	public static void executeProcedure(Map<String, Object> dependencies) {
		World world = (World) dependencies.get("world");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		
		BlockPos pos = new BlockPos(x, y, z);
		// The sound is played before the side check, so it runs on both client and server.
		world.func_184148_a(null, x, y + 5, z, (SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:alarm"))), SoundCategory.BLOCKS, 1, 1);
		if (world.field_72995_K) return;
		
		String blockId = world.func_180495_p(pos).func_177230_c().getRegistryName().toString();
		// If any other block stands here, the procedure stops before the explosion.
		if (!blockId.equals("efw:notebook_3")) return;
		
		EfwModVariables.MapVariables.get(world).syncData(world);
		// The 0.5 offsets centre the blast on the block, and true lets it destroy terrain.
		world.func_72876_a(null, x + 0.5, y + 0.5, z + 0.5, 50, true);
		
		world.func_175698_g(pos);
	}
}

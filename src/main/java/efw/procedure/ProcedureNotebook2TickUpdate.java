/*
 * Sets the breakableboss map variable, syncs it, and replaces the block at the given position with
 * BlockNotebook3. The new block copies the FACING value from the current block when it has one and
 * uses NORTH otherwise. Nothing happens if any of x, y, z or world is missing from the map.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.block.BlockNotebook2;
import efw.block.BlockNotebook3;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ProcedureNotebook2TickUpdate {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.containsKey("x") && dependencies.containsKey("y") && dependencies.containsKey("z") && dependencies.containsKey("world")) {
			int x = (int) dependencies.get("x");
			int y = (int) dependencies.get("y");
			int z = (int) dependencies.get("z");
			World world = (World) dependencies.get("world");
			
			BlockPos pos = new BlockPos(x, y, z);
			world.func_180495_p(pos);
			BlockNotebook3.block.func_176223_P();
			EfwModVariables.MapVariables.get((world)).breakableboss = true;
			EfwModVariables.MapVariables.get((world)).syncData((world));
			
			IBlockState oldState = world.func_180495_p(pos);
			// NORTH is the fallback for a block whose states do not include FACING.
			EnumFacing oldFacing = EnumFacing.NORTH;
			
			// The default state has the same property set as every state of that block, so this
			// tells whether FACING can be read from oldState.
			if (oldState.func_177230_c().func_176223_P().func_177228_b().containsKey(BlockNotebook2.BlockCustom.FACING)) {
				oldFacing = oldState.func_177229_b(BlockNotebook2.BlockCustom.FACING);
			}
			
			// Flag 3 notifies neighbouring blocks and sends the new state to clients.
			world.func_180501_a(pos, BlockNotebook3.block.func_176223_P().func_177226_a(BlockNotebook2.BlockCustom.FACING, oldFacing), 3);
		}
	}
}

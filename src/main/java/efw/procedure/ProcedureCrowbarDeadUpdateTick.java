package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;
import efw.block.BlockCrowbarDead2;

import java.util.Map;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureCrowbarDeadUpdateTick extends ElementsEfwMod.ModElement {
	public ProcedureCrowbarDeadUpdateTick(ElementsEfwMod instance) {
		super(instance, 222);
	}

	/**
	 * Does nothing unless the world's crowbar flag is set. In that case it clears the flag and
	 * replaces the block at (x, y, z) with BlockCrowbarDead2, keeping the old facing if it has one.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null || dependencies.get("y") == null || dependencies.get("z") == null || dependencies.get("world") == null) {
			System.err.println("Failed to load dependency for procedure ElectricPanelOpenedUpdateTick!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// The flag lives in per-world map data, not on the block. The first call that sees it set
		// consumes it, so later calls in the same world do nothing until it is set again.
		if (EfwModVariables.MapVariables.get(world).crowbar) {
			// The flag is cleared before the block is replaced, and the change is passed to
			// syncData.
			EfwModVariables.MapVariables.get(world).crowbar = false;
			EfwModVariables.MapVariables.get(world).syncData(world);
			BlockPos _bp = new BlockPos(x, y, z);
			IBlockState _bso = world.func_180495_p(_bp);
			IBlockState _bs = BlockCrowbarDead2.block.func_176223_P();
			// keep the horizontal facing of the replaced block
			if (_bso.func_177228_b().containsKey(BlockHorizontal.field_185512_D)) {
				EnumFacing facing = _bso.func_177229_b(BlockHorizontal.field_185512_D);
				_bs = _bs.func_177226_a(BlockHorizontal.field_185512_D, facing);
			}
			world.func_180501_a(_bp, _bs, 3);
		}
	}
}

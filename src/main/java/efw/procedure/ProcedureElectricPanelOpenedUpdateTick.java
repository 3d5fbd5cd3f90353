/*
 * Watches the documentvar flag in the map variables of the given world. When the flag is set, it
 * clears the flag, syncs it, and replaces the block at the given position with
 * BlockElectricPanelOpened2, carrying over the horizontal facing. When the flag is unset, the call
 * does nothing, so each raising of the flag causes at most one swap.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;
import efw.block.BlockElectricPanelOpened2;

import java.util.Map;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureElectricPanelOpenedUpdateTick extends ElementsEfwMod.ModElement {
	public ProcedureElectricPanelOpenedUpdateTick(ElementsEfwMod instance) {
		super(instance, 212);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null || dependencies.get("y") == null || dependencies.get("z") == null
				|| dependencies.get("world") == null) {
			System.err.println("Failed to load dependency for procedure ElectricPanelOpenedUpdateTick!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// The flag is cleared and synced before the block swap, so a later call sees false and
		// does not swap again.
		if ((EfwModVariables.MapVariables.get(world).documentvar == (true))) {
			EfwModVariables.MapVariables.get(world).documentvar = false;
			EfwModVariables.MapVariables.get(world).syncData(world);
			{
				BlockPos pos = new BlockPos(x, y, z);
				IBlockState oldState = world.func_180495_p(pos);
				IBlockState newState = BlockElectricPanelOpened2.block.func_176223_P();
				// Facing carries over only when the old state has the property; otherwise the new
				// block's default facing is used.
				if (oldState.func_177228_b().containsKey(BlockHorizontal.field_185512_D)) {
					EnumFacing facing = oldState.func_177229_b(BlockHorizontal.field_185512_D);
					newState = newState.func_177226_a(BlockHorizontal.field_185512_D, facing);
				}
				world.func_180501_a(pos, newState, 3);
			}
		}
	}
}

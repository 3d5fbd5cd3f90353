/*
 * Flips the boolean "open" property of the block at (x, y, z) and plays a matching world event. If
 * any of x, y, z, world or entity is absent it returns quietly, and nothing happens unless
 * world.field_72995_K is false. A door block with func_176201_c of 8 or more is redirected to
 * blockpos.func_177977_b(). Only the first property named "open" of type PropertyBool is toggled;
 * a block without one is left unchanged.
 */
package efw.procedure;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ProcedureCrowbarRightClickedOnBlock {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (!dependencies.containsKey("x") || !dependencies.containsKey("y") || !dependencies.containsKey("z") || !dependencies.containsKey("world")
				|| !dependencies.containsKey("entity"))
			return;
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		EntityPlayer entity = (EntityPlayer) dependencies.get("entity");
		BlockPos blockpos = new BlockPos(x, y, z);
		IBlockState _bl = world.func_180495_p(blockpos);
		Block _block = _bl.func_177230_c();
		if (!world.field_72995_K) {
			// upper door halves carry no "open" state, use the lower half
			if (_block.getRegistryName().toString().contains("door") && _block.func_176201_c(_bl) >= 8) {
				blockpos = blockpos.func_177977_b();
				_bl = world.func_180495_p(blockpos);
				_block = _bl.func_177230_c();
			}
			for (IProperty<?> prop : _bl.func_177228_b().keySet()) {
				if (!prop.func_177701_a().equals("open") || !(prop instanceof PropertyBool))
					continue;
				PropertyBool openProp = (PropertyBool) prop;
				boolean isOpen = _bl.func_177229_b(openProp);
				world.func_180501_a(blockpos, _bl.func_177226_a(openProp, !isOpen), 3);
				// Event 1011 follows closing a block that was open, and 1005 follows opening one.
				// The break stops after a single toggle.
				world.func_180498_a(null, isOpen ? 1011 : 1005, blockpos, 0);
				break;
			}
		}
	}
}

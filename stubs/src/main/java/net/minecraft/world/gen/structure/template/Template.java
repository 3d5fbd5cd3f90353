// Stand-in for Minecraft 1.12.2: a structure template (size, block palette and blocks, as in a .nbt structure file);
// placing it sets its blocks relative to the given corner. An absent file gives an empty template of size 0, 0, 0.
package net.minecraft.world.gen.structure.template;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Template {
	private BlockPos size = BlockPos.field_177992_a;
	private final List<BlockPos> positions = new ArrayList<>();
	private final List<IBlockState> states = new ArrayList<>();

	public BlockPos func_186259_a() {
		return size;
	}

	/**
	 * Reading twice appends here, where Minecraft clears first; entities and block-entity data are
	 * skipped.
	 */
	public void func_186256_b(NBTTagCompound nbt) {
		NBTTagList sizeList = nbt.func_150295_c("size", 3);
		size = new BlockPos(sizeList.func_186858_c(0), sizeList.func_186858_c(1), sizeList.func_186858_c(2));
		List<IBlockState> palette = new ArrayList<>();
		NBTTagList paletteList = nbt.func_150295_c("palette", 10);
		for (int i = 0; i < paletteList.func_74745_c(); i++)
			palette.add(readState(paletteList.func_150305_b(i)));
		NBTTagList blocks = nbt.func_150295_c("blocks", 10);
		for (int i = 0; i < blocks.func_74745_c(); i++) {
			NBTTagCompound block = blocks.func_150305_b(i);
			NBTTagList pos = block.func_150295_c("pos", 3);
			positions.add(new BlockPos(pos.func_186858_c(0), pos.func_186858_c(1), pos.func_186858_c(2)));
			states.add(palette.get(block.func_74762_e("state")));
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static IBlockState readState(NBTTagCompound tag) {
		Block block = Block.func_149684_b(tag.func_74779_i("Name"));
		IBlockState state = (block == null ? net.minecraft.init.Blocks.field_150350_a : block).func_176223_P();
		NBTTagCompound props = tag.func_74775_l("Properties");
		for (IProperty property : state.func_177228_b().keySet())
			for (Object value : property.func_177700_c())
				if (props.func_74779_i(property.func_177701_a()).equals(String.valueOf(value).toLowerCase()))
					state = state.func_177226_a(property, (Comparable) value);
		return state;
	}

	/**
	 * Settings are ignored here: Minecraft rotates, mirrors and adds entities, while this stub
	 * only sets each block with flag 2.
	 */
	public void func_186260_a(World world, BlockPos corner, PlacementSettings settings) {
		for (int i = 0; i < positions.size(); i++)
			world.func_180501_a(corner.func_177971_a(positions.get(i)), states.get(i), 2);
	}
}

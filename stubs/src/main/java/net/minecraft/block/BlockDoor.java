// Stand-in for Minecraft 1.12.2: a two-block door. The lower half keeps facing and "open" (metadata facing | open << 2);
// the upper half's metadata is 8 or more.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockDoor extends Block {
	public enum EnumDoorHalf {
		UPPER, LOWER
	}

	public static final PropertyDirection field_176520_a = BlockHorizontal.field_185512_D;
	public static final PropertyBool field_176519_b = PropertyBool.func_177716_a("open");
	public static final PropertyEnum<EnumDoorHalf> field_176523_O = PropertyEnum.func_177709_a("half", EnumDoorHalf.class);

	public BlockDoor(Material material) {
		super(material);
		func_180632_j(func_176223_P().func_177226_a(field_176520_a, EnumFacing.NORTH).func_177226_a(field_176519_b, false).func_177226_a(field_176523_O,
				EnumDoorHalf.LOWER));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, field_176523_O, field_176520_a, field_176519_b);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	/**
	 * One box for every state here, while Minecraft picks the box by facing, open and hinge.
	 */
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return new AxisAlignedBB(0, 0, 0, 1, 1, 0.1875);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		if ((meta & 8) > 0)
			return func_176223_P().func_177226_a(field_176523_O, EnumDoorHalf.UPPER);
		return func_176223_P().func_177226_a(field_176523_O, EnumDoorHalf.LOWER).func_177226_a(field_176520_a, EnumFacing.func_176731_b(meta & 3).func_176746_e())
				.func_177226_a(field_176519_b, (meta & 4) > 0);
	}

	/**
	 * An upper half always gives 8 here, since this stub has no hinge or powered property, while
	 * Minecraft adds their bits to 8.
	 */
	@Override
	public int func_176201_c(IBlockState state) {
		if (state.func_177229_b(field_176523_O) == EnumDoorHalf.UPPER)
			return 8;
		return state.func_177229_b(field_176520_a).func_176735_f().func_176736_b() | (state.func_177229_b(field_176519_b) ? 4 : 0);
	}
}

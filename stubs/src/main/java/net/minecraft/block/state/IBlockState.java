// Stand-in for Minecraft 1.12.2: one state of a block; withProperty throws for a property the block lacks.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {
	Block func_177230_c();

	ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();

	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	default Material func_185904_a() {
		return func_177230_c().func_149688_o(this);
	}

	default IBlockState func_185907_a(Rotation rotation) {
		return func_177230_c().func_185499_a(this, rotation);
	}

	default AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) {
		return func_177230_c().func_185496_a(this, world, pos);
	}
}

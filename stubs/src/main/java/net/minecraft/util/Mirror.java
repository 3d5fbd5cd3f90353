// Stand-in for Minecraft 1.12.2: mirroring, expressed as the rotation it gives a facing.
package net.minecraft.util;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Rotation func_185800_a(EnumFacing facing) {
		EnumFacing.Axis axis = facing.func_82601_c() != 0 ? EnumFacing.Axis.X : EnumFacing.Axis.Z;
		return (this == LEFT_RIGHT && axis == EnumFacing.Axis.Z) || (this == FRONT_BACK && axis == EnumFacing.Axis.X) ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}

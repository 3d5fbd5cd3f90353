// Stand-in for Minecraft 1.12.2: the six directions; horizontal index SOUTH 0, WEST 1, NORTH 2, EAST 3.
package net.minecraft.util;

public enum EnumFacing implements IStringSerializable {
	DOWN(0, 1, -1, 0, -1, 0), UP(1, 0, -1, 0, 1, 0), NORTH(2, 3, 2, 0, 0, -1), SOUTH(3, 2, 0, 0, 0, 1), WEST(4, 5, 1, -1, 0, 0), EAST(5, 4, 3, 1, 0, 0);

	public static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
	private final int index;
	private final int opposite;
	private final int horizontalIndex;
	private final int x, y, z;

	EnumFacing(int index, int opposite, int horizontalIndex, int x, int y, int z) {
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_176745_a() {
		return index;
	}

	public int func_176736_b() {
		return horizontalIndex;
	}

	public EnumFacing func_176734_d() {
		return values()[opposite];
	}

	/**
	 * UP and DOWN give SOUTH here (-1 + 1 = 0); 1.12.2 throws IllegalStateException.
	 */
	public EnumFacing func_176746_e() {
		return func_176731_b(horizontalIndex + 1);
	}

	/**
	 * UP and DOWN give NORTH here (-1 + 3 = 2); 1.12.2 throws.
	 */
	public EnumFacing func_176735_f() {
		return func_176731_b(horizontalIndex + 3);
	}

	public int func_82601_c() {
		return x;
	}

	public int func_96559_d() {
		return y;
	}

	public int func_82599_e() {
		return z;
	}

	public enum Axis {
		X, Y, Z
	}

	public static EnumFacing func_82600_a(int index) {
		return values()[Math.abs(index % 6)];
	}

	public static EnumFacing func_176731_b(int horizontalIndex) {
		return HORIZONTALS[Math.abs(horizontalIndex % 4)];
	}

	@Override
	public String func_176610_l() {
		return name().toLowerCase();
	}
}

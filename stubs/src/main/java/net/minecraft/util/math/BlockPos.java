// Stand-in for Minecraft 1.12.2: an immutable block position, and its mutable variant.
package net.minecraft.util.math;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.util.EnumFacing;

/**
 * Integer block coordinates with offset helpers; the box iterator hands back one shared mutable
 * position, stepping x fastest, then y, then z.
 */
public class BlockPos extends Vec3i {
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
	}

	public BlockPos func_177982_a(int dx, int dy, int dz) {
		return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
	}

	public BlockPos func_177971_a(Vec3i v) {
		return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	public BlockPos func_177984_a() {
		return func_177981_b(1);
	}

	public BlockPos func_177981_b(int n) {
		return func_177982_a(0, n, 0);
	}

	public BlockPos func_177977_b() {
		return func_177982_a(0, -1, 0);
	}

	public BlockPos func_177972_a(EnumFacing facing) {
		return func_177982_a(facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e());
	}

	public BlockPos func_185334_h() {
		return this;
	}

	public static Iterable<MutableBlockPos> func_191531_b(int x1, int y1, int z1, int x2, int y2, int z2) {
		int minX = Math.min(x1, x2), minY = Math.min(y1, y2), minZ = Math.min(z1, z2);
		int maxX = Math.max(x1, x2), maxY = Math.max(y1, y2), maxZ = Math.max(z1, z2);
		return () -> new Iterator<MutableBlockPos>() {
			private final MutableBlockPos pos = new MutableBlockPos(minX - 1, minY, minZ);
			private boolean first = true;

			@Override
			public boolean hasNext() {
				return first || pos.x < maxX || pos.y < maxY || pos.z < maxZ;
			}

			@Override
			public MutableBlockPos next() {
				if (!hasNext())
					throw new NoSuchElementException();
				if (first) {
					first = false;
					pos.x = minX;
				} else if (pos.x < maxX) {
					pos.x++;
				} else if (pos.y < maxY) {
					pos.x = minX;
					pos.y++;
				} else {
					pos.x = minX;
					pos.y = minY;
					pos.z++;
				}
				return pos;
			}
		};
	}

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			super(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		public MutableBlockPos func_181079_c(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		@Override
		public BlockPos func_185334_h() {
			return new BlockPos(x, y, z);
		}
	}
}

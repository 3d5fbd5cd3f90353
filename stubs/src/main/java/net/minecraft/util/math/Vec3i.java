// Stand-in for Minecraft 1.12.2: an integer position.
package net.minecraft.util.math;

public class Vec3i {
	protected int x, y, z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_177958_n() {
		return x;
	}

	public int func_177956_o() {
		return y;
	}

	public int func_177952_p() {
		return z;
	}

	public double func_177951_i(Vec3i o) {
		double dx = x - o.func_177958_n(), dy = y - o.func_177956_o(), dz = z - o.func_177952_p();
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_185332_f(int x, int y, int z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Vec3i))
			return false;
		Vec3i v = (Vec3i) o;
		return x == v.func_177958_n() && y == v.func_177956_o() && z == v.func_177952_p();
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public String toString() {
		// Prints "[x, y, z]"; Minecraft prints named fields, such as "BlockPos{x=1, y=2, z=3}".
		return "[" + x + ", " + y + ", " + z + "]";
	}
}

// Stand-in for Minecraft 1.12.2: the math helpers the mod calls.
package net.minecraft.util.math;

public class MathHelper {
	public static float func_76126_a(float f) {
		// Exact here; Minecraft's sin and cos read a lookup table.
		return (float) Math.sin(f);
	}

	public static float func_76134_b(float f) {
		return (float) Math.cos(f);
	}

	public static float func_76133_a(double d) {
		return (float) Math.sqrt(d);
	}

	public static int func_76128_c(double d) {
		return (int) Math.floor(d);
	}

	public static float func_76142_g(float degrees) {
		float f = degrees % 360.0F;
		if (f >= 180.0F)
			f -= 360.0F;
		if (f < -180.0F)
			f += 360.0F;
		return f;
	}
}

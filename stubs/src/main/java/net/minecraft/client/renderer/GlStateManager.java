// Stand-in for Minecraft 1.12.2: the GL state; no GL here, so these do nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
	/**
	 * Both enums hold only a few of Minecraft's blend factors.
	 */
	public enum SourceFactor {
		ONE, SRC_ALPHA
	}

	public enum DestFactor {
		ZERO, ONE_MINUS_SRC_ALPHA
	}

	public static void func_179090_x() {
	}

	public static void func_179098_w() {
	}

	public static void func_179097_i() {
	}

	public static void func_179126_j() {
	}

	public static void func_179132_a(boolean flag) {
	}

	public static void func_179147_l() {
	}

	public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {
	}

	public static void func_179131_c(float r, float g, float b, float a) {
	}

	public static void func_179118_c() {
	}

	public static void func_179141_d() {
	}
}

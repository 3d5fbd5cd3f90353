// Stand-in for Minecraft 1.12.2: drawing helpers; what they draw is recorded in the client's drawn list.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
		Minecraft.func_71410_x().drawn.add("rect " + left + " " + top + " " + right + " " + bottom + " " + Integer.toHexString(color));
	}

	public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
		Minecraft.func_71410_x().drawn.add("blit " + x + " " + y + " " + width + " " + height);
	}
}

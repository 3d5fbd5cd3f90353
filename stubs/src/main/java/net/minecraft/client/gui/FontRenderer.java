// Stand-in for Minecraft 1.12.2: draws text (recorded in the client's drawn list); every glyph is 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
	public int func_175063_a(String text, float x, float y, int color) {
		Minecraft.func_71410_x().drawn.add("string " + text + " " + (int) x + " " + (int) y + " " + Integer.toHexString(color));
		return (int) x + func_78256_a(text);
	}

	public int func_78256_a(String text) {
		return text == null ? 0 : text.length() * 6;
	}
}

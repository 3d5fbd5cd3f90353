// Stand-in for Minecraft 1.12.2: a screen, updated on each client tick; ESC closes it unless it handles keys itself.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;

	public void func_146280_a(Minecraft mc, int width, int height) {
		this.field_146297_k = mc;
		this.field_146294_l = width;
		this.field_146295_m = height;
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
	}

	public void func_73876_c() {
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == 1)
			field_146297_k.func_147108_a(null);
	}

	/** Stand-in: the key-typed entry point the client's keyboard handling calls. */
	public void keyTyped(char typedChar, int keyCode) throws IOException {
		func_73869_a(typedChar, keyCode);
	}

	public boolean func_73868_f() {
		return true;
	}

	public void func_146281_b() {
	}

	public void func_146276_q_() {
		func_73734_a(0, 0, field_146294_l, field_146295_m, 0xC0101010);
	}
}

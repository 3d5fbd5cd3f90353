package efw.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The screen of painting 1. Each painting's GUI id is its number, and GuiWindow draws that painting's texture across
 * the whole screen.
 */
public class GuiPainting1Gui {
	public static final int GUIID = 1;

	@SideOnly(Side.CLIENT)
	public static class GuiWindow extends GuiScreen {
		private final ResourceLocation texture;

		public GuiWindow(int painting) {
			this.texture = new ResourceLocation("efw:textures/painting_" + painting + ".png");
		}

		@Override
		public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
			this.field_146297_k.func_110434_K().func_110577_a(texture);
			func_146110_a(0, 0, 0.0F, 0.0F, this.field_146294_l, this.field_146295_m, this.field_146294_l, this.field_146295_m);
		}

		@Override
		public boolean func_73868_f() {
			return false;
		}
	}
}

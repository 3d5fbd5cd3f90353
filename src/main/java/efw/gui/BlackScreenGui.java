package efw.gui;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

/**
 * Shows a blank background and closes itself after a set number of screen ticks, or on ESC.
 */
public class BlackScreenGui extends GuiScreen {

    /**
     * For example, 3000 ms gives 60. Anything under 50 ms gives 0, which closes the screen on the
     * first tick.
     */
    private final int maxTicks;
    private int tickCount = 0;

    // duration in milliseconds
    public BlackScreenGui(long durationMillis) {
        // convert ms -> ticks (20 ticks per second)
        this.maxTicks = (int) (durationMillis / 50);
    }

    @Override
    public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
    }

    @Override
    public void func_73876_c() {
        // Screen ticks run 20 times a second whatever the frame rate, so maxTicks lasts the
        // requested time.
        tickCount++;
        if (tickCount >= maxTicks) {
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) { // ESC
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
        // Reset on close, not in func_73866_w_, which also runs on a window resize, so a reopened
        // instance starts its count again.
        this.tickCount = 0;
    }
}

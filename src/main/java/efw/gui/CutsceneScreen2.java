/*
 * Plays a 290-frame cutscene over 10.55 seconds, picking the frame from elapsed wall-clock time
 * rather than from render or tick counts. CutsceneFrameCache2 is initialised once on the first
 * open, is given each index before that frame is fetched, and is shut down on close. The screen
 * closes itself when the duration has passed.
 */
package efw.gui;

import efw.cutscene.CutsceneFrameCache2;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class CutsceneScreen2 extends GuiScreen {

    private final int totalFrames = 290;
    private final long MAX_DURATION_MS = 10550; // max duration = 10.55s
    private long startTime = 0;

    @Override
    public void func_73866_w_() { 
        Keyboard.enableRepeatEvents(true);
        // func_73866_w_ runs again on a window resize, so the cache and the start time are set
        // only on the first call and the cutscene goes on.
        if (startTime == 0) {
            CutsceneFrameCache2.init();
            startTime = System.currentTimeMillis();
        }
        Mouse.setGrabbed(true);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        long elapsed = System.currentTimeMillis() - startTime;
        // Closing through func_147108_a(null) leads to func_146281_b, which shuts
        // CutsceneFrameCache2 down.
        if (elapsed >= MAX_DURATION_MS) {
        	this.field_146297_k.func_147108_a(null);
            return;
        }

        // Linear interpolation: map 10.55s to 290 frames
        int frameToShow = (int) (((float) elapsed / MAX_DURATION_MS) * totalFrames);
        
        // clamp to the valid frame range
        frameToShow = Math.max(1, frameToShow);
        // For example, 5275 ms gives 0.5 × 290 = 145, and 0 ms maps to 0 and is raised to 1, so
        // only indices 1..290 reach the cache.
        frameToShow = Math.min(frameToShow, totalFrames);
        

        CutsceneFrameCache2.tick(frameToShow);
        ResourceLocation frameTexture = CutsceneFrameCache2.getFrame(frameToShow);

        // When getFrame returns null, this render draws nothing.
        if (frameTexture != null) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(frameTexture);
            
            GL11.glColor4f(1, 1, 1, 1);
            
            // Width and height serve as both the drawn size and the texture size, which stretches
            // the full frame over the screen.
            this.func_146110_a(0, 0, 0.0F, 0.0F, this.field_146294_l, this.field_146295_m, this.field_146294_l, this.field_146295_m);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // keyCode 1 (ESC) is swallowed here, so the player cannot skip the cutscene; other keys
        // still reach super.
        if (keyCode == 1) return;
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public boolean func_73868_f() {
        return false; 
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
        CutsceneFrameCache2.shutdown(); 
        Mouse.setGrabbed(false);
    }
}

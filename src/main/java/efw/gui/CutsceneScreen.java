/*
 * Plays a 284-frame cutscene over 10.5 seconds, choosing each frame from elapsed wall-clock time
 * so that the speed does not depend on the frame rate. CutsceneFrameCache is set up on the first
 * open and is given each frame index before that frame is fetched. It is shut down when the screen
 * closes, and the screen closes itself once the time runs out.
 */
package efw.gui;

import efw.cutscene.CutsceneFrameCache;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class CutsceneScreen extends GuiScreen {

    private final int totalFrames = 284;
    private final long MAX_DURATION_MS = 10500; // max duration = 10.5s
    private long startTime = 0;

    @Override
    public void func_73866_w_() { 
        Keyboard.enableRepeatEvents(true);
        // func_73866_w_ runs again on a window resize, so the cache and the start time are set
        // only on the first call and the cutscene goes on.
        if (startTime == 0) {
            CutsceneFrameCache.init();
            startTime = System.currentTimeMillis();
        }
        Mouse.setGrabbed(true);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        long elapsed = System.currentTimeMillis() - startTime;
        // Passing null to func_147108_a closes this screen, which leads to func_146281_b and the
        // cache shutdown.
        if (elapsed >= MAX_DURATION_MS) {
        	this.field_146297_k.func_147108_a(null);
            return;
        }

        // Linear interpolation: map 10.5s to 284 frames
        int frameToShow = (int) (((float) elapsed / MAX_DURATION_MS) * totalFrames);
        
        // clamp to the valid frame range
        frameToShow = Math.max(1, frameToShow);
        // For example, 5250 ms gives 0.5 × 284 = 142, and 0 ms gives 0, which the lower clamp
        // raises to 1, so the index stays within 1..284.
        frameToShow = Math.min(frameToShow, totalFrames);
        

        CutsceneFrameCache.tick(frameToShow);
        ResourceLocation frameTexture = CutsceneFrameCache.getFrame(frameToShow);

        // A null frame means nothing is drawn on this render.
        if (frameTexture != null) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(frameTexture);
            
            GL11.glColor4f(1, 1, 1, 1);
            
            // The screen size is passed as both the drawn size and the texture size, so the whole
            // frame stretches to fill the screen.
            this.func_146110_a(0, 0, 0.0F, 0.0F, this.field_146294_l, this.field_146295_m, this.field_146294_l, this.field_146295_m);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // ESC returns before reaching super, so it cannot end the cutscene early; other keys go to
        // the default handling.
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
        CutsceneFrameCache.shutdown(); 
        System.out.println("PIDAR");
        Mouse.setGrabbed(false);
    }
}

/*
 * Plays a second cutscene, from the cutscenev2 folder, by streaming JPEG frames into one shared
 * DynamicTexture. init() reads the first frame and registers the texture, and each tick(frame)
 * queues a background load when the frame number changes and uploads any finished image. A single
 * worker thread passes images to tick through currentImage, guarded by imageLock. getFrame ignores
 * its argument, and shutdown() stops the worker until the next tick replaces it.
 */
package efw.cutscene;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class CutsceneFrameCache2 {

	private static final int TOTAL_FRAMES = 290;
	/**
	 * One worker thread means loads finish in the order they were queued, so the last requested
	 * frame is the last one stored.
	 */
	private static ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Set by init or the worker and cleared by tick after upload; null means there is no pending
	 * frame.
	 */
	private static BufferedImage currentImage;
	private static final Object imageLock = new Object();

	private static DynamicTexture sharedTexture;
	private static ResourceLocation sharedLocation;
	/**
	 * Starts at -1 so that frame 0 on the first tick already counts as a change and is loaded.
	 */
	private static int lastLoadedFrame = -1;

	public static void init() {
		try {
			// Показываем первый кадр сразу
			BufferedImage img = ImageIO
					.read(CutsceneFrameCache2.class.getResource("/assets/efw/textures/cutscenev2/00001.jpg"));
			currentImage = img;

			sharedTexture = new DynamicTexture(img);
			// If the first image cannot be read, the texture and location stay null: tick then
			// never uploads and getFrame returns null.
			sharedLocation = Minecraft.func_71410_x().func_110434_K().func_110578_a("cutscene_shared", sharedTexture);
		} catch (IOException e) {
			System.err
					.println("CutsceneFrameCache: \u0420\u045c\u0420\u00b5 \u0421\u0453\u0420\u0491\u0420\u00b0\u0420\u00bb\u0420\u0455\u0421\u0403\u0421\u040a \u0420\u00b7\u0420\u00b0\u0420\u0456\u0421\u0402\u0421\u0453\u0420\u00b7\u0420\u0451\u0421\u201a\u0421\u040a \u0420\u0405\u0420\u00b0\u0421\u2021\u0420\u00b0\u0420\u00bb\u0421\u040a\u0420\u0405\u0421\u2039\u0420\u2116 \u0420\u0454\u0420\u00b0\u0420\u0491\u0421\u0402.");
		}
	}

	public static void tick(int currentFrame) {
		// Recreates the worker after shutdown(), so the cutscene can be played again.
		ensureExecutor();

		// A load is queued only when the frame number changes; ticks that stay on one frame reuse
		// what is already shown.
		if (currentFrame != lastLoadedFrame) {
			lastLoadedFrame = currentFrame;
			preload(currentFrame);
		}

		// Held so the worker cannot swap in a new image during the pixel copy.
		synchronized (imageLock) {
			if (currentImage != null && sharedTexture != null) {
				int width = currentImage.getWidth();
				int height = currentImage.getHeight();
				int[] pixels = new int[width * height];
				currentImage.getRGB(0, 0, width, height, pixels, 0, width);
				// Frames must match the first frame's dimensions, because the texture's pixel
				// buffer was created from it.
				System.arraycopy(pixels, 0, sharedTexture.func_110565_c(), 0, pixels.length);
				sharedTexture.func_110564_a();
				// After the upload the slot is emptied, so the same image is not copied again on
				// later ticks.
				currentImage = null;
			}
		}
	}

	private static void preload(int frame) {
		executor.submit(() -> {
			try {
				// Frame 7 becomes 00007.jpg because the number is padded to five digits.
				String path = String.format("/assets/efw/textures/cutscenev2/%05d.jpg", frame);
				// A missing or unreadable file is caught and logged, and the previous image stays
				// on the texture.
				BufferedImage img = ImageIO.read(CutsceneFrameCache.class.getResource(path));
				if (img != null) {
					synchronized (imageLock) {
						currentImage = img;
					}
				}
			} catch (Exception e) {
				System.err.println("CutsceneFrameCache: \u0420\u045b\u0421\u20ac\u0420\u0451\u0420\u00b1\u0420\u0454\u0420\u00b0 \u0420\u00b7\u0420\u00b0\u0420\u0456\u0421\u0402\u0421\u0453\u0420\u00b7\u0420\u0454\u0420\u0451 \u0420\u0454\u0420\u00b0\u0420\u0491\u0421\u0402\u0420\u00b0 "
						+ frame + ": " + e.getMessage());
			}
		});
	}

	public static ResourceLocation getFrame(int frame) {
		// Не зависим от frame
		return sharedLocation;
	}

	public static void shutdown() {
		// Interrupts the running load and discards any queued loads.
		executor.shutdownNow();
	}

	private static synchronized void ensureExecutor() {
		if (executor.isShutdown() || executor.isTerminated()) {
			executor = Executors.newSingleThreadExecutor();
		}
	}
}

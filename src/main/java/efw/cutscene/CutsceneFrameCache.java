/*
 * Plays a cutscene as a sequence of JPEG frames through one shared DynamicTexture. init() loads
 * the first frame and registers the texture; after that, each tick(frame) queues a background load
 * when the frame number changes, then copies any ready image into the texture. One worker thread
 * hands images over through currentImage, guarded by imageLock. getFrame returns the same location
 * for any frame. shutdown() stops the worker, and the next tick recreates it.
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
public class CutsceneFrameCache {

	private static final int TOTAL_FRAMES = 284;
	/**
	 * A single thread loads frames one at a time in submission order, so a newer frame's image is
	 * never overwritten by an older one.
	 */
	private static ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Handoff slot written by init and the worker, and consumed and cleared by tick under
	 * imageLock; null means there is nothing new to upload.
	 */
	private static BufferedImage currentImage;
	private static final Object imageLock = new Object();

	private static DynamicTexture sharedTexture;
	private static ResourceLocation sharedLocation;
	/**
	 * Starts at -1 so the first tick with any frame of 0 or above queues a load.
	 */
	private static int lastLoadedFrame = -1;

	public static void init() {
		try {
			// Показываем первый кадр сразу
			BufferedImage img = ImageIO
					.read(CutsceneFrameCache.class.getResource("/assets/efw/textures/cutscenev/00001.jpg"));
			currentImage = img;

			sharedTexture = new DynamicTexture(img);
			// If reading fails, both shared fields stay null, so tick uploads nothing and getFrame
			// returns null.
			sharedLocation = Minecraft.func_71410_x().func_110434_K().func_110578_a("cutscene_shared", sharedTexture);
		} catch (IOException e) {
			System.err
					.println("CutsceneFrameCache: \u0420\u045c\u0420\u00b5 \u0421\u0453\u0420\u0491\u0420\u00b0\u0420\u00bb\u0420\u0455\u0421\u0403\u0421\u040a \u0420\u00b7\u0420\u00b0\u0420\u0456\u0421\u0402\u0421\u0453\u0420\u00b7\u0420\u0451\u0421\u201a\u0421\u040a \u0420\u0405\u0420\u00b0\u0421\u2021\u0420\u00b0\u0420\u00bb\u0421\u040a\u0420\u0405\u0421\u2039\u0420\u2116 \u0420\u0454\u0420\u00b0\u0420\u0491\u0421\u0402.");
		}
	}

	public static void tick(int currentFrame) {
		// Replaces a worker stopped by shutdown(), so playing the cutscene again still loads
		// frames.
		ensureExecutor();

		// Repeated ticks on the same frame number queue no further loads.
		if (currentFrame != lastLoadedFrame) {
			lastLoadedFrame = currentFrame;
			preload(currentFrame);
		}

		// The lock keeps the worker from replacing currentImage while its pixels are being copied.
		synchronized (imageLock) {
			if (currentImage != null && sharedTexture != null) {
				int width = currentImage.getWidth();
				int height = currentImage.getHeight();
				int[] pixels = new int[width * height];
				currentImage.getRGB(0, 0, width, height, pixels, 0, width);
				// Each frame must have the first frame's size, because the texture's pixel array
				// was sized from that frame.
				System.arraycopy(pixels, 0, sharedTexture.func_110565_c(), 0, pixels.length);
				sharedTexture.func_110564_a();
				// Clearing the slot means each loaded image is uploaded once; until a new one
				// arrives, the texture keeps the last frame.
				currentImage = null;
			}
		}
	}

	private static void preload(int frame) {
		executor.submit(() -> {
			try {
				// Zero-padded to five digits, so frame 42 reads 00042.jpg.
				String path = String.format("/assets/efw/textures/cutscenev/%05d.jpg", frame);
				// A missing file ends up in the catch block and is logged, and the previous frame
				// stays on screen.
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
		// Interrupts the load in progress and drops any queued loads.
		executor.shutdownNow();
	}

	private static synchronized void ensureExecutor() {
		if (executor.isShutdown() || executor.isTerminated()) {
			executor = Executors.newSingleThreadExecutor();
		}
	}
}

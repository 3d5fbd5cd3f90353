// Stand-in for Minecraft 1.12.2: a texture made from pixels in memory (no GL here to upload them to).
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
	private final int[] data;
	private final int width, height;

	public DynamicTexture(BufferedImage image) {
		this(image.getWidth(), image.getHeight());
		image.getRGB(0, 0, width, height, data, 0, width);
		func_110564_a();
	}

	public DynamicTexture(int width, int height) {
		this.width = width;
		this.height = height;
		this.data = new int[width * height];
	}

	public int[] func_110565_c() {
		return data;
	}

	public void func_110564_a() {
	}
}

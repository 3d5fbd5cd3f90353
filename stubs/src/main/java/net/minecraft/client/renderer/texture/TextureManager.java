// Stand-in for Minecraft 1.12.2: binds textures (recorded in the client's drawn list) and names dynamic textures.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private final Map<String, Integer> dynamicCounts = new HashMap<>();

	public void func_110577_a(ResourceLocation location) {
		Minecraft.func_71410_x().drawn.add("bind " + location);
	}

	public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
		int n = dynamicCounts.merge(name, 1, Integer::sum);
		ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + n);
		return location;
	}
}

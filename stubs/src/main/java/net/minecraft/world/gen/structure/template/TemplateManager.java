// Stand-in for Minecraft 1.12.2: loads structure templates from assets/<namespace>/structures/<name>.nbt on the classpath.
package net.minecraft.world.gen.structure.template;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

public class TemplateManager {
	private final Map<String, Template> templates = new HashMap<>();

	public Template func_186237_a(MinecraftServer server, ResourceLocation id) {
		Template template = func_189942_b(server, id);
		if (template == null) {
			template = new Template();
			templates.put(id.func_110623_a(), template);
		}
		return template;
	}

	/**
	 * Only the classpath is searched here; Minecraft first looks in the save's structures folder.
	 */
	public Template func_189942_b(MinecraftServer server, ResourceLocation id) {
		if (templates.containsKey(id.func_110623_a()))
			return templates.get(id.func_110623_a());
		String path = "/assets/" + id.func_110624_b() + "/structures/" + id.func_110623_a() + ".nbt";
		try (InputStream in = TemplateManager.class.getResourceAsStream(path)) {
			if (in == null)
				return null;
			Template template = new Template();
			template.func_186256_b(CompressedStreamTools.func_74796_a(in));
			templates.put(id.func_110623_a(), template);
			return template;
		} catch (IOException e) {
			return null;
		}
	}
}

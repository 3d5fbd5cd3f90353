// Stand-in for Minecraft 1.12.2: translation; the stand-in has no language files, so a key stands for itself.
package net.minecraft.client.resources;

public class I18n {
	public static String func_135052_a(String key, Object... args) {
		return args.length == 0 ? key : String.format(key, args);
	}
}

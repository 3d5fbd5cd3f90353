// Stand-in for Modern Warfare Cubed: its client proxy, holding the game client.
package com.paneedah.mwc.proxies;

import net.minecraft.client.Minecraft;

public class ClientProxy {
	public static final Minecraft MC = Minecraft.func_71410_x();
}

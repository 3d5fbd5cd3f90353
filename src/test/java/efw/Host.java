package efw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Loads the mod once per run through the stand-in loader, as an integrated client does, and gives each test a fresh
 * server with its overworld and a player the client plays as.
 */
public final class Host {
	public static MinecraftServer server;
	public static WorldServer world;
	public static EntityPlayerMP player;

	static {
		Minecraft.start();
		Loader.instance().loadMods(Side.CLIENT);
	}

	public static void freshWorld() {
		if (server != null)
			server.func_71263_m();
		server = new MinecraftServer(0L);
		server.func_71197_b();
		world = server.field_71305_c[0];
		player = server.login("Dev", 0.5, 64, 0.5);
		Minecraft.func_71410_x().connect(player);
	}

	public static Minecraft client() {
		return Minecraft.func_71410_x();
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.func_71217_p();
	}

	public static Map<String, Object> deps(Object... keysAndValues) {
		Map<String, Object> deps = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			deps.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return deps;
	}

	public static List<String> chat(EntityPlayer p) {
		List<String> lines = new ArrayList<>();
		for (ITextComponent c : p.chat)
			lines.add(c.func_150260_c());
		return lines;
	}
}

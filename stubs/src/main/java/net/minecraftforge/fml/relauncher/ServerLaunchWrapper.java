// Stand-in for Minecraft Forge 1.12.2's dedicated server launcher: loads the mods from the class path, starts a
// server with its overworld, ticks it twenty times a second and runs the console lines read from standard input,
// printing their answers, until "stop" or the end of input.
package net.minecraftforge.fml.relauncher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;

public class ServerLaunchWrapper {
	public static void main(String[] args) throws Exception {
		Loader.instance().loadMods(Side.SERVER);
		for (Object mod : Loader.instance().getModInstances()) {
			Mod info = mod.getClass().getAnnotation(Mod.class);
			System.out.println("Loaded mod " + info.modid() + " " + info.version() + " (" + mod.getClass().getName() + ")");
		}
		MinecraftServer server = new MinecraftServer(args.length > 0 ? Long.parseLong(args[0]) : 0L);
		server.func_71197_b();
		System.out.println("Done! The server is running; type a command, or \"stop\".");
		Thread ticker = new Thread(() -> {
			while (server.func_71278_l()) {
				synchronized (server) {
					server.func_71217_p();
				}
				try {
					Thread.sleep(50L);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "Server thread");
		ticker.setDaemon(true);
		ticker.start();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = console.readLine()) != null;) {
			if (line.trim().isEmpty())
				continue;
			if (line.trim().equals("stop"))
				break;
			synchronized (server) {
				server.func_71187_D().func_71556_a(server, line);
			}
		}
		System.out.println("Stopping the server");
		synchronized (server) {
			server.func_71263_m();
		}
	}
}

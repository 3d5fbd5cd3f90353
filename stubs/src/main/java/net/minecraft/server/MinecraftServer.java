// Stand-in for Minecraft 1.12.2 with Forge: the server: its overworld, players and commands, the tick that posts
// the FML server tick events around the worlds' ticks, and the in-memory save its worlds keep their data and chunk
// tickets in (a world reloaded from it gets them back). It is also the console command sender.
package net.minecraft.server;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.GameRules;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;

public class MinecraftServer implements ICommandSender {
	public WorldServer[] field_71305_c = new WorldServer[0];
	public final ServerCommandManager field_71321_q = new ServerCommandManager(this);
	private final PlayerList playerList = new PlayerList();
	private final MapStorage mapStorage = new MapStorage();
	private final MapStorage overworldStorage = new MapStorage();
	private final GameRules gameRules = new GameRules();
	private final long seed;
	private boolean running;

	public MinecraftServer(long seed) {
		this.seed = seed;
	}

	/** Makes the overworld, then starts: the server-starting event reaches the mods. */
	public void func_71197_b() {
		FMLCommonHandler.instance().setServer(this);
		field_71305_c = new WorldServer[] {loadWorld()};
		running = true;
		Loader.instance().serverStarting(this);
	}

	private WorldServer loadWorld() {
		WorldServer world = new WorldServer(this, 0, mapStorage, overworldStorage, gameRules, seed);
		ForgeChunkManager.loadWorld(world);
		return world;
	}

	/** Stand-in: unloads the overworld and loads it again from the save. */
	public WorldServer reloadOverworld() {
		ForgeChunkManager.unloadWorld(field_71305_c[0]);
		field_71305_c[0] = loadWorld();
		return field_71305_c[0];
	}

	public void func_71263_m() {
		running = false;
		for (WorldServer world : field_71305_c)
			ForgeChunkManager.unloadWorld(world);
	}

	public boolean func_71278_l() {
		return running;
	}

	public void func_71217_p() {
		FMLCommonHandler.instance().onPreServerTick();
		for (WorldServer world : field_71305_c)
			world.func_72835_b();
		FMLCommonHandler.instance().onPostServerTick();
	}

	public WorldServer func_71218_a(int dimension) {
		for (WorldServer world : field_71305_c)
			if (world.field_73011_w.getDimension() == dimension)
				return world;
		return null;
	}

	public ICommandManager func_71187_D() {
		return field_71321_q;
	}

	public PlayerList func_184103_al() {
		return playerList;
	}

	public ListenableFuture<Object> func_152344_a(Runnable task) {
		task.run();
		return Futures.immediateFuture(null);
	}

	/** Stand-in: a player joins the overworld at the given position. */
	public EntityPlayerMP login(String name, double x, double y, double z) {
		WorldServer world = field_71305_c[0];
		EntityPlayerMP player = new EntityPlayerMP(this, world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name), new PlayerInteractionManager(world));
		player.func_70107_b(x, y, z);
		playerList.func_72377_c(player);
		return player;
	}

	@Override
	public String func_70005_c_() {
		return "Server";
	}

	/** The console: what it is told is printed. */
	@Override
	public void func_145747_a(ITextComponent component) {
		System.out.println(component.func_150260_c().replaceAll("\u00a7.", ""));
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		return true;
	}

	@Override
	public World func_130014_f_() {
		return field_71305_c[0];
	}

	@Override
	public MinecraftServer func_184102_h() {
		return this;
	}
}

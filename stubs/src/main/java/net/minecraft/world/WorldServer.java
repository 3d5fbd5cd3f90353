// Stand-in for Minecraft 1.12.2 with Forge: a server world. New chunks run the mods' world generators; tasks for the
// server thread run at once; its saved data and chunk tickets belong to the server's save and outlive a reload.
package net.minecraft.world;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class WorldServer extends World {
	private final MinecraftServer server;
	private final TemplateManager templateManager = new TemplateManager();
	private final IChunkGenerator generator = new ChunkGeneratorOverworld();
	private final long seed;

	public WorldServer(MinecraftServer server, int dimension, MapStorage mapStorage, MapStorage perWorldStorage, GameRules gameRules, long seed) {
		super(false, dimension, mapStorage, perWorldStorage, gameRules);
		this.server = server;
		this.seed = seed;
	}

	public long func_72905_C() {
		return seed;
	}

	@Override
	protected void onChunkMade(Chunk chunk) {
		GameRegistry.generateWorld(chunk.field_76635_g, chunk.field_76647_h, this, generator, func_72863_F());
	}

	@Override
	public MinecraftServer func_73046_m() {
		return server;
	}

	public TemplateManager func_184163_y() {
		return templateManager;
	}

	public ListenableFuture<Object> func_152344_a(Runnable task) {
		task.run();
		return Futures.immediateFuture(null);
	}
}

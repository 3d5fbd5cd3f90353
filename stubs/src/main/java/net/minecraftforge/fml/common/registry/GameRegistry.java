// Stand-in for Minecraft Forge 1.12.2: object holders, tile entity ids, and the mods' world generators, run for each
// new chunk with a random seeded from the world seed and the chunk.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.TYPE, ElementType.FIELD})
	public @interface ObjectHolder {
		String value();
	}

	private static final List<IWorldGenerator> worldGenerators = new ArrayList<>();
	private static final Map<ResourceLocation, Class<? extends TileEntity>> tileEntities = new HashMap<>();

	/**
	 * The weight is ignored and generators run in registration order, unlike Forge, which sorts
	 * them by weight with the lighter ones first.
	 */
	public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
		worldGenerators.add(generator);
	}

	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator generator, IChunkProvider provider) {
		// A world that is not a WorldServer gets seed 0 in this stub, where Forge uses the world's
		// own seed.
		long seed = world instanceof WorldServer ? ((WorldServer) world).func_72905_C() : 0L;
		Random random = new Random(seed);
		long xSeed = random.nextLong() >> 2 + 1L;
		long zSeed = random.nextLong() >> 2 + 1L;
		long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ seed;
		for (IWorldGenerator g : worldGenerators) {
			random.setSeed(chunkSeed);
			g.generate(random, chunkX, chunkZ, world, generator, provider);
		}
	}

	public static void registerTileEntity(Class<? extends TileEntity> clazz, ResourceLocation id) {
		if (tileEntities.containsKey(id))
			throw new IllegalArgumentException("Attempted to register a tile entity with a name that is already taken: " + id);
		tileEntities.put(id, clazz);
	}
}

/*
 * Searches random points around an origin for a spot whose surface sits on a 7x7 patch of grass,
 * then places the "efw:lab_13_1" template 36 blocks beneath it. spawnAt drives the search,
 * filtering each candidate in order by distance, chunk lookup, the shared occupiedChunks set,
 * findSurface and isFlatAndGrass. A success reserves a 2x2 block of chunks in occupiedChunks, so
 * later calls skip overlapping spots. The set is static and only grows, so reservations last as
 * long as the class is loaded, across calls and worlds.
 */
package efw.util;

import efw.EfwMod;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraftforge.common.ForgeChunkManager;

public class SubSpawnHelper {
	/**
	 * Compared against a squared distance, so the threshold is 2000 squared.
	 */
	private static final int MIN_DISTANCE_SQUARED = 4000000; // 2000 blocks
	private static final int MAX_ATTEMPTS = 300;
	private static final int Y_OFFSET = -36;
	private static final int STRUCTURE_CHUNK_SIZE_X = 2;
	private static final int STRUCTURE_CHUNK_SIZE_Z = 2;

	/**
	 * Chunk positions already claimed by placed structures; isChunksOccupied reads it and
	 * reserveChunks adds to it.
	 */
	private static final Set<ChunkPos> occupiedChunks = new HashSet<>();

	/**
	 * 起点から離れた未ロードのチャンクで平らな草地を探し、その地下に構造物を配置する。
	 * 配置できなかった場合は null を返す。
	 */
	public static BlockPos spawnAt(World world, BlockPos origin) {
		if (!(world instanceof WorldServer)) {
			return null;
		}

		WorldServer ws = (WorldServer) world;
		// A fresh unseeded Random on every call, so candidate points do not follow from the world
		// seed.
		Random rand = new Random();
		int originX = origin.func_177958_n();
		int originZ = origin.func_177952_p();

		for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
			// Offsets run from -3000 to 2999 on each axis; the 2000-block minimum then discards
			// near points, e.g. offset (1000, 1000) is rejected.
			int offsetX = rand.nextInt(6000) - 3000;
			int offsetZ = rand.nextInt(6000) - 3000;

			int tryX = originX + offsetX;
			int tryZ = originZ + offsetZ;

			BlockPos tryPos = new BlockPos(tryX, 64, tryZ);

			if (tryPos.func_177951_i(origin) < MIN_DISTANCE_SQUARED)
				continue;
			// A right shift by 4 turns block coordinates into chunk coordinates; a non-null lookup
			// for that chunk skips the candidate.
			if (world.func_72863_F().func_186026_b(tryX >> 4, tryZ >> 4) != null)
				continue;
			if (isChunksOccupied(tryX, tryZ))
				continue;

			BlockPos surface = findSurface(world, tryPos);
			if (surface == null)
				continue;

			if (!isFlatAndGrass(world, surface))
				continue;

			// The template origin sits 36 blocks below the found surface, e.g. surface y 70 gives
			// y 34.
			BlockPos spawnTo = surface.func_177982_a(0, Y_OFFSET, 0);

			Template template = ws.func_184163_y()
					.func_186237_a(world.func_73046_m(), new ResourceLocation("efw", "lab_13_1"));

			// A missing template ends the whole search at once rather than trying the next
			// candidate, since every attempt would load the same template.
			if (template == null) {
				return null;
			}

			// spawnTo keeps the candidate's x and z, so the chunks reserved here are the same ones
			// isChunksOccupied just tested.
			reserveChunks(spawnTo);

			Chunk chunk = world.func_175726_f(spawnTo);
			ForgeChunkManager.Ticket ticket = ForgeChunkManager
					.requestTicket(EfwMod.instance, world,
							ForgeChunkManager.Type.NORMAL);
			// requestTicket can return null, in which case the chunk is not forced before
			// placement.
			if (ticket != null) {
				ForgeChunkManager.forceChunk(ticket, chunk.func_76632_l());
			}

			world.func_184138_a(spawnTo, world.func_180495_p(spawnTo),
					world.func_180495_p(spawnTo), 3);

			template.func_186260_a(world, spawnTo, new PlacementSettings()
					.func_186220_a(Rotation.NONE)
					.func_186214_a(Mirror.NONE)
					.func_186226_b(false)
					.func_186222_a(false));
			// The chunk was forced for this placement only
			ForgeChunkManager.releaseTicket(ticket);

			return spawnTo;
		}

		return null;
	}

	/**
	 * True if any of the 2x2 chunks starting at the block's chunk and extending toward +x and +z
	 * is reserved; the shift floors negatives, e.g. x -17 maps to chunk -2.
	 */
	private static boolean isChunksOccupied(int blockX, int blockZ) {
		int chunkX = blockX >> 4;
		int chunkZ = blockZ >> 4;

		for (int dx = 0; dx < STRUCTURE_CHUNK_SIZE_X; dx++) {
			for (int dz = 0; dz < STRUCTURE_CHUNK_SIZE_Z; dz++) {
				ChunkPos pos = new ChunkPos(chunkX + dx, chunkZ + dz);
				if (occupiedChunks.contains(pos)) {
					return true;
				}
			}
		}
		return false;
	}

	private static void reserveChunks(BlockPos pos) {
		int chunkX = pos.func_177958_n() >> 4;
		int chunkZ = pos.func_177952_p() >> 4;

		for (int dx = 0; dx < STRUCTURE_CHUNK_SIZE_X; dx++) {
			for (int dz = 0; dz < STRUCTURE_CHUNK_SIZE_Z; dz++) {
				ChunkPos chunkPos = new ChunkPos(chunkX + dx, chunkZ + dz);
				occupiedChunks.add(chunkPos);
			}
		}
	}

	/**
	 * Scans down from y 255 to 31 and returns the position just above the first block passing both
	 * checks; null if none is found above y 30.
	 */
	private static BlockPos findSurface(World world, BlockPos pos) {
		for (int y = 255; y > 30; y--) {
			BlockPos current = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
			if (!world.func_175623_d(current) && world.func_180495_p(current).func_185904_a().func_76230_c()) {
				return current.func_177984_a();
			}
		}
		return null;
	}

	/**
	 * Samples the 49 blocks one level below pos in a 7x7 square centred on it; a single block
	 * whose registry name is neither grass name fails the patch, so flatness means all of them are
	 * grass at that one level.
	 */
	private static boolean isFlatAndGrass(World world, BlockPos pos) {
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				BlockPos checkPos = pos.func_177982_a(dx, -1, dz);
				IBlockState state = world.func_180495_p(checkPos);
				Block block = state.func_177230_c();
				String registryName = block.getRegistryName().toString();

				if (!registryName.equals("minecraft:grass")
						&& !registryName.equals("minecraft:grass_block")) {
					return false;
				}
			}
		}
		return true;
	}
}

/*
 * Picks a random spot for the efw:factory_3 template within 3000 blocks per axis of an origin and
 * at least 2000 blocks from it. The spot must lie on chunks that are neither reserved nor loaded
 * and on grass ground, and placement is then queued on the server thread. spawnAt first computes
 * the chunk footprint into static fields, and the helpers read those fields. Chosen footprints go
 * into a static in-memory set so later calls avoid them, and each footprint is forced under a
 * ticket that the queued task releases.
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

public class Factory3SpawnHelper {

    // Config
    private static final int MIN_DISTANCE_SQUARED = 4_000_000; // 2000 blocks squared
    /**
     * Each attempt draws a fresh random candidate. After 300 rejections spawnAt gives up and
     * returns null.
     */
    private static final int MAX_ATTEMPTS = 300; // Max attempts to find valid spot
    /**
     * The placement corner sits this far below the found surface, so a surface at y 70 gives y 48.
     */
    private static final int Y_OFFSET = -22; // Base world offset

    /**
     * Footprint in chunks, rewritten by every spawnAt call and read by the check and reserve
     * helpers. Both stay 0 until the first call.
     */
    private static int STRUCTURE_CHUNK_SIZE_X = 0;
    private static int STRUCTURE_CHUNK_SIZE_Z = 0;

    // Tracked occupied chunk areas
    private static final Set<ChunkPos> occupiedChunks = new HashSet<>();

    public static BlockPos spawnAt(World world, BlockPos origin) {
        if (!(world instanceof WorldServer) || world.field_72995_K) return null;
        WorldServer ws = (WorldServer) world;
        Random rand = new Random();

        int originX = origin.func_177958_n();
        int originZ = origin.func_177952_p();

        // Get structure template
        Template template = ws.func_184163_y().func_186237_a(
                world.func_73046_m(),
                new ResourceLocation("efw", "factory_3")
        );

        if (template == null) return null;

        // Calculate desired chunk sizes
        BlockPos structureSize = template.func_186259_a();
        // Pads each template side by 60 blocks, then truncates to whole chunks: a 48-block side
        // gives (48 + 60) / 16 = 6 chunks.
        STRUCTURE_CHUNK_SIZE_X = (structureSize.func_177958_n() + 60) / 16; // Desired structure size in chunks
        STRUCTURE_CHUNK_SIZE_Z = (structureSize.func_177952_p() + 60) / 16; // Desired structure size in chunks

        if (STRUCTURE_CHUNK_SIZE_X==0 || STRUCTURE_CHUNK_SIZE_Z ==0) return null;

        for (int i = 0; i < MAX_ATTEMPTS; i++) {
            int offsetX = rand.nextInt(6000) - 3000; // Between -3000 and +2999
            int offsetZ = rand.nextInt(6000) - 3000; // Between -3000 and +2999

            int tryX = originX + offsetX;
            int tryZ = originZ + offsetZ;
            BlockPos tryPos = new BlockPos(tryX, 64, tryZ);

            // With the origin at y 64, an offset of (1500, 1500) gives 4,500,000 and is kept,
            // while (1000, 1000) gives 2,000,000 and is retried.
            if (tryPos.func_177951_i(origin) < MIN_DISTANCE_SQUARED) continue;

            // Check if area is already occupied or loaded
            if (isAreaOccupiedOrLoadedAndUnexplored(world, tryX, tryZ)) continue;

            BlockPos surface = findSurface(world, tryPos);
            if (surface == null || !isFlatAndGrass(world, surface)) continue;

            // Only y is offset here. The footprint is reserved before placement is queued, so any
            // later call already treats these chunks as taken.
            BlockPos spawnTo = surface.func_177982_a(0, Y_OFFSET, 0);

            // Reserve the chunks for this structure
            reserveChunks(spawnTo);

            // Force-load entire structure chunk area
            ForgeChunkManager.Ticket ticket = ForgeChunkManager.requestTicket(
                    EfwMod.instance, world, ForgeChunkManager.Type.NORMAL);

            // Without a ticket no chunk is forced, but placement is still queued and spawnTo is
            // still returned.
            if (ticket != null) {
                // The arithmetic shift floors to the chunk index: block 35 maps to chunk 2 and
                // block -1 to chunk -1.
                int startChunkX = spawnTo.func_177958_n() >> 4;
                int startChunkZ = spawnTo.func_177952_p() >> 4;
                for (int dx = 0; dx < STRUCTURE_CHUNK_SIZE_X; dx++) {
                    for (int dz = 0; dz < STRUCTURE_CHUNK_SIZE_Z; dz++) {
                        ChunkPos pos = new ChunkPos(startChunkX + dx, startChunkZ + dz);
                        ForgeChunkManager.forceChunk(ticket, pos);
                    }
                }
            }

            // Schedule structure placement on the server thread
            // Placement is queued and spawnTo is returned at once. Exceptions are printed and
            // never reach the caller.
            ws.func_152344_a(() -> {
                try {
                    template.func_186260_a(
                            world,
                            spawnTo,
                            new PlacementSettings()
                                    .func_186220_a(Rotation.NONE)
                                    .func_186214_a(Mirror.NONE)
                                    .func_186226_b(false)
                                    .func_186222_a(false)
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The chunks were forced for this placement only
                ForgeChunkManager.releaseTicket(ticket);
            });

            return spawnTo;
        }

        return null; // No valid spawn found
    }

    // --- Helpers ---

    private static boolean isAreaOccupiedOrLoadedAndUnexplored(World world, int blockX, int blockZ) {
        // Walks the footprint whose corner chunk holds the candidate block. A single reserved or
        // loaded chunk rejects the candidate.
        int startChunkX = blockX >> 4;
        int startChunkZ = blockZ >> 4;

        for (int dx = 0; dx < STRUCTURE_CHUNK_SIZE_X; dx++) {
            for (int dz = 0; dz < STRUCTURE_CHUNK_SIZE_Z; dz++) {
                ChunkPos currentChunkPos = new ChunkPos(startChunkX + dx, startChunkZ + dz);

                // If any chunk already reserved
                if (occupiedChunks.contains(currentChunkPos)) return true;

                // If chunk is already loaded
                Chunk chunk = world.func_72863_F().func_186026_b(currentChunkPos.field_77276_a, currentChunkPos.field_77275_b);
                if (chunk != null) return true;
            }
        }
        return false;
    }

    /**
     * Adds every chunk of the footprint that starts at pos's chunk. Entries are only ever added,
     * so the set grows with each successful call, and nothing here writes it to the world.
     */
    private static void reserveChunks(BlockPos pos) {
        int startChunkX = pos.func_177958_n() >> 4;
        int startChunkZ = pos.func_177952_p() >> 4;

        for (int dx = 0; dx < STRUCTURE_CHUNK_SIZE_X; dx++) {
            for (int dz = 0; dz < STRUCTURE_CHUNK_SIZE_Z; dz++) {
                ChunkPos chunkPos = new ChunkPos(startChunkX + dx, startChunkZ + dz);
                occupiedChunks.add(chunkPos);
            }
        }
    }

    private static BlockPos findSurface(World world, BlockPos pos) {
        // Scans down from y 255 to 31 at the given x and z and stops at the first block that
        // passes both tests. It returns null when none does, and the caller then moves on to its
        // next attempt.
        for (int y = 255; y > 30; y--) {
            BlockPos current = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            if (!world.func_175623_d(current) && world.func_180495_p(current).func_185904_a().func_76230_c()) {
                return current.func_177984_a();
            }
        }
        return null;
    }

    private static boolean isFlatAndGrass(World world, BlockPos pos) {
        // Tests the 7 by 7 square one block below pos, 49 blocks in all. A single block whose
        // registry name is neither minecraft:grass nor minecraft:grass_block, such as sand at dx
        // 2, fails the whole spot.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                BlockPos checkPos = pos.func_177982_a(dx, -1, dz);
                IBlockState state = world.func_180495_p(checkPos);
                Block block = state.func_177230_c();
                String registryName = block.getRegistryName().toString();

                if (!registryName.equals("minecraft:grass") && !registryName.equals("minecraft:grass_block")) {
                    return false;
                }
            }
        }
        return true;
    }
}

/*
 * Chooses a spot for the efw:lab_13_3 template at least 2000 blocks from an origin and within 3000
 * blocks per axis. Candidates are rejected when their footprint is reserved or returned by the
 * chunk lookup, or when their ground is not all grass, and placement is then queued on the server
 * thread. The chunk footprint is computed on each call into static fields that the helpers depend
 * on, so spawnAt sets them before any helper runs. Reservations live in this class's own static
 * set, apart from Factory3SpawnHelper's.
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

public class LabSpawnHelper {

    // Config
    private static final int MIN_DISTANCE_SQUARED = 4_000_000; // 2000 blocks squared
    private static final int MAX_ATTEMPTS = 300; // Max attempts to find valid spot
    /**
     * Placement sits 36 blocks below the found surface, so a surface at y 80 puts it at y 44.
     */
    private static final int Y_OFFSET = -36; // Base world offset

    /**
     * Rewritten at the start of every spawnAt call and read by the footprint helpers. Both are 0
     * before the first call.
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
                new ResourceLocation("efw", "lab_13_3")
        );

        if (template == null) return null;

        // Calculate desired chunk sizes
        BlockPos structureSize = template.func_186259_a();
        // Pads each side by 90 blocks before truncating to chunks: a 32-block side gives (32 + 90)
        // / 16 = 7 chunks, and a 0-block side gives 5.
        STRUCTURE_CHUNK_SIZE_X = (structureSize.func_177958_n() + 90) / 16;
        STRUCTURE_CHUNK_SIZE_Z = (structureSize.func_177952_p() + 90) / 16;

        if (STRUCTURE_CHUNK_SIZE_X==0 || STRUCTURE_CHUNK_SIZE_Z ==0) return null;

        for (int i = 0; i < MAX_ATTEMPTS; i++) {
            // The offset is uniform in -3000 to 2999 on each axis, so a candidate lies at most
            // about 4243 blocks away horizontally.
            int offsetX = rand.nextInt(6000) - 3000;
            int offsetZ = rand.nextInt(6000) - 3000;

            int tryX = originX + offsetX;
            int tryZ = originZ + offsetZ;
            BlockPos tryPos = new BlockPos(tryX, 64, tryZ);

            // A rejected candidate uses up one of the 300 attempts. Offsets (2000, 0) at equal y
            // give exactly 4,000,000 and pass, since only smaller values are skipped.
            if (tryPos.func_177951_i(origin) < MIN_DISTANCE_SQUARED) continue;

            if (isAreaOccupiedOrLoadedAndUnexplored(world, tryX, tryZ)) continue;

            BlockPos surface = findSurface(world, tryPos);
            if (surface == null || !isFlatAndGrass(world, surface)) continue;

            // Reserving before the ticket request marks the footprint as taken even when no ticket
            // is granted.
            BlockPos spawnTo = surface.func_177982_a(0, Y_OFFSET, 0);

            // Reserve the chunks
            reserveChunks(spawnTo);

            // Force-load area
            ForgeChunkManager.Ticket ticket = ForgeChunkManager.requestTicket(
                    EfwMod.instance, world, ForgeChunkManager.Type.NORMAL);

            // A null ticket only skips the forcing step; placement is still queued.
            if (ticket != null) {
                // Gives the corner chunk of the footprint: block -17 shifts to chunk -2 and block
                // 16 to chunk 1.
                int startChunkX = spawnTo.func_177958_n() >> 4;
                int startChunkZ = spawnTo.func_177952_p() >> 4;
                for (int dx = 0; dx < STRUCTURE_CHUNK_SIZE_X; dx++) {
                    for (int dz = 0; dz < STRUCTURE_CHUNK_SIZE_Z; dz++) {
                        ChunkPos pos = new ChunkPos(startChunkX + dx, startChunkZ + dz);
                        ForgeChunkManager.forceChunk(ticket, pos);
                    }
                }
            }

            // Schedule structure placement
            // Queued for the server thread. The caller gets spawnTo before placement runs, and any
            // exception is only printed.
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

        return null;
    }

    // --- Helpers ---

    private static boolean isAreaOccupiedOrLoadedAndUnexplored(World world, int blockX, int blockZ) {
        // Uses the footprint size from the current spawnAt call. Any reserved chunk, or any chunk
        // the provider lookup returns, rejects the candidate.
        int startChunkX = blockX >> 4;
        int startChunkZ = blockZ >> 4;

        for (int dx = 0; dx < STRUCTURE_CHUNK_SIZE_X; dx++) {
            for (int dz = 0; dz < STRUCTURE_CHUNK_SIZE_Z; dz++) {
                ChunkPos currentChunkPos = new ChunkPos(startChunkX + dx, startChunkZ + dz);

                if (occupiedChunks.contains(currentChunkPos)) return true;

                Chunk chunk = world.func_72863_F().func_186026_b(currentChunkPos.field_77276_a, currentChunkPos.field_77275_b);
                if (chunk != null) return true;
            }
        }
        return false;
    }

    /**
     * Only adds, so the set keeps growing while the class stays loaded and is never written to the
     * world.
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
        // Top-down scan over y 255 to 31. Gives null when no block qualifies.
        for (int y = 255; y > 30; y--) {
            BlockPos current = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            if (!world.func_175623_d(current) && world.func_180495_p(current).func_185904_a().func_76230_c()) {
                return current.func_177984_a();
            }
        }
        return null;
    }

    private static boolean isFlatAndGrass(World world, BlockPos pos) {
        // All 49 blocks of the 7 by 7 square under pos must be grass by registry name, and the
        // first other block returns false.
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

/*
 * Tries up to 300 random spots around an origin for one that is far enough away, lies over chunks
 * that are neither loaded nor reserved, and has a 7×7 grass top, then places the efw:factoryn2
 * template 22 blocks below that surface. spawnAt measures the template first and stores its
 * footprint in chunks in static fields, which the chunk check and the reservation read afterwards,
 * so they hold real values only after that step. The chosen chunks are reserved in a static set
 * and force-loaded by a Forge ticket, which is released inside the placement task; the spawn
 * procedure is then called with the position.
 */
package efw.util;

import efw.EfwMod;
import efw.procedure.ProcedureNucFactoryNaPrimierieStrukturySghienierirovano;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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

public class NucFactorySpawnHelper {
    private static final int MIN_DISTANCE_SQUARED = 4000000; // 2000 блоков
    private static final int MAX_ATTEMPTS = 300;
    private static final int Y_OFFSET = -22;

    /**
     * Footprint in chunks, rewritten from the template size on each spawnAt call and zero until
     * the first call gets that far.
     */
    private static int STRUCTURE_CHUNK_SIZE_X = 0;
    private static int STRUCTURE_CHUNK_SIZE_Z = 0;

    /**
     * Chunks already given to a placement, shared by all calls and only ever added to, so later
     * searches skip them for as long as the class is loaded.
     */
    private static final Set<ChunkPos> occupiedChunks = new HashSet<>();

    public static BlockPos spawnAt(World world, BlockPos origin) {
        if (!(world instanceof WorldServer) || world.field_72995_K) {
            return null;
        }
        WorldServer ws = (WorldServer) world;

        // Unseeded, so the spots tried differ from run to run and are not tied to the world seed.
        Random rand = new Random();
        int originX = origin.func_177958_n();
        int originZ = origin.func_177952_p();

        Template template = ws.func_184163_y().func_186237_a(world.func_73046_m(), new ResourceLocation("efw", "factoryn2"));
        if (template == null)
            return null;

        BlockPos structureSize = template.func_186259_a();
        // The template size is padded by 60 blocks, divided by 16 and rounded down: a 48-block
        // width gives (48 + 60) / 16 = 6 chunks.
        STRUCTURE_CHUNK_SIZE_X = (structureSize.func_177958_n() + 60) / 16;
        STRUCTURE_CHUNK_SIZE_Z = (structureSize.func_177952_p() + 60) / 16;

        if (STRUCTURE_CHUNK_SIZE_X == 0 || STRUCTURE_CHUNK_SIZE_Z == 0)
            return null;

        for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            // Each offset falls in -3000..2999, so candidates lie in a 6000-block square centred
            // on the origin.
            int offsetX = rand.nextInt(6000) - 3000;
            int offsetZ = rand.nextInt(6000) - 3000;
            int tryX = originX + offsetX;
            int tryZ = originZ + offsetZ;
            BlockPos tryPos = new BlockPos(tryX, 64, tryZ);

            // The squared distance includes the height gap between y 64 and the origin's y; with
            // equal heights, offsets (1500, 1500) give 4,500,000 and pass, while (1000, 1500) give
            // 3,250,000 and are retried.
            if (tryPos.func_177951_i(origin) < MIN_DISTANCE_SQUARED) {
                continue;
            }

            // Rejects the spot if any chunk of the footprint grid, which starts at the spot's
            // chunk and runs toward +X and +Z, is reserved or currently loaded.
            if (isAreaOccupiedOrLoadedAndUnexplored(world, tryX, tryZ)) {
                continue;
            }

            BlockPos surface = findSurface(world, tryPos);
            if (surface != null && isFlatAndGrass(world, surface)) {
                // surface keeps the spot's X and Z, so spawnTo lies in the chunk the occupancy
                // check started from, and reserving from it covers the grid that was just checked.
                BlockPos spawnTo = surface.func_177982_a(0, Y_OFFSET, 0);

                // Reserved before anything is placed, so a later call rejects these chunks even
                // while this placement is still pending.
                reserveChunks(spawnTo);

                // Force-loads the same grid that was reserved so that the template can write into
                // all of it.
                ForgeChunkManager.Ticket ticket = ForgeChunkManager.requestTicket(
                        EfwMod.instance,
                        world,
                        ForgeChunkManager.Type.NORMAL
                );
                if (ticket != null) {
                    int startChunkX = spawnTo.func_177958_n() >> 4;
                    int startChunkZ = spawnTo.func_177952_p() >> 4;

                    for (int dx = 0; dx < STRUCTURE_CHUNK_SIZE_X; dx++) {
                        for (int dz = 0; dz < STRUCTURE_CHUNK_SIZE_Z; dz++) {
                            ChunkPos pos = new ChunkPos(startChunkX + dx, startChunkZ + dz);
                            ForgeChunkManager.forceChunk(ticket, pos);
                        }
                    }
                }

                // Placement and release share one scheduled task, so the ticket is released only
                // after the template call returns or throws.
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

                {
                    // The dependencies map carries the placement's X and Z and the world; no Y is
                    // put in.
                    Map<String, Object> $_dependencies = new HashMap<>();
                    $_dependencies.put("x", spawnTo.func_177958_n());
                    $_dependencies.put("z", spawnTo.func_177952_p());
                    $_dependencies.put("world", world);
                    ProcedureNucFactoryNaPrimierieStrukturySghienierirovano.executeProcedure($_dependencies);
                }

                // Returns the corner handed to the placement task, 22 blocks below the found
                // surface.
                return spawnTo;
            }
        }

        // None of the 300 attempts passed the distance, chunk, surface and grass tests.
        return null;
    }

    /**
     * Stops at the first reserved chunk or the first chunk the provider lookup returns as
     * non-null.
     */
    private static boolean isAreaOccupiedOrLoadedAndUnexplored(World world, int blockX, int blockZ) {
        int startChunkX = blockX >> 4;
        int startChunkZ = blockZ >> 4;

        for (int dx = 0; dx < STRUCTURE_CHUNK_SIZE_X; dx++) {
            for (int dz = 0; dz < STRUCTURE_CHUNK_SIZE_Z; dz++) {
                ChunkPos currentChunkPos = new ChunkPos(startChunkX + dx, startChunkZ + dz);

                if (occupiedChunks.contains(currentChunkPos)) {
                    return true;
                }

                Chunk chunk = world.func_72863_F().func_186026_b(currentChunkPos.field_77276_a, currentChunkPos.field_77275_b);
                if (chunk != null) {
                    return true;
                }
            }
        }
        return false;
    }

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
        // Walks down from y 255 to 31 to the first non-air block whose material blocks movement
        // and returns the position above it; null when there is none, which skips the spot.
        for (int y = 255; y > 30; y--) {
            BlockPos current = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            if (!world.func_175623_d(current) && world.func_180495_p(current).func_185904_a().func_76230_c()) {
                return current.func_177984_a();
            }
        }
        return null;
    }

    private static boolean isFlatAndGrass(World world, BlockPos pos) {
        // Checks the 49 blocks of a 7×7 square one level below pos, which is the layer findSurface
        // stopped on; a single block named neither minecraft:grass nor minecraft:grass_block fails
        // the spot.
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

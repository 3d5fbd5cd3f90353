/*
 * Tries up to 300 random spots around an origin for one at least 2000 blocks away, over chunks
 * that are neither loaded nor reserved, with a 7×7 grass top, then places the efw:bunker_mwc2
 * template 32 blocks below that surface. An efw:hddstructure template goes in at an offset inside
 * it, and a stone block with a terminal on top and one cleared block are set relative to the same
 * corner. trySpawnStructure stores the footprint in chunks in static fields before the chunk check
 * and the reservation read them; that grid is reserved in a static set and force-loaded by a Forge
 * ticket whose release is scheduled after the placement tasks.
 */
package efw.util;

import efw.EfwMod;
import efw.block.BlockTerminal;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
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

public class StructureSpawnHelper {
    private static final int MIN_DISTANCE_SQUARED = 4000000; // 2000 блоков
    private static final int MAX_ATTEMPTS = 300;
    private static final int Y_OFFSET = -32;
    /**
     * Footprint in chunks, set from the main template on each call; the hdd template's size is not
     * counted.
     */
    private static int STRUCTURE_CHUNK_SIZE_X = 0;
    private static int STRUCTURE_CHUNK_SIZE_Z = 0;
    /**
     * Reserved chunks shared by all calls and only ever added to; this set is separate from
     * NucFactorySpawnHelper's, so neither helper sees the other's reservations.
     */
    private static final Set<ChunkPos> occupiedChunks = new HashSet<>();

    public static BlockPos trySpawnStructure(World world, BlockPos origin) {
        if (!(world instanceof WorldServer) || world.field_72995_K) {
            return null;
        }
        WorldServer ws = (WorldServer) world;

        Random rand = new Random();
        int originX = origin.func_177958_n();
        int originZ = origin.func_177952_p();

        Template mainTemplate = ws.func_184163_y().func_186237_a(world.func_73046_m(), new ResourceLocation("efw", "bunker_mwc2"));
        if (mainTemplate == null) return null;
        
        BlockPos mainStructureSize = mainTemplate.func_186259_a();
        // Padding here is 50 blocks: a 64-block width gives (64 + 50) / 16 = 7 chunks.
        STRUCTURE_CHUNK_SIZE_X = (mainStructureSize.func_177958_n() + 50) / 16;
        STRUCTURE_CHUNK_SIZE_Z = (mainStructureSize.func_177952_p() + 50) / 16;
        
        if (STRUCTURE_CHUNK_SIZE_X == 0 || STRUCTURE_CHUNK_SIZE_Z == 0) {
            return null;
        }

        for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            // Offsets fall in -3000..2999; with equal heights, offsets (1200, 1700) give 4,330,000
            // and pass the squared-distance test below, while (1200, 1500) give 3,690,000 and are
            // retried.
            int offsetX = rand.nextInt(6000) - 3000;
            int offsetZ = rand.nextInt(6000) - 3000;
            int tryX = originX + offsetX;
            int tryZ = originZ + offsetZ;
            BlockPos tryPos = new BlockPos(tryX, 64, tryZ);

            if (tryPos.func_177951_i(origin) < MIN_DISTANCE_SQUARED) {
                continue;
            }

            // spawnTo keeps this spot's X and Z, so the reservation and force-loading below cover
            // the same chunk grid checked here.
            if (isAreaOccupiedOrLoadedAndUnexplored(world, tryX, tryZ)) {
                continue;
            }
            
            BlockPos surface = findSurface(world, tryPos);
            if (surface != null && isFlatAndGrass(world, surface)) {
                BlockPos spawnTo = surface.func_177982_a(0, Y_OFFSET, 0);
                
                // Reserved at once, so another call cannot pick overlapping chunks before the
                // placement task has run.
                reserveChunks(spawnTo);

                ForgeChunkManager.Ticket ticket = ForgeChunkManager.requestTicket(EfwMod.instance, world, ForgeChunkManager.Type.NORMAL);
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
                
                // The main template gets its own task; the hdd placement and the ticket release
                // follow as separate tasks scheduled in that order.
                ws.func_152344_a(() -> {
                    try {
                        // Спавн основной конструкции
                        mainTemplate.func_186260_a(world, spawnTo, new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186226_b(false).func_186222_a(false));
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // Спавн дополнительной конструкции внутри основной
                BlockPos hddSpawnOffset = new BlockPos(20, 6, 17);
                // The hdd corner is spawnTo + (20, 6, 17); its template is looked up only after
                // the main placement is scheduled and is skipped if missing.
                BlockPos hddSpawnPos = spawnTo.func_177971_a(hddSpawnOffset);
                Template hddTemplate = ws.func_184163_y().func_186237_a(world.func_73046_m(), new ResourceLocation("efw", "hddstructure"));
                if (hddTemplate != null) {
                    ws.func_152344_a(() -> {
                        try {
                            hddTemplate.func_186260_a(world, hddSpawnPos, new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186226_b(false).func_186222_a(false));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }

                // Полированный андезит (камень с метаданными 6), на нём терминал
                BlockPos andesitePos = spawnTo.func_177982_a(5, 1, 6);
                // Set at spawnTo + (5, 1, 6), with the terminal above it at (5, 2, 6); flag 3
                // causes a block update and sends the change to clients.
                world.func_180501_a(andesitePos, Blocks.field_150348_b.func_176203_a(6), 3);
                world.func_180501_a(andesitePos.func_177984_a(), BlockTerminal.block.func_176223_P(), 3);
                // Clears the block nine steps along +Z from the terminal, at spawnTo + (5, 2, 15).
                BlockPos airPos = andesitePos.func_177984_a().func_177982_a(0, 0, 9);
                world.func_175698_g(airPos);
                // The chunks were forced for the placements above only; released after them
                ws.func_152344_a(() -> ForgeChunkManager.releaseTicket(ticket));

                // Returns the main template's corner, 32 blocks below the found surface.
                return spawnTo;
            }
        }
        // No attempt passed every test.
        return null;
    }

    /**
     * Returns at the first chunk of the grid that is reserved or that the chunk provider returns
     * as non-null.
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
        // All 49 blocks of the 7×7 square one level below pos, which is the block above the found
        // surface, must be named minecraft:grass or minecraft:grass_block.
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

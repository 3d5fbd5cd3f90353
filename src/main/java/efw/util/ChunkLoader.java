package efw.util;

import efw.EfwMod;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

public class ChunkLoader {

    /**
     * Requests a new NORMAL ticket on every call and forces one chunk with it. If no ticket is
     * returned, the chunk is only logged, not forced.
     */
    public static void forceChunk(World world, int chunkX, int chunkZ) {
        ForgeChunkManager.Ticket ticket = ForgeChunkManager.requestTicket(EfwMod.instance, world, ForgeChunkManager.Type.NORMAL);
        if (ticket != null) {
            ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
            ForgeChunkManager.forceChunk(ticket, chunkPos);
            System.out.println("[EfwMod] Chunk forced via ChunkLoader at: " + chunkPos);
        } else {
            System.err.println("[EfwMod] ChunkLoader failed to get ticket for: " + chunkX + ", " + chunkZ);
        }
    }
}

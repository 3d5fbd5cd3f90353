package efw.util;

import efw.EfwMod;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

public class ChunkLoader {
    private static final Map<World, ForgeChunkManager.Ticket> tickets = new WeakHashMap<>();

    /**
     * Forces one chunk on the NORMAL ticket held for the world, requesting a new one when there is
     * none yet or it is full. If no ticket is returned, the chunk is only logged, not forced.
     */
    public static void forceChunk(World world, int chunkX, int chunkZ) {
        ForgeChunkManager.Ticket ticket = tickets.get(world);
        if (ticket == null || ticket.getChunkList().size() >= ticket.getChunkListDepth()) {
            ticket = ForgeChunkManager.requestTicket(EfwMod.instance, world, ForgeChunkManager.Type.NORMAL);
            tickets.put(world, ticket);
        }
        if (ticket != null) {
            ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
            ForgeChunkManager.forceChunk(ticket, chunkPos);
            System.out.println("[EfwMod] Chunk forced via ChunkLoader at: " + chunkPos);
        } else {
            System.err.println("[EfwMod] ChunkLoader failed to get ticket for: " + chunkX + ", " + chunkZ);
        }
    }
}

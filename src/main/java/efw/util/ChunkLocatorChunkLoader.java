package efw.util;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

public class ChunkLocatorChunkLoader implements ForgeChunkManager.LoadingCallback {
    /**
     * On load, the chunks marked in ChunkLocatorData are spread over the restored tickets, each
     * filled up to its depth; a ticket left with no chunk is released.
     */
    @Override
    public void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, World world) {
        Set<ChunkPos> marked = ChunkLocatorData.get(world).getMarkedChunks();
        System.out.println("[EfwMod] Loading ticket: forcing " + marked.size() + " chunks");
        Iterator<ChunkPos> remaining = marked.iterator();
        for (ForgeChunkManager.Ticket ticket : tickets) {
            while (remaining.hasNext() && ticket.getChunkList().size() < ticket.getChunkListDepth()) {
                ForgeChunkManager.forceChunk(ticket, remaining.next());
            }
            if (ticket.getChunkList().isEmpty()) {
                ForgeChunkManager.releaseTicket(ticket);
            }
        }
    }
}

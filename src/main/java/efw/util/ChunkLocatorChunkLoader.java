package efw.util;

import java.util.List;
import java.util.Set;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

public class ChunkLocatorChunkLoader implements ForgeChunkManager.LoadingCallback {
    /**
     * On load, every chunk marked in ChunkLocatorData is forced on each restored ticket, so with
     * two tickets each chunk is forced twice.
     */
    @Override
    public void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, World world) {
        Set<ChunkPos> marked = ChunkLocatorData.get(world).getMarkedChunks();
        System.out.println("[EfwMod] Loading ticket: forcing " + marked.size() + " chunks");
        for (ForgeChunkManager.Ticket ticket : tickets) {
            for (ChunkPos pos : marked) {
                ForgeChunkManager.forceChunk(ticket, pos);
            }
        }
    }
}

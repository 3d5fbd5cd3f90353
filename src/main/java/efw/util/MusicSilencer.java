/*
 * Every 60th server tick end, goes through each world in the server's world array, finds the
 * players standing within 140 blocks of a point tracked by that world's MobDespawnerTracker, and
 * stops their music with a stopsound command run through a SilentCommandSender. The counter lives
 * on the instance, so nothing happens until an instance is registered for server tick events.
 */
package efw.util;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MusicSilencer {
    private static final double RADIUS = 140.0;
    private static final int TICK_INTERVAL = 60;
    private int tickCounter = 0;

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Only END phases are counted; on the 60th the counter resets to 0 and the body runs, so
        // 59 of every 60 ticks return here.
        tickCounter++;
        if (tickCounter < TICK_INTERVAL) return;
        tickCounter = 0;

        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;

        for (WorldServer world : server.field_71305_c) {
            MobDespawnerTracker tracker = MobDespawnerTracker.get(world);
            for (EntityPlayerMP player : world.func_175661_b(EntityPlayerMP.class, p -> true)) {
                BlockPos pos = player.func_180425_c();
                if (tracker.isNear(pos, RADIUS)) {
                    SilentCommandSender silentSender = new SilentCommandSender(server, world, pos);
                    server.field_71321_q.func_71556_a(silentSender, "stopsound " + player.func_70005_c_() + " music");
                }
            }
        }
    }
}

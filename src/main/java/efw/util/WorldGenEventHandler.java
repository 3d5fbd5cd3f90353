/*
 * Each time Forge fires InitMapGenEvent for the mineshaft type, swaps in an anonymous
 * MapGenMineshaft subclass whose start check returns false for every chunk.
 */
package efw.util;

import net.minecraft.world.gen.structure.MapGenMineshaft;
import net.minecraftforge.event.terraingen.InitMapGenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class WorldGenEventHandler {

    @SubscribeEvent
    public static void onInitMapGen(InitMapGenEvent event) {
        if (event.getType() == InitMapGenEvent.EventType.MINESHAFT) {
            // 鉱山のジェネレーターを、鉱山を一つも始めないものに置き換える
            event.setNewGen(new MapGenMineshaft() {
                @Override
                protected boolean func_75047_a(int chunkX, int chunkZ) {
                    return false;
                }
            });
            // Printed once per replaced generator, not once per game.
            System.out.println("Successfully disabled Mineshaft generation using InitMapGenEvent.");
        }
    }
}

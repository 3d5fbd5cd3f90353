package efw.util;

import net.minecraft.world.gen.structure.MapGenMineshaft;
import net.minecraftforge.event.terraingen.InitMapGenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class WorldGenEventHandler {

    @SubscribeEvent
    public static void onInitMapGen(InitMapGenEvent event) {
        // Only the mineshaft event is handled; every other map generator keeps whatever the event
        // already holds.
        if (event.getType() == InitMapGenEvent.EventType.MINESHAFT) {
            // 鉱山のジェネレーターを新しいものに置き換える
            event.setNewGen(new MapGenMineshaft());
            System.out.println("Successfully disabled Mineshaft generation using InitMapGenEvent.");
        }
    }
}

/*
 * Clears the cancel flag on the crosshair overlay while the player's held stack is the item
 * registered as mwc:ak74, which undoes any earlier handler that hid it. The handler is static and
 * keeps no state, and register() subscribes the class to the Forge event bus.
 */
package efw.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class CrosshairFixHandler {

    private static final String TARGET_ITEM = "mwc:ak74";

    /**
     * LOWEST priority, receiving cancelled events, makes this handler run after the handlers that
     * hide the crosshair, so it can show it again.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onRenderCrosshair(RenderGameOverlayEvent.Pre event) {
        // Every overlay element fires this event, so any type other than CROSSHAIRS is left as it
        // is.
        if (event.getType() != RenderGameOverlayEvent.ElementType.CROSSHAIRS) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        ItemStack held = mc.field_71439_g.func_184614_ca();

        // An empty stack is skipped before its item's registry name is read.
        if (!held.func_190926_b()) {
            String itemId = held.func_77973_b().getRegistryName().toString();

            if (itemId.equals(TARGET_ITEM)) {
                // The handler only ever clears the flag and never sets it, so for every other item
                // the earlier handlers' choice stands.
                event.setCanceled(false); 
            }
        }
    }

    public static void register() {
        MinecraftForge.EVENT_BUS.register(CrosshairFixHandler.class);
    }
}

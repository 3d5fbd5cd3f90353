/*
 * Registers the clicker entity in Forge's entity registry as efw:clicker, with a tracking range of
 * 64, an update every tick and velocity updates sent, and takes its network id from a counter.
 */
package efw.registry;

import efw.entity.EntityClicker;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ModEntities {
    /**
     * The counter is post-incremented at registration, so the clicker gets id 0 and the counter
     * then reads 1.
     */
    private static int ID = 0;

    public static void registerEntities() {
        ForgeRegistries.ENTITIES.register(
                EntityEntryBuilder.<EntityClicker>create()
                        .entity(EntityClicker.class)
                        .id(new ResourceLocation("efw", "clicker"), ID++)
                        .name("clicker")
                        .tracker(64, 1, true)
                        .build()
        );
    }
}

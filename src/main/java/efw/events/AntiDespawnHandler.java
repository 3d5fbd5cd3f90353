/*
 * When an EntityLiving joins a world whose field_72995_K is false, looks up its id with
 * EntityList.func_191301_a, and for the two srparasites ids below calls func_110163_bv and sets
 * the PersistenceRequired boolean in getEntityData; every other entity passes through untouched.
 */
package efw.events;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class AntiDespawnHandler {

    private static final String VIGILANTE_ID = "srparasites:vigilante";
    private static final String MONARCH_ID = "srparasites:monarch";

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (!event.getWorld().field_72995_K && event.getEntity() instanceof EntityLiving) {
            EntityLiving entity = (EntityLiving) event.getEntity();
            ResourceLocation id = EntityList.func_191301_a(entity);
            if (id != null && VIGILANTE_ID.equals(id.toString())) {
                entity.func_110163_bv();
                entity.getEntityData().func_74757_a("PersistenceRequired", true);
            }
            // Both checks test id for null before calling toString, and since the two ids differ,
            // at most one of these branches runs for any entity.
            if (id != null && MONARCH_ID.equals(id.toString())) {
                entity.func_110163_bv();
                entity.getEntityData().func_74757_a("PersistenceRequired", true);
            }
        }
    }
}

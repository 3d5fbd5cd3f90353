/*
 * On each END player tick where field_72995_K is false, looks at index 2 of field_70460_b and,
 * when that item's registry name is quark:backpack, clears that entry and sets the stack into the
 * first index of field_70462_a where func_190926_b is true, or hands it to func_71019_a when there
 * is none.
 */
package efw.events;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
public class GunSlotHandler {

    private static final String BACKPACK_ID = "quark:backpack";

    @SubscribeEvent
    public static void onTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // The server moves the backpack and syncs the inventory to the client.
        if (event.player.field_70170_p.field_72995_K) return;
        enforceBackpackRestriction(event.player);
    }

    private static void enforceBackpackRestriction(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack chestItem = inv.field_70460_b.get(2);
        if (chestItem.func_190926_b()) {
            return;
        }
        String id = chestItem.func_77973_b().getRegistryName().toString();
        if (BACKPACK_ID.equals(id)) {
            // The entry is cleared before the search, so the stack is held only by chestItem until
            // it is either set into one index or passed to func_71019_a, never both.
            inv.field_70460_b.set(2, ItemStack.field_190927_a);
            boolean placed = false;
            for (int i = 0; i < inv.field_70462_a.size(); i++) {
                if (inv.func_70301_a(i).func_190926_b()) {
                    inv.func_70299_a(i, chestItem);
                    placed = true;
                    break;
                }
            }
            if (!placed) {
                player.func_71019_a(chestItem, false);
            }
        }
    }
}

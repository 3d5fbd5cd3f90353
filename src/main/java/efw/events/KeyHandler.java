/*
 * Keeps one PlayerData per player in DATA, keyed by func_110124_au and dropped on logout, so each
 * tick can compare slot 40 and indices 0 to 35 with how they looked at the end of the previous
 * handled tick. onPlayerTick detects slot 40 changing from a non-target to a TARGET_ITEMS stack,
 * chooses the index to trade with, writes both stacks, calls func_70296_d and func_75142_b, and
 * rebuilds the record. Every other handled tick only rebuilds the record, through
 * findFirstWeaponSlot, lastOffhand and recordWeaponSlots. isTargetWeapon is the one membership
 * test behind all three checks.
 */
package efw.events;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * On each END tick where field_72995_K is false, watches slot 40. A target weapon arriving there
 * is traded with the index among 0 to 35 it left, or else the last recorded weapon index.
 */
@Mod.EventBusSubscriber
public class KeyHandler {

    /**
     * Список предметов
     */
    private static final Set<ResourceLocation> TARGET_ITEMS = new HashSet<>(Arrays.asList(
            new ResourceLocation("mwc", "ak74"),
            new ResourceLocation("mwc", "m4a1"),
            new ResourceLocation("mwc", "ar15"),
            new ResourceLocation("mwc", "m16a1"),
            new ResourceLocation("mwc", "m16a4"),
            new ResourceLocation("mwc", "m38_dmr"),
            new ResourceLocation("mwc", "acr"),
            new ResourceLocation("mwc", "ngsw_r"),
            new ResourceLocation("mwc", "sig_mcx"),
            new ResourceLocation("mwc", "aac_honey_badger"),
            new ResourceLocation("mwc", "ak47"),
            new ResourceLocation("mwc", "ak15"),
            new ResourceLocation("mwc", "malyuk"),
            new ResourceLocation("mwc", "ak12_kal"),
            new ResourceLocation("mwc", "zhmash_ak12"),
            new ResourceLocation("mwc", "ak101"),
            new ResourceLocation("mwc", "kbp_9a91"),
            new ResourceLocation("mwc", "k2c1"),
            new ResourceLocation("mwc", "scar_h_cqc"),
            new ResourceLocation("mwc", "scar_l"),
            new ResourceLocation("mwc", "sig556"),
            new ResourceLocation("mwc", "cz805_bren"),
            new ResourceLocation("mwc", "arx160"),
            new ResourceLocation("mwc", "type20"),
            new ResourceLocation("mwc", "famas_f1g36c"),
            new ResourceLocation("mwc", "g11"),
            new ResourceLocation("mwc", "f2000"),
            new ResourceLocation("mwc", "steyr_aug_a1"),
            new ResourceLocation("mwc", "stg44"),
            new ResourceLocation("mwc", "m1_garand"),
            new ResourceLocation("mwc", "m1941_jonson_rifle"),
            new ResourceLocation("mwc", "g43_gewehr"),
            new ResourceLocation("mwc", "m1_carbine"),
            new ResourceLocation("mwc", "m1873"),
            new ResourceLocation("mwc", "mares_leg"),
            new ResourceLocation("mwc", "ar10_super_sass"),
            new ResourceLocation("mwc", "beowulf_50_cal"),
            new ResourceLocation("mwc", "m110_sass"),
            new ResourceLocation("mwc", "zbroyar_z10"),
            new ResourceLocation("mwc", "hk_417"),
            new ResourceLocation("mwc", "mk14_ebr"),
            new ResourceLocation("mwc", "fnfal"),
            new ResourceLocation("mwc", "g3"),
            new ResourceLocation("mwc", "springfield"),
            new ResourceLocation("mwc", "m82_barrett"),
            new ResourceLocation("mwc", "m40a6"),
            new ResourceLocation("mwc", "svd_dragunov"),
            new ResourceLocation("mwc", "vss_vintorez"),
            new ResourceLocation("mwc", "as50"),
            new ResourceLocation("mwc", "m200_intervention"),
            new ResourceLocation("mwc", "dsr1"),
            new ResourceLocation("mwc", "l96a1"),
            new ResourceLocation("mwc", "remington_700"),
            new ResourceLocation("mwc", "sv98"),
            new ResourceLocation("mwc", "krag_jorgensen"),
            new ResourceLocation("mwc", "kar98k"),
            new ResourceLocation("mwc", "mp5a5"),
            new ResourceLocation("mwc", "mp7"),
            new ResourceLocation("mwc", "p90"),
            new ResourceLocation("mwc", "mac10"),
            new ResourceLocation("mwc", "kriss_vector"),
            new ResourceLocation("mwc", "ump_45"),
            new ResourceLocation("mwc", "scorpion_evo_a1"),
            new ResourceLocation("mwc", "sig_mpx"),
            new ResourceLocation("mwc", "fmg9"),
            new ResourceLocation("mwc", "uzi"),
            new ResourceLocation("mwc", "s7_10_tricun"),
            new ResourceLocation("mwc", "apc9"),
            new ResourceLocation("mwc", "pp91_kedr"),
            new ResourceLocation("mwc", "origin12"),
            new ResourceLocation("mwc", "saiga12"),
            new ResourceLocation("mwc", "spas_12"),
            new ResourceLocation("mwc", "m1014"),
            new ResourceLocation("mwc", "supernova"),
            new ResourceLocation("mwc", "remington870"),
            new ResourceLocation("mwc", "ks23"),
            new ResourceLocation("mwc", "m1897"),
            new ResourceLocation("mwc", "hs12"),
            new ResourceLocation("mwc", "mp43e"),
            new ResourceLocation("mwc", "browning_auto_5"),
            new ResourceLocation("mwc", "ssg_08"),
            new ResourceLocation("mwc", "m1928_thompson"),
            new ResourceLocation("mwc", "glock_18c"),
            new ResourceLocation("mwc", "python"),
            new ResourceLocation("mwc", "taurus_raging_hunter"),
            new ResourceLocation("mwc", "sw_500_magnum"),
            new ResourceLocation("mwc", "chiappa_rhino"),
            new ResourceLocation("mwc", "aps"),
            new ResourceLocation("mwc", "makarov_pm"),
            new ResourceLocation("mwc", "desert_eagle"),
            new ResourceLocation("mwc", "glock_19"),
            new ResourceLocation("mwc", "fiveseven"),
            new ResourceLocation("mwc", "m9a1"),
            new ResourceLocation("mwc", "p226"),
            new ResourceLocation("mwc", "mp443"),
            new ResourceLocation("mwc", "vp70"),
            new ResourceLocation("mwc", "m17"),
            new ResourceLocation("mwc", "sccy_cpx_2"),
            new ResourceLocation("mwc", "hk_p12"),
            new ResourceLocation("mwc", "mas_21"),
            new ResourceLocation("mwc", "g2_contender"),
            new ResourceLocation("mwc", "m712"),
            new ResourceLocation("mwc", "m1911"),
            new ResourceLocation("mwc", "browning_hi_power")
    ));

    /**
     * State last seen for one player. lastOffhand holds the empty constant or a func_77946_l
     * result, not the stack read from slot 40. lastMainWeaponSlot is -1 until a target weapon is
     * found in indices 0 to 35. lastWeaponSlots marks the indices that held a target weapon at the
     * end of the last handled tick.
     */
    private static class PlayerData {
        ItemStack lastOffhand = ItemStack.field_190927_a;
        int lastMainWeaponSlot = -1;
        boolean[] lastWeaponSlots = new boolean[36];
    }
    /**
     * One entry per func_110124_au value, created on that player's first handled tick and removed
     * when that player logs out.
     */
    private static final Map<UUID, PlayerData> DATA = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Without this removal DATA would keep an entry for every player who ever joined; on the
        // next login computeIfAbsent seeds a fresh record from the inventory.
        DATA.remove(event.player.func_110124_au());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        EntityPlayer player = event.player;
        // Only the side where field_72995_K is false keeps state; the other side returns before
        // DATA is touched, so no record is created there.
        if (player.field_70170_p.field_72995_K) return;

        UUID uuid = player.func_110124_au();
        PlayerData d = DATA.computeIfAbsent(uuid, k -> {
            PlayerData pd = new PlayerData();
            // Seeding lastOffhand from the current slot 40, instead of keeping the PlayerData
            // default, makes the first tick compare slot 40 with its own contents rather than with
            // the empty constant.
            pd.lastOffhand = player.field_71071_by.func_70301_a(40).func_77946_l();
            // Can store -1 when no target weapon is in 0 to 35; the range check in the trade
            // branch then rejects it until a weapon is seen there.
            pd.lastMainWeaponSlot = findFirstWeaponSlot(player);
            return pd;
        });

        // слот 40 — вторая рука
        ItemStack currentOffhand = player.field_71071_by.func_70301_a(40);

        // wasWeapon tests the value saved at the end of the previous handled tick, so the branch
        // below is entered only when that value was not a target weapon and slot 40 now is; a
        // weapon that stays in slot 40 is not traded again.
        boolean nowWeapon = isTargetWeapon(currentOffhand);
        boolean wasWeapon = isTargetWeapon(d.lastOffhand);

        if (nowWeapon && !wasWeapon) {
            // Fallback when the scan finds no vacated index; e.g. if last tick only index 4 held a
            // weapon and it still does, prevSlot stays lastMainWeaponSlot, which is then 4.
            int prevSlot = d.lastMainWeaponSlot;
            // The weapon came from an index that held one on the last tick and holds none now.
            // Example: with weapons at 0 and 3 and the one from 3 moved, that is index 3.
            for (int i = 0; i < 36; i++) {
                // A flagged index that now holds some other, non-target item also matches, and
                // that item is what moves to slot 40.
                if (d.lastWeaponSlots[i] && !isTargetWeapon(player.field_71071_by.func_70301_a(i))) {
                    prevSlot = i;
                    break;
                }
            }
            // Rejects the -1 kept when no weapon was ever seen in 0 to 35; the trade is then
            // skipped and the record is rebuilt as on any other tick.
            if (prevSlot >= 0 && prevSlot < 36) {
                ItemStack prevStack = player.field_71071_by.func_70301_a(prevSlot);
                // Example: if index 3 held the weapon last tick and func_190926_b is true for it
                // now, prevSlot is 3, slot 40 gets the empty constant and index 3 gets weaponCopy.
                ItemStack prevCopy = prevStack.func_190926_b() ? ItemStack.field_190927_a : prevStack.func_77946_l();
                ItemStack weaponCopy = currentOffhand.func_77946_l();

                // Both values were computed before this first func_70299_a call, so writing slot
                // 40 cannot change what goes into prevSlot.
                player.field_71071_by.func_70299_a(40, prevCopy);
                player.field_71071_by.func_70299_a(prevSlot, weaponCopy);

                player.field_71071_by.func_70296_d();
                player.field_71069_bz.func_75142_b();

                // Read back from slot 40 rather than from currentOffhand, which still refers to
                // the stack fetched before the trade.
                d.lastOffhand = player.field_71071_by.func_70301_a(40).func_77946_l();
                d.lastMainWeaponSlot = prevSlot;
                recordWeaponSlots(player, d);
                // Returning skips the update below, which would set lastOffhand from that stale
                // currentOffhand and lastMainWeaponSlot from findFirstWeaponSlot; e.g. with
                // another weapon at index 1 and prevSlot 5, it would record 1, not 5.
                return;
            }
        }

        int found = findFirstWeaponSlot(player);
        // A -1 result leaves the old index in place, e.g. while the only weapon sits in slot 40,
        // so a later trade still has an index to fall back on.
        if (found >= 0) {
            d.lastMainWeaponSlot = found;
        }
        // Together with recordWeaponSlots below this forms the record the next tick compares
        // against; when func_190926_b is true the empty constant is stored instead of a
        // func_77946_l result.
        d.lastOffhand = currentOffhand.func_190926_b() ? ItemStack.field_190927_a : currentOffhand.func_77946_l();
        recordWeaponSlots(player, d);
    }

    /**
     * False for a stack where func_190926_b is true or whose item has no registry name; otherwise
     * true only when that ResourceLocation, namespace and path alike, is in TARGET_ITEMS.
     */
    private static boolean isTargetWeapon(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        Item item = stack.func_77973_b();
        ResourceLocation id = item.getRegistryName();
        return id != null && TARGET_ITEMS.contains(id);
    }

    /**
     * Scans indices 0 to 35 upward and returns the lowest one holding a target weapon, or -1; e.g.
     * weapons at 7 and 2 give 2. Slot 40 is outside the range, so a weapon there alone gives -1.
     */
    private static int findFirstWeaponSlot(EntityPlayer player) {
        for (int i = 0; i < 36; i++) {
            ItemStack s = player.field_71071_by.func_70301_a(i);
            if (isTargetWeapon(s)) return i;
        }
        return -1;
    }

    private static void recordWeaponSlots(EntityPlayer player, PlayerData d) {
        // Rewrites all 36 flags on each call, so they describe only the inventory at the latest
        // call; both paths through onPlayerTick end with it.
        for (int i = 0; i < 36; i++) {
            d.lastWeaponSlots[i] = isTargetWeapon(player.field_71071_by.func_70301_a(i));
        }
    }
}

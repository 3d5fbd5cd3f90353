/*
 * Decides each END tick where field_72995_K is false between three cases, from whether
 * func_184614_ca is in TARGET_ITEMS and whether HIDDEN_OFFHAND is present in persisted(player):
 * store slot 40 and clear it, move out a stack newly put in slot 40, or put the stored stack back.
 * The stored stack lives in NBT, while PREV_SLOT holds in memory the index findSlotOfItem returned
 * at storing time, used only as the destination for those later arrivals. Every branch that writes
 * the inventory ends with syncInventory. Since PREV_SLOT is not saved, while a key from before a
 * restart remains, arrivals in slot 40 go to func_71019_a.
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
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * While the main hand holds an item from TARGET_ITEMS, keeps slot 40 empty. Its first content is
 * stored in the player's saved data and put back once the main hand holds something else and slot
 * 40 is empty.
 */
@Mod.EventBusSubscriber
public class OffhandWeaponBlock {

    /**
     * Список предметов, при удержании которых в основной руке вторая рука блокируется
     */
    private static final Set<ResourceLocation> TARGET_ITEMS = new HashSet<>(Arrays.asList(
            new ResourceLocation("paraglider", "paraglider"),
            new ResourceLocation("mwc", "m67frag"),
            new ResourceLocation("mwc", "impactgrenade"),
            new ResourceLocation("mwc", "m18white"),
            new ResourceLocation("mwc", "gasgrenade"),
            new ResourceLocation("mwc", "flash"),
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
     * This key being present in the player's PlayerPersisted data marks the offhand as hidden, so
     * the stack is saved with the player and outlives a restart or a respawn. Only non-empty stacks
     * are ever stored, and the key is removed only when the stack is given back.
     */
    private static final String HIDDEN_OFFHAND = "efwHiddenOffhand";
    /**
     * Index into field_70462_a, or -1 when findSlotOfItem found no match; an entry is written when
     * a stack is stored and removed when it is restored.
     */
    private static final Map<UUID, Integer> PREV_SLOT = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        EntityPlayer player = event.player;
        if (player.field_70170_p.field_72995_K) return;

        ItemStack mainHand = player.func_184614_ca();
        // Both hands are read once here; the writes later in this tick do not change these locals.
        ItemStack offhand = player.field_71071_by.func_70301_a(40);
        boolean holdingWeapon = isTargetWeapon(mainHand);

        if (holdingWeapon) {
            // Each persisted(player) call returns the PlayerPersisted compound, creating it first
            // if absent, so the key test and the writes below reach the saved data.
            if (!persisted(player).func_74764_b(HIDDEN_OFFHAND)) {
                // When func_190926_b is true for slot 40 nothing is written, so the key stays
                // absent and an item placed there on a later tick is stored rather than moved out.
                if (!offhand.func_190926_b()) {
                    // The func_77955_b result is stored under HIDDEN_OFFHAND and rebuilt with new
                    // ItemStack in the restore branch below.
                    persisted(player).func_74782_a(HIDDEN_OFFHAND, offhand.func_77955_b(new NBTTagCompound()));
                    // Taken before slot 40 is cleared, with offhand as the value findSlotOfItem
                    // matches against.
                    PREV_SLOT.put(player.func_110124_au(), findSlotOfItem(player, offhand));
                    // Cleared only after both HIDDEN_OFFHAND and PREV_SLOT have been written.
                    player.field_71071_by.func_70299_a(40, ItemStack.field_190927_a);
                    syncInventory(player);
                }
            } else {
                // An item placed in slot 40 while the offhand is hidden is moved out, not stored.
                // The stack already stored under HIDDEN_OFFHAND stays as it is.
                if (!offhand.func_190926_b()) {
                    Integer prevSlot = PREV_SLOT.get(player.func_110124_au());
                    // A null entry (nothing recorded, as after a restart), -1, and any index at or
                    // past field_70462_a.size() all fail this check, and the stack goes to
                    // func_71019_a.
                    if (prevSlot != null && prevSlot >= 0 && prevSlot < player.field_71071_by.field_70462_a.size()) {
                        ItemStack prevStack = player.field_71071_by.func_70301_a(prevSlot);
                        // An occupied index is never overwritten: e.g. if index 4 was recorded and
                        // func_190926_b is false there now, the stack goes to func_71019_a
                        // instead.
                        if (prevStack.func_190926_b()) {
                            player.field_71071_by.func_70299_a(prevSlot, offhand.func_77946_l());
                        } else {
                            player.func_71019_a(offhand.func_77946_l(), false);
                        }
                    } else {
                        player.func_71019_a(offhand.func_77946_l(), false);
                    }
                    // Runs after either destination, so slot 40 is set to the empty constant
                    // whenever func_190926_b was false for it in this branch.
                    player.field_71071_by.func_70299_a(40, ItemStack.field_190927_a);
                    syncInventory(player);
                }
            }
        } else {
            // If slot 40 is occupied here, the stored stack stays under HIDDEN_OFFHAND and the
            // check repeats every tick; holding a target item again instead sends that slot 40
            // stack through the move-out branch above.
            if (offhand.func_190926_b() && persisted(player).func_74764_b(HIDDEN_OFFHAND)) {
                // The stored stack and PREV_SLOT are cleared together, so the next hide records a
                // fresh index.
                ItemStack stored = new ItemStack(persisted(player).func_74775_l(HIDDEN_OFFHAND));
                // Removed only after the stored compound was read on the line above.
                persisted(player).func_82580_o(HIDDEN_OFFHAND);
                PREV_SLOT.remove(player.func_110124_au());
                // The key and the PREV_SLOT entry are cleared even when func_190926_b is true for
                // the rebuilt stack, so such an entry is dropped instead of being retried every
                // tick.
                if (!stored.func_190926_b()) {
                    player.field_71071_by.func_70299_a(40, stored);
                    syncInventory(player);
                }
            }
        }
    }

    /**
     * Forge saves getEntityData with the player and copies its PlayerPersisted compound to the
     * player after a respawn. The compound is attached before it is returned.
     */
    private static NBTTagCompound persisted(EntityPlayer player) {
        // func_74782_a runs only when func_74764_b finds no PlayerPersisted key, so an existing
        // compound and its other keys are left in place.
        if (!player.getEntityData().func_74764_b("PlayerPersisted")) {
            player.getEntityData().func_74782_a("PlayerPersisted", new NBTTagCompound());
        }
        return player.getEntityData().func_74775_l("PlayerPersisted");
    }

    /**
     * Same test as in KeyHandler, but against this class's set, which also lists ids KeyHandler
     * lacks, such as paraglider:paraglider and mwc:m67frag.
     */
    private static boolean isTargetWeapon(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        Item item = stack.func_77973_b();
        ResourceLocation id = item.getRegistryName();
        return id != null && TARGET_ITEMS.contains(id);
    }

    /**
     * Scans field_70462_a indices upward and returns the first i for which func_77989_b(target,
     * func_70301_a(i)) is true, or -1; e.g. matches at 3 and 9 give 3.
     */
    private static int findSlotOfItem(EntityPlayer player, ItemStack target) {
        for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
            if (ItemStack.func_77989_b(target, player.field_71071_by.func_70301_a(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Used after each inventory write in onPlayerTick; the same two calls, in the same order,
     * follow the trade in KeyHandler.
     */
    private static void syncInventory(EntityPlayer player) {
        player.field_71071_by.func_70296_d();
        player.field_71069_bz.func_75142_b();
    }
}

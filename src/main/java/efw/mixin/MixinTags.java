/*
 * Cancels a reload at the start of WeaponReloadAspect.processLoadPermit when a real survival-mode
 * player carries no magazine compatible with the weapon. The handler returns early and lets the
 * original method run in several cases: the instance or weapon is null, the owner is not a player
 * or is a FakePlayer, the player is not in survival, or the weapon has no magazine attachments.
 * Only when every check passes and the inventory scan finds nothing does it mark the permit DENIED
 * and cancel.
 */
package efw.mixin;

import com.paneedah.mwc.instancing.PlayerWeaponInstance;
import com.paneedah.weaponlib.CompatibleAttachment;
import com.paneedah.weaponlib.ItemMagazine;
import com.paneedah.weaponlib.Weapon;
import com.paneedah.weaponlib.WeaponReloadAspect;
import com.paneedah.weaponlib.state.Permit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.GameType;
import net.minecraftforge.common.util.FakePlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects into {@link WeaponReloadAspect#processLoadPermit}.
 * Checks to see if any compatible magazines are in the player's inventory
 * before allowing the player to reload the weapon.
 */
@Mixin(WeaponReloadAspect.class)
public class MixinTags {

    /**
     * Injecting at HEAD with cancellable set lets this handler stop the original method before any
     * of its body runs.
     */
    @Inject(method = "processLoadPermit", at = @At("HEAD"), cancellable = true, remap = false)
    private void injectProcessLoadPermit(WeaponReloadAspect.LoadPermit permit, PlayerWeaponInstance instance, CallbackInfo ci) {
        if (instance == null || instance.getWeapon() == null) {
            return;
        }
        if (!(instance.getPlayer() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) instance.getPlayer();
        if (player == null || player instanceof FakePlayer) {
            return;
        }
        //The magazine check only applies to players in survival mode.
        boolean isSurvival = true;
        // If this flag is set, the player counts as not in survival without asking the server.
        // Otherwise, when a server is reachable, the game type of its interaction manager decides.
        // With no server, the player stays in survival.
        if (player.field_71075_bZ.field_75098_d) {
            isSurvival = false;
        } else if (player.func_184102_h() != null) {
            PlayerInteractionManager playerInteractionManager = player.func_184102_h().func_184103_al()
                .func_177451_a(player.func_110124_au()).field_71134_c;
            if (playerInteractionManager.func_73081_b() != GameType.SURVIVAL) {
                isSurvival = false;
            }
        }
        if (!isSurvival) {
            return;
        }
        Weapon weapon = instance.getWeapon();
        List<ItemMagazine> compatibleMags = new ArrayList<>();
        // Compatible attachments of every category are filtered down to ItemMagazine instances;
        // bullets and other parts never count as a match.
        for (CompatibleAttachment<Weapon> att : weapon.getCompatibleAttachments().values()) {
            if (att.getAttachment() instanceof ItemMagazine) {
                compatibleMags.add((ItemMagazine) att.getAttachment());
            }
        }
        if (compatibleMags.isEmpty()) {
            return;
        }
        boolean found = false;
        // The scan stops at the first stack whose item is one of the compatible magazine objects.
        // Stack size and any ammo inside are not checked.
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (stack == null || !(stack.func_77973_b() instanceof ItemMagazine)) {
                continue;
            }
            ItemMagazine mag = (ItemMagazine) stack.func_77973_b();
            if (compatibleMags.contains(mag)) {
                found = true;
                break;
            }
        }
        if (found) {
            return;
        }
        // Because the original body never runs after cancel, the DENIED status is the outcome
        // callers see.
        permit.setStatus(Permit.Status.DENIED);
        ci.cancel();
    }

}

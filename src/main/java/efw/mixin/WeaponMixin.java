/*
 * Replaces the client-side tooltip method of Weapon with one that lists damage, fire rate,
 * installed non-default attachments, the loaded cartridge or magazine with ammo counts, the skin,
 * and compatible ammunition. It reads the weapon's instance state from the stack through
 * Tags.getInstance. A single pass over the active attachments sorts each one into a bucket, and
 * lines are then emitted in a fixed order into a local list. That list is appended to the tooltip
 * at the end. Holding left shift replaces the hint line with a capacity-sorted list of compatible
 * magazines.
 */
package efw.mixin;

import com.paneedah.mwc.instancing.PlayerWeaponInstance;
import com.paneedah.mwc.instancing.Tags;
import com.paneedah.mwc.proxies.ClientProxy;
import com.paneedah.weaponlib.AttachmentCategory;
import com.paneedah.weaponlib.CompatibleAttachment;
import com.paneedah.weaponlib.ItemAttachment;
import com.paneedah.weaponlib.ItemBullet;
import com.paneedah.weaponlib.ItemMagazine;
import com.paneedah.weaponlib.Weapon;
import com.paneedah.weaponlib.config.BalancePackManager;

import dev.redstudio.redcore.utils.DecimalUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Weapon.class)
public abstract class WeaponMixin {

    @Shadow(remap = true)
    protected Weapon.Builder builder;

    @SideOnly(Side.CLIENT)
    @Overwrite(remap = true)
    public void func_77624_a(ItemStack itemStack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Labels print red, values yellow and the shift hint gold.
        TextFormatting labelColor = TextFormatting.RED;
        TextFormatting valueColor = TextFormatting.YELLOW;
        TextFormatting hintColor = TextFormatting.GOLD;

        // The instance is resolved from the stack's tags and later supplies the current ammo count
        // for the Cartridge and Magazine lines.
        PlayerWeaponInstance playerWeaponInstance = Tags.getInstance(itemStack, PlayerWeaponInstance.class);
        List<String> tooltipLines = new ArrayList<>();
        // A mixin class cannot be cast straight to its target type at compile time; going through
        // Object lets this, which is the Weapon at runtime, be used as one.
        Weapon weapon = (Weapon) (Object) this;

        // Damage comes from the balance pack and is truncated, not rounded, to two decimals, e.g.
        // 7.456 shows as 7.45.
        tooltipLines.add(labelColor + "Base Damage: " + valueColor + DecimalUtils.truncateDecimalPlaces(BalancePackManager.getNetGunDamage(weapon), 2));
        float firerate = BalancePackManager.getFirerate(weapon) * 100;
        // The firerate is first scaled by 100. For example, 0.5 becomes 50, which shows as 50/100
        // with (int) 50 * 12 = 600 RPM.
        tooltipLines.add(labelColor + "Base Firerate: " + valueColor + Math.round(firerate) + "/100" + " (" + (int) firerate * 12 + "RPM)");

        List<ItemAttachment> modifications = new ArrayList<>();
        List<ItemAttachment> attachments = new ArrayList<>();
        // The lambda below cannot reassign locals, so the single-valued slots are held in
        // AtomicReference holders that it can set.
        final AtomicReference<ItemBullet> cartridgeRef = new AtomicReference<>();
        final AtomicReference<ItemMagazine> magazineRef = new AtomicReference<>();
        final AtomicReference<ItemAttachment> skinRef = new AtomicReference<>();
        // Active attachments are resolved against the client's own player taken from
        // ClientProxy.MC, not a player passed in.
        weapon.getActiveAttachments(ClientProxy.MC.field_71439_g, itemStack).forEach(compatibleAttachment -> {
            ItemAttachment attachment = compatibleAttachment.getAttachment();
            // Default attachments are left out, so only non-default parts are listed. For bullets,
            // magazines and skins, a later match overwrites an earlier one.
            if(compatibleAttachment.isDefault()) return;

            // Bullets and magazines are checked before categories. A skin goes on the Skin line,
            // scope, silencer, laser and grip under Attachments, and everything else under
            // Modifications.
            if(attachment instanceof ItemBullet) cartridgeRef.set((ItemBullet) attachment);
            else if(attachment instanceof ItemMagazine) magazineRef.set((ItemMagazine) attachment);
            else if(attachment.getCategory() == AttachmentCategory.SKIN) skinRef.set(attachment);
            else if(attachment.getCategory() == AttachmentCategory.SCOPE || attachment.getCategory() == AttachmentCategory.SILENCER
                    || attachment.getCategory() == AttachmentCategory.LASER || attachment.getCategory() == AttachmentCategory.GRIP) {
                attachments.add(attachment);
            } else modifications.add(attachment);
        });

        // A section header is written only when its bucket has entries. Each name is localized
        // through I18n using the unlocalized name plus ".name".
        if(!modifications.isEmpty()) {
            tooltipLines.add(labelColor + "Modifications:");
            modifications.forEach(c -> tooltipLines.add(valueColor + I18n.func_135052_a(c.func_77658_a() + ".name")));
        }

        if(!attachments.isEmpty()) {
            tooltipLines.add(labelColor + "Attachments:");
            attachments.forEach(c -> tooltipLines.add(valueColor + I18n.func_135052_a(c.func_77658_a() + ".name")));
        }

        ItemBullet currentCartridge = cartridgeRef.get();
        ItemMagazine currentMagazine = magazineRef.get();
        ItemAttachment currentSkin = skinRef.get();

        if (currentCartridge != null) {
            // A cartridge takes precedence: if both a bullet and a magazine were found, only the
            // Cartridge line appears. Its maximum is the weapon's ammo capacity rather than a
            // magazine's.
            tooltipLines.add(labelColor + "Cartridge: " + valueColor + I18n.func_135052_a(currentCartridge.func_77658_a() + ".name")
                    + " (" + playerWeaponInstance.getAmmo() + "/" + playerWeaponInstance.getWeapon().getAmmoCapacity() + ")");
        } else if (currentMagazine != null) {
            tooltipLines.add(labelColor + "Magazine: " + valueColor + I18n.func_135052_a(currentMagazine.func_77658_a() + ".name")
                    + " (" + playerWeaponInstance.getAmmo() + "/" + currentMagazine.getCapacity() + ")");
        }

        if (currentSkin != null) {
            tooltipLines.add(labelColor + "Skin: " + valueColor + I18n.func_135052_a(currentSkin.func_77658_a() + ".name"));
        }

        // Only the first BULLET-category attachment that is an ItemBullet is shown, in the order
        // getCompatibleAttachments returns them; with none, no line is added.
        weapon.getCompatibleAttachments(AttachmentCategory.BULLET).stream()
                .map(CompatibleAttachment::getAttachment)
                .filter(ItemBullet.class::isInstance)
                .map(ItemBullet.class::cast)
                .findFirst()
                .ifPresent(bullet -> tooltipLines.add(labelColor + "Compatible Cartridge: " + valueColor + I18n.func_135052_a(bullet.func_77658_a() + ".name")));
        // Left shift is polled directly when the tooltip is built, independent of the tooltip flag
        // argument.
        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            tooltipLines.add(labelColor + "Compatible Magazines:");
            // Magazines are listed in ascending capacity. Ties keep stream order, since sorted is
            // stable on ordered streams.
            weapon.getCompatibleAttachments(AttachmentCategory.MAGAZINE).stream()
                    .map(CompatibleAttachment::getAttachment)
                    .filter(ItemMagazine.class::isInstance)
                    .map(ItemMagazine.class::cast)
                    .sorted(Comparator.comparingInt(ItemMagazine::getCapacity))
                    .forEach(mag -> tooltipLines.add(valueColor + I18n.func_135052_a(mag.func_77658_a() + ".name")));
        } else {
            tooltipLines.add(hintColor + "Press left shift to see compatible magazines");
        }

        // Lines are collected locally and appended in one call, so they follow whatever the
        // tooltip list already held.
        tooltip.addAll(tooltipLines);
    }
}

// Stand-in for Modern Warfare Cubed: a weapon stack in a player's hands: its loaded rounds and installed attachments.
package com.paneedah.mwc.instancing;

import java.util.ArrayList;
import java.util.List;

import com.paneedah.weaponlib.CompatibleAttachment;
import com.paneedah.weaponlib.Weapon;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class PlayerWeaponInstance extends PlayerItemInstance {
	private final List<CompatibleAttachment<Weapon>> active = new ArrayList<>();
	private int ammo;

	public PlayerWeaponInstance(EntityLivingBase player, ItemStack itemStack) {
		super(player, itemStack);
		for (CompatibleAttachment<Weapon> c : getWeapon().getCompatibleAttachments().values())
			if (c.isDefault())
				active.add(c);
	}

	public Weapon getWeapon() {
		return (Weapon) itemStack.func_77973_b();
	}

	public int getAmmo() {
		return ammo;
	}

	public List<CompatibleAttachment<Weapon>> getActiveAttachments() {
		return active;
	}
}

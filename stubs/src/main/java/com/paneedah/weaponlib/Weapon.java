// Stand-in for Modern Warfare Cubed (weaponlib): a weapon item made from its Builder: the attachments it accepts,
// its ammo capacity, damage and fire rate. The attachments active on a stack are those of the stack's weapon
// instance, or the default ones when it has none.
package com.paneedah.weaponlib;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.paneedah.mwc.instancing.PlayerWeaponInstance;
import com.paneedah.mwc.instancing.Tags;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class Weapon extends net.minecraft.item.Item {
	protected Builder builder;

	public Weapon(Builder builder) {
		this.builder = builder;
		func_77625_d(1);
	}

	public Map<ItemAttachment<Weapon>, CompatibleAttachment<Weapon>> getCompatibleAttachments() {
		return builder.compatible;
	}

	public Collection<CompatibleAttachment<Weapon>> getCompatibleAttachments(AttachmentCategory category) {
		List<CompatibleAttachment<Weapon>> found = new ArrayList<>();
		for (CompatibleAttachment<Weapon> c : builder.compatible.values())
			if (c.getAttachment().getCategory() == category)
				found.add(c);
		return found;
	}

	public Collection<CompatibleAttachment<Weapon>> getActiveAttachments(EntityLivingBase player, ItemStack stack) {
		PlayerWeaponInstance instance = Tags.getInstance(stack, PlayerWeaponInstance.class);
		if (instance != null)
			return instance.getActiveAttachments();
		List<CompatibleAttachment<Weapon>> defaults = new ArrayList<>();
		for (CompatibleAttachment<Weapon> c : builder.compatible.values())
			if (c.isDefault())
				defaults.add(c);
		return defaults;
	}

	public float builderDamage() {
		return builder.damage;
	}

	public float builderFireRate() {
		return builder.fireRate;
	}

	public int getAmmoCapacity() {
		return builder.ammoCapacity;
	}

	public static class Builder {
		final Map<ItemAttachment<Weapon>, CompatibleAttachment<Weapon>> compatible = new LinkedHashMap<>();
		int ammoCapacity;
		float damage;
		float fireRate;

		public Builder withAmmoCapacity(int capacity) {
			this.ammoCapacity = capacity;
			return this;
		}

		public Builder withSpawnEntityDamage(float damage) {
			this.damage = damage;
			return this;
		}

		public Builder withFireRate(float fireRate) {
			this.fireRate = fireRate;
			return this;
		}

		public Builder withCompatibleAttachment(ItemAttachment<Weapon> attachment, boolean isDefault) {
			compatible.put(attachment, new CompatibleAttachment<>(attachment, isDefault));
			return this;
		}

		public Weapon build() {
			return new Weapon(this);
		}
	}
}

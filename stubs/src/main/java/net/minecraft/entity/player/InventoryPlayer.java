// Stand-in for Minecraft 1.12.2: a player's inventory: slots 0-35 main (0-8 the hotbar), 36-39 armor, 40 the offhand.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	public int field_70461_c;
	public final EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer player) {
		this.field_70458_d = player;
	}

	public int func_70302_i_() {
		return 41;
	}

	private NonNullList<ItemStack> listOf(int slot) {
		return slot < 36 ? field_70462_a : slot < 40 ? field_70460_b : field_184439_c;
	}

	private int indexOf(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	public ItemStack func_70301_a(int slot) {
		return slot < 0 || slot >= 41 ? ItemStack.field_190927_a : listOf(slot).get(indexOf(slot));
	}

	public void func_70299_a(int slot, ItemStack stack) {
		listOf(slot).set(indexOf(slot), stack);
	}

	public ItemStack func_70448_g() {
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
	}

	/**
	 * Puts the whole stack in the first empty main slot and never merges it with a matching stack,
	 * unlike Minecraft.
	 */
	public boolean func_70441_a(ItemStack stack) {
		for (int i = 0; i < 36; i++)
			if (field_70462_a.get(i).func_190926_b()) {
				field_70462_a.set(i, stack);
				return true;
			}
		return false;
	}

	public void func_70296_d() {
	}
}

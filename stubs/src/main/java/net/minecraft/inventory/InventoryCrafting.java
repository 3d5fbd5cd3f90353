// Stand-in for Minecraft 1.12.2: a crafting grid.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryCrafting {
	private final NonNullList<ItemStack> stacks;

	public InventoryCrafting(Container container, int width, int height) {
		this.stacks = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
	}

	public int func_70302_i_() {
		return stacks.size();
	}

	public ItemStack func_70301_a(int index) {
		return stacks.get(index);
	}

	/**
	 * Unlike Minecraft, never tells the container the grid changed.
	 */
	public void func_70299_a(int index, ItemStack stack) {
		stacks.set(index, stack);
	}
}

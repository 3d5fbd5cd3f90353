// Stand-in for Minecraft 1.12.2 with Forge: the crafting result slot. Taking the result uses up one of each
// ingredient, and an ingredient's container item takes its place in the grid (or goes to the player when the
// slot still holds something).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotCrafting {
	private final InventoryCrafting craftMatrix;

	public SlotCrafting(EntityPlayer player, InventoryCrafting craftMatrix) {
		this.craftMatrix = craftMatrix;
	}

	public ItemStack func_190901_a(EntityPlayer player, ItemStack result) {
		for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
			ItemStack ingredient = craftMatrix.func_70301_a(i);
			if (ingredient.func_190926_b())
				continue;
			ItemStack remaining = ingredient.func_77973_b().hasContainerItem(ingredient) ? ingredient.func_77973_b().getContainerItem(ingredient) : ItemStack.field_190927_a;
			ingredient.func_190918_g(1);
			if (remaining.func_190926_b())
				continue;
			if (ingredient.func_190926_b())
				craftMatrix.func_70299_a(i, remaining);
			else if (!player.field_71071_by.func_70441_a(remaining))
				player.func_71019_a(remaining, false);
		}
		return result;
	}
}

// Stand-in for Minecraft 1.12.2: a creative inventory tab.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
	public static final CreativeTabs field_78030_b = plain("buildingBlocks");
	public static final CreativeTabs field_78026_f = plain("tools");
	public static final CreativeTabs field_78039_h = plain("food");
	public static final CreativeTabs field_78035_l = plain("materials");
	public static final CreativeTabs field_78040_i = plain("tools2");

	/**
	 * Label ignored and tab not registered, unlike Minecraft.
	 */
	public CreativeTabs(String label) {
	}

	private static CreativeTabs plain(String label) {
		return new CreativeTabs(label) {
			@Override
			public ItemStack func_78016_d() {
				return ItemStack.field_190927_a;
			}
		};
	}

	public abstract ItemStack func_78016_d();

	/**
	 * Image name ignored.
	 */
	public CreativeTabs func_78025_a(String image) {
		return this;
	}
}

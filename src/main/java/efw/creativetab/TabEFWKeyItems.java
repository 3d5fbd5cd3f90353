/*
 * Mod element that builds the creative tab for key items in initElements. The tab shows a single
 * ItemKeyCard stack as its icon and has a search bar.
 */
package efw.creativetab;

import efw.ElementsEfwMod;
import efw.item.ItemKeyCard;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class TabEFWKeyItems extends ElementsEfwMod.ModElement {
	/**
	 * Stays null until initElements runs, so any code that reads it earlier gets null.
	 */
	public static CreativeTabs tab;

	public TabEFWKeyItems(ElementsEfwMod instance) {
		super(instance, 195);

	}

	@Override
	public void initElements() {
		tab = new CreativeTabs("tabefw_key_items") {
			@SideOnly(Side.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(ItemKeyCard.block, (int) (1));
			}

			@SideOnly(Side.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}

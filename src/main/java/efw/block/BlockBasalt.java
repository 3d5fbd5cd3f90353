/*
 * Registers a plain "basalt" block and its item form with the mod's element lists, and on the
 * client maps the item to its inventory model. The block supplier is added first; the item
 * supplier reads the static block field, which Forge fills from the efw:basalt object holder once
 * the block is registered.
 */
package efw.block;

import efw.ElementsEfwMod;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class BlockBasalt extends ElementsEfwMod.ModElement {
	@GameRegistry.ObjectHolder("efw:basalt")
	public static final Block block = null;
	public BlockBasalt(ElementsEfwMod instance) {
		super(instance, 161);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("basalt"));
		// The lambda defers reading block, so it must run after block registration or block would
		// still be null.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("efw:basalt", "inventory"));
	}
	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151576_e);
			func_149663_c("basalt");

			func_149672_a(SoundType.field_185851_d);
			// Mining it properly takes a pickaxe of harvest level 1 or higher.
			setHarvestLevel("pickaxe", 1);
			func_149711_c(7.0f);
			func_149752_b(2.0f);

			func_149715_a(0f);
			func_149713_g(255);
			func_149647_a(CreativeTabs.field_78030_b);;
		}
	}
}

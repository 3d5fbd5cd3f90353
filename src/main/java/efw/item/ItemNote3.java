/*
 * Defines the plain item efw:note_3 in the key-items tab. initElements queues a supplier on
 * elements.items, Forge injects the registered item into block, and registerModels, present only
 * on the client, binds metadata 0 to the inventory model of the same id.
 */
package efw.item;

import efw.ElementsEfwMod;
import efw.creativetab.TabEFWKeyItems;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class ItemNote3 extends ElementsEfwMod.ModElement {
	/**
	 * Injected by Forge after registration; it reads null before that.
	 */
	@GameRegistry.ObjectHolder("efw:note_3")
	public static final Item block = null;

	public ItemNote3(ElementsEfwMod instance) {
		super(instance, 272);
	}

	@Override
	public void initElements() {
		// The registry name must stay note_3 so it lines up with the holder and model ids.
		elements.items.add(() -> new Item().func_77655_b("note_3").setRegistryName("note_3").func_77637_a(TabEFWKeyItems.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("efw:note_3", "inventory"));
	}
}

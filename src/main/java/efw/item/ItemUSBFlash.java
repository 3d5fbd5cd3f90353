/*
 * Defines the plain item efw:usb_flash for the key-items tab. initElements adds a supplier to the
 * shared elements.items list, Forge injects the registered item into block, and registerModels
 * binds that item's inventory model on the client.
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
public class ItemUSBFlash extends ElementsEfwMod.ModElement {
	/**
	 * Holds the registered item once Forge injects it; null before then.
	 */
	@GameRegistry.ObjectHolder("efw:usb_flash")
	public static final Item block = null;

	public ItemUSBFlash(ElementsEfwMod instance) {
		super(instance, 164);
	}

	@Override
	public void initElements() {
		// The id usb_flash must match the holder and model ids, or block stays null.
		elements.items.add(() -> new Item().func_77655_b("usb_flash").setRegistryName("usb_flash").func_77637_a(TabEFWKeyItems.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("efw:usb_flash", "inventory"));
	}
}

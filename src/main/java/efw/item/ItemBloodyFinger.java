/*
 * Registers bloody_finger, a plain Item with that translation key and registry name, in the mod's
 * key-items creative tab. Despite its name, the block field holds this Item once Forge injects it.
 * The client hook maps metadata 0 to the efw:bloody_finger inventory model.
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
public class ItemBloodyFinger extends ElementsEfwMod.ModElement {
	@GameRegistry.ObjectHolder("efw:bloody_finger")
	public static final Item block = null;

	public ItemBloodyFinger(ElementsEfwMod instance) {
		super(instance, 165);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item().func_77655_b("bloody_finger").setRegistryName("bloody_finger").func_77637_a(TabEFWKeyItems.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Relies on block having been injected by Forge; it is null before item registration.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("efw:bloody_finger", "inventory"));
	}
}

/*
 * Registers mutant_leather_fragment, a plain Item placed in the same vanilla creative tab as
 * mutant_leather. Its translation key and registry name are both mutant_leather_fragment. Forge
 * injects the Item into the block field after registration, and the client hook maps metadata 0 to
 * the matching inventory model.
 */
package efw.item;

import efw.ElementsEfwMod;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class ItemMutantLeatherFragment extends ElementsEfwMod.ModElement {
	@GameRegistry.ObjectHolder("efw:mutant_leather_fragment")
	public static final Item block = null;

	public ItemMutantLeatherFragment(ElementsEfwMod instance) {
		super(instance, 351);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item().func_77655_b("mutant_leather_fragment").setRegistryName("mutant_leather_fragment").func_77637_a(CreativeTabs.field_78035_l));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Relies on Forge having injected block, which holds null until the item is registered.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("efw:mutant_leather_fragment", "inventory"));
	}
}

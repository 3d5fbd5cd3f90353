/*
 * Registers one item, weapon_blueprint, as a mod element. initElements queues a supplier that
 * builds ItemCustom, and Forge fills the static block field through the efw:weapon_blueprint
 * holder. The client model hook then binds that field to the inventory model. The item adds a gray
 * tooltip line, shows a yellow display name and serves as its own container item after crafting.
 */
package efw.item;

import efw.ElementsEfwMod;
import efw.creativetab.TabEFWKeyItems;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class ItemWeaponBlueprint extends ElementsEfwMod.ModElement {
	/**
	 * Forge replaces this null once an item registered as efw:weapon_blueprint exists, and
	 * registerModels depends on that having happened.
	 */
	@GameRegistry.ObjectHolder("efw:weapon_blueprint")
	public static final Item block = null;

	public ItemWeaponBlueprint(ElementsEfwMod instance) {
		super(instance, 120);
	}

	@Override
	public void initElements() {
		// The lambda puts off building ItemCustom until the supplier is called.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("efw:weapon_blueprint", "inventory"));
	}

	public class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			field_77777_bU = 1;
			func_77655_b("weapon_blueprint");
			// This must resolve to efw:weapon_blueprint to match the holder string, or block stays
			// null.
			setRegistryName("weapon_blueprint");
			func_77637_a(TabEFWKeyItems.tab);
			func_77642_a(this);
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack stack, IBlockState state) {
			return 1f;
		}

		@Override
		public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
			tooltip.add(TextFormatting.GRAY + "Used to craft a Weapons Workbench");
		}

		@Override
		public boolean hasContainerItem(ItemStack stack) {
			return true;
		}

		@Override
		public ItemStack getContainerItem(ItemStack itemStack) {
			return itemStack.func_77946_l();
		}

		@Override
		public String func_77653_i(ItemStack stack) {
			return TextFormatting.YELLOW + "Weapon Blueprint";
		}
	}
}

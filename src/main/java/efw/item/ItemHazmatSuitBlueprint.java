/*
 * Adds a blueprint item registered as hazmat_suit_blueprint with a fixed yellow name and a gray
 * tooltip. Through its container item, a copy is handed back whenever a recipe uses it. The
 * element queues an ItemCustom supplier, Forge injects the registered item into block, and
 * registerModels binds its inventory model to that field.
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
public class ItemHazmatSuitBlueprint extends ElementsEfwMod.ModElement {
    @GameRegistry.ObjectHolder("efw:hazmat_suit_blueprint")
    public static final Item block = null;
    
    public ItemHazmatSuitBlueprint(ElementsEfwMod instance) {
        super(instance, 120);
    }

    public void initElements() {
        // ItemCustom is an inner, non-static class, so the supplier captures this element instance
        // in order to build it.
        elements.items.add(() -> new ItemCustom());
    }
    
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("efw:hazmat_suit_blueprint", "inventory"));
    }
    
    public class ItemCustom extends Item {
        public ItemCustom() {
        	this.func_77656_e(0);
            this.field_77777_bU = 1;
            this.func_77655_b("hazmat_suit_blueprint");
            // Combined with the efw domain, this must give efw:hazmat_suit_blueprint to match the
            // object holder and the model location.
            this.setRegistryName("hazmat_suit_blueprint");
            this.func_77637_a(TabEFWKeyItems.tab);
            this.func_77642_a(this);
        }
        
        public int func_77619_b() {
            return 0;
        }
        
        public int func_77626_a(ItemStack itemstack) {
            return 0;
        }
        
        public float func_150893_a(ItemStack stack, IBlockState state) {
            return 1.0F;
        }
        
        public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag) {
            list.add(TextFormatting.GRAY + "Used to craft a Hazmat Suit");
        }
        
        /**
         * Returning true makes crafting leave getContainerItem's result in the grid, so the
         * blueprint is kept rather than used up.
         */
        public boolean hasContainerItem(ItemStack stack) {
            return true;
        }
        
        public ItemStack getContainerItem(ItemStack itemStack) {
            // The returned copy is a separate stack with the same item and data, so it does not
            // share state with the stack the recipe consumes.
            return itemStack.func_77946_l();
        }
        
        public String func_77653_i(ItemStack stack) {
            return TextFormatting.YELLOW + "Hazmat Suit Blueprint";
        }
    }
}

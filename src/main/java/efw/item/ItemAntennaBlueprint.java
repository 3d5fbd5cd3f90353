/*
 * Adds an item with the registry name antenna_blueprint whose display name and tooltip are fixed
 * strings. initElements queues a supplier that builds ItemCustom. Forge injects the registered
 * item into block through the object holder, and registerModels binds the inventory model to that
 * field.
 */
package efw.item;

import efw.ElementsEfwMod;
import efw.creativetab.TabEFWKeyItems;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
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
public class ItemAntennaBlueprint extends ElementsEfwMod.ModElement {
    /**
     * Forge fills this field after the item with id efw:antenna_blueprint is registered and leaves
     * it null before then, so registerModels relies on registration having run first.
     */
    @GameRegistry.ObjectHolder("efw:antenna_blueprint")
    public static final Item block = null;
    
    public ItemAntennaBlueprint(ElementsEfwMod instance) {
        super(instance, 372);
    }

    public void initElements() {
        // A supplier is queued rather than an instance, so no ItemCustom is constructed here.
        elements.items.add(() -> new ItemCustom());
    }
    
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("efw:antenna_blueprint", "inventory"));
    }
    
    public static class ItemCustom extends Item {
        public ItemCustom() {
        	this.func_77656_e(0);
            this.field_77777_bU = 1;
            this.func_77655_b("antenna_blueprint");
            // Together with the efw domain, this must give efw:antenna_blueprint, the id that both
            // the object holder and the model location use.
            this.setRegistryName("antenna_blueprint");
            this.func_77637_a(CreativeTabs.field_78026_f);
            this.func_77642_a(this);
            this.func_77637_a(TabEFWKeyItems.tab);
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
            list.add(TextFormatting.GRAY + "Used to craft an Antenna");
        }
        
        public String func_77653_i(ItemStack stack) {
            // A literal name with a yellow prefix is returned, so no translation lookup happens.
            return TextFormatting.YELLOW + "Antenna Blueprint";
        }
    }
}

/*
 * Adds an item built on ItemShears, named painting_picker, that calls func_77656_e(400), returns 2
 * from func_77619_b and returns a speed of 4.0 for every block state. The anonymous subclass is
 * created inside the queued supplier, and registerModels binds its inventory model through the
 * object-holder field.
 */
package efw.item;

import efw.ElementsEfwMod;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class ItemPaintingPicker extends ElementsEfwMod.ModElement {
    @GameRegistry.ObjectHolder("efw:painting_picker")
    public static final Item block = null;
    
    public ItemPaintingPicker(ElementsEfwMod instance) {
        super(instance, 395);
    }

    public void initElements() {
        elements.items.add(() -> (new ItemShears() {
            {
                    // The instance initializer runs during construction, before the chained name,
                    // registry-name and tab calls.
                    func_77656_e(400);
                }
                
                    public int func_77619_b() {
                    return 2;
                    }
                    
                    public float func_150893_a(ItemStack stack, IBlockState state) {
                    // 4.0 is returned for every state, which replaces whatever speed ItemShears
                    // would give for particular blocks.
                    return 4.0F;
                    }
                }).func_77655_b("painting_picker").setRegistryName("painting_picker").func_77637_a(CreativeTabs.field_78040_i));
    }
    
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("efw:painting_picker", "inventory"));
    }
}

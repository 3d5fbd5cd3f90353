/*
 * Adds an energy drink food that takes 32 ticks to drink and can be started on any right-click.
 * After the normal food handling it runs ProcedureEnergyDrinkFoodEaten with the drinker.
 * initElements queues its construction, Forge injects the registered item into block, and
 * registerModels binds the inventory model to that field.
 */
package efw.item;

import efw.ElementsEfwMod;
import efw.procedure.ProcedureEnergyDrinkFoodEaten;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class ItemEnergyDrink extends ElementsEfwMod.ModElement {
    @GameRegistry.ObjectHolder("efw:energy_drink")
    public static final Item block = null;
    
    public ItemEnergyDrink(ElementsEfwMod instance) {
        super(instance, 88);
    }

    public void initElements() {
        elements.items.add(() -> new ItemFoodCustom());
    }
    
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("efw:energy_drink", "inventory"));
    }
    
    public static class ItemFoodCustom extends ItemFood {
        public ItemFoodCustom() {
        	// These are ItemFood's arguments: 0 hunger restored, a 0.1 saturation modifier, and
        	// not wolf food.
        	super(0, 0.1F, false);
            this.func_77655_b("energy_drink");
            // With the efw domain, this must give efw:energy_drink, the id used by the object
            // holder and the model location.
            this.setRegistryName("energy_drink");
            this.func_77848_i();
            this.func_77637_a(CreativeTabs.field_78039_h);
            this.func_77625_d(2);
        }
        
        /**
         * DRINK gives the use the drinking animation instead of the eating one.
         */
        public EnumAction func_77661_b(ItemStack stack) {
        	return EnumAction.DRINK;
        }
        
        public int func_77626_a(ItemStack stack) {
            return 32;
        }
        public void func_77849_c(ItemStack itemStack, World world, EntityPlayer entity) {
            // super runs first, so the procedure sees the player after the default food effects,
            // and it receives only the entity key.
            super.func_77849_c(itemStack, world, entity);
            Map<String, Object> $_dependencies = new HashMap<>();
            $_dependencies.put("entity", entity);
            ProcedureEnergyDrinkFoodEaten.executeProcedure($_dependencies);
        }
        
        public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer entity, EnumHand hand) {
        	// No condition is checked before the use starts, so every right-click begins drinking
        	// and returns SUCCESS.
        	ItemStack itemstack = entity.func_184586_b(hand);
            entity.func_184598_c(hand);
                return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
        }
    }
}

/*
 * Adds a crowbar tool that, once it has been held in use for 30 ticks, looks up to 5 blocks ahead
 * and runs ProcedureCrowbarRightClickedOnBlock on any block whose registry name contains "door". A
 * right-click starts the use only when the item is off cooldown, and it then sets a 15-tick
 * cooldown. onUsingTick works out the ticks used from the 100-tick duration and stops the use at
 * the threshold. On the server it first ray-traces, fires the procedure, swings the arm and plays
 * a sound.
 */
package efw.item;

import com.google.common.collect.Sets;

import efw.ElementsEfwMod;
import efw.creativetab.TabEFWKeyItems;
import efw.procedure.ProcedureCrowbarRightClickedOnBlock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class ItemCrowbar extends ElementsEfwMod.ModElement {
    /**
     * Forge fills this field with the item registered as efw:crowbar and leaves it null until
     * then, so registerModels depends on registration.
     */
    @GameRegistry.ObjectHolder("efw:crowbar")
    public static final Item block = null;

    public ItemCrowbar(ElementsEfwMod instance) {
        super(instance, 206);
    }

    private static long lastOpenedTime = 0;
    
    public void initElements() {
        // The registry name crowbar must give efw:crowbar to match the object holder and the model
        // location.
        elements.items.add(() -> (new ItemToolCustom()).func_77655_b("crowbar").setRegistryName("crowbar").func_77637_a(TabEFWKeyItems.tab));
    }

    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("efw:crowbar", "inventory"));
    }

    private static class ItemToolCustom extends ItemTool {
        /**
         * Eleven blocks are passed to ItemTool as the set this tool is effective on.
         */
        private static final Set<Block> blocks = Sets.newHashSet(Blocks.field_150344_f, Blocks.field_150342_X, Blocks.field_150364_r, Blocks.field_150363_s, Blocks.field_150486_ae, Blocks.field_150423_aK, Blocks.field_150428_aP, Blocks.field_150440_ba, Blocks.field_150468_ap, Blocks.field_150471_bO, Blocks.field_150452_aw);
            
        protected ItemToolCustom() {
            // EnumHelper.addToolMaterial creates a CROWBAR material with harvest level 0, max uses
            // 0, efficiency 1.0, damage 1.0 and enchantability 0.
            super(EnumHelper.addToolMaterial("CROWBAR", 0, 0, 1.0F, 1.0F, 0), blocks);
            this.field_77865_bY = 1.0F;
            this.field_185065_c = -3.0F;
        }
        
        public float func_150893_a(ItemStack stack, IBlockState state) {
            Material material = state.func_185904_a();
            // The three listed materials always get field_77864_a whatever the block set says;
            // every other material falls back to ItemTool's own check.
            return material != Material.field_151575_d && material != Material.field_151585_k && material != Material.field_151582_l ? super.func_150893_a(stack, state) : this.field_77864_a;
        }
        
        public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
            // The use fails while the cooldown tracker still holds this item; otherwise the
            // 15-tick cooldown starts before the hand becomes active, so rapid clicks cannot
            // restart the pry at once.
            if (player.func_184811_cZ().func_185141_a(this))
                return new ActionResult<>(EnumActionResult.FAIL, player.func_184586_b(hand));
            player.func_184811_cZ().func_185145_a(this, 15);
            player.func_184598_c(hand);
            return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
        }
        
        public int func_77626_a(ItemStack stack) {
            return 100;
        }
        
        public EnumAction func_77661_b(ItemStack stack) {
            return EnumAction.BOW;
        }
        
        public void onUsingTick(ItemStack stack, EntityLivingBase entityLiving, int count) {
            if (!(entityLiving instanceof EntityPlayer))
                return;
            EntityPlayer player = (EntityPlayer)entityLiving;
        
            World world = player.field_70170_p;
            
            // count is the use time still remaining, so a count of 70 gives 100 - 70 = 30 used
            // ticks and triggers the check below; this threshold can only be reached while
            // func_77626_a returns more than 30.
            int usedTicks = func_77626_a(stack) - count;
            
            if (usedTicks >= 30) {
                // On the client the use only stops; the ray trace and the procedure run on the
                // server alone.
                if (world.field_72995_K) {
                    player.func_184597_cx();
                    return;
                } 
                
                RayTraceResult ray = customRayTrace(player, 5.0D);           
                // A miss, or a hit on anything other than a block, ends the use with no effect.
                if (ray == null || ray.field_72313_a != RayTraceResult.Type.BLOCK) {
                    player.func_184597_cx();
                    return;
                }
                
                BlockPos pos = ray.func_178782_a();
                IBlockState state = world.func_180495_p(pos);
                Block block = state.func_177230_c();
                
                // The match is a substring test on the full id, so minecraft:wooden_door and
                // minecraft:trapdoor both qualify, as does any modded id containing door.
                if(block.getRegistryName().toString().contains("door")){
                	int x = pos.func_177958_n();
                    int y = pos.func_177956_o();
                    int z = pos.func_177952_p();
                    Map<String, Object> $_dependencies = new HashMap<>();
                    $_dependencies.put("x", Integer.valueOf(x));
                    $_dependencies.put("y", Integer.valueOf(y));
                    $_dependencies.put("z", Integer.valueOf(z));
                    $_dependencies.put("world", world);
                    $_dependencies.put("entity", player);
                	ProcedureCrowbarRightClickedOnBlock.executeProcedure($_dependencies);    
                    
                	player.func_184609_a(player.func_184600_cs());
                    player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187730_dW, SoundCategory.PLAYERS, 1.0F, 1.0F);
                }
                
                // The use is stopped after every server attempt at 30 ticks, door or not, so the
                // procedure runs at most once per use.
                player.func_184597_cx();
                lastOpenedTime = System.currentTimeMillis();
            } 
        }
    	
        public RayTraceResult customRayTrace(EntityPlayer player, double distance) {
            Vec3d eyePos = player.func_174824_e(1.0F);
            Vec3d lookVec = player.func_70676_i(1.0F);
            
            // The look vector is scaled by distance and added to the eye position; a look of (0,
            // 0, 1) with distance 5 ends 5 blocks ahead of the eyes.
            Vec3d offset = new Vec3d(lookVec.field_72450_a * distance, lookVec.field_72448_b * distance, lookVec.field_72449_c * distance);
            Vec3d reachVec = eyePos.func_178787_e(offset);
            
            // The ray passes through liquids (the first false), and the final true can return a
            // result at the last block without a collision box instead of null, which is why the
            // caller checks the type.
            return player.field_70170_p.func_147447_a(eyePos, reachVec, false, false, true);
        }
        
        @SideOnly(Side.CLIENT)
        public String func_77653_i(ItemStack stack) {
            return TextFormatting.YELLOW + "Crowbar ";
        }
        
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
            tooltip.add(TextFormatting.GRAY + "Used to pry open locked doors");
        }
        
        public boolean showDurabilityBar(ItemStack stack) {
            return false;
        }
    }
}

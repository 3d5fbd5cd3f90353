/*
 * Sets up the painting_3 block, its ItemBlock and its inventory model, and links right-clicks to
 * GuiPainting3Gui. Registration is deferred through suppliers, and the item supplier relies on the
 * block field filled by the object holder. BlockCustom keeps a single horizontal FACING property
 * that placement sets, that rotation and mirroring transform, and that is stored as metadata. That
 * value picks which side of the cell gets a 1/16-thick slab box, and holding efw:painting_picker
 * turns a click into removal of the block.
 */
package efw.block;

import efw.EfwMod;
import efw.ElementsEfwMod;
import efw.creativetab.TabEFWKeyItems;
import efw.gui.GuiPainting3Gui;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class BlockPainting3 extends ElementsEfwMod.ModElement {

    /**
     * Filled by the object holder with the block registered as efw:painting_3; it stays null until
     * then, and the item supplier and registerModels read it.
     */
    @GameRegistry.ObjectHolder("efw:painting_3")
    public static final Block block = null;

    public BlockPainting3(ElementsEfwMod instance) {
        super(instance, 199);
    }

    @Override
    public void initElements() {
        // The block and item are created lazily through suppliers. The item supplier reads block,
        // so it has to run after the holder is filled.
        elements.blocks.add(() -> new BlockCustom().setRegistryName("painting_3"));
        elements.items.add(
                () -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Registers the inventory model efw:painting_3 for meta 0 of this block's item.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("efw:painting_3", "inventory"));
    }

    public static class BlockCustom extends Block {
        public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

        public BlockCustom() {
            super(Material.field_151594_q);
            func_149663_c("painting_3");
            func_149672_a(SoundType.field_185848_a);
            func_149711_c(999f);
            func_149752_b(100f);
            setHarvestLevel("pickaxe", 1);
            func_149715_a(0f);
            func_149713_g(0);
            func_149647_a(TabEFWKeyItems.tab);
            func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        }

        @Override
        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        @Override
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
            EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
            // In sixteenths, the height is 20/16 = 1.25 and minZ is 15/16 = 0.9375, so the north
            // slab spans z 0.9375..1 and extends above the cell.
            double height = 0.0625d * 20;
            double minZ = 0.0625d * 15;
            AxisAlignedBB box = new AxisAlignedBB(0, 0, minZ, 1, height, 1);
            switch (facing) {
                case NORTH: {
                    return box;
                }
                case SOUTH: {
                    // A point reflection in x and z moves the slab from z 0.9375..1 to z
                    // 0..0.0625.
                    return new AxisAlignedBB(
                            1 - box.field_72336_d, box.field_72338_b, 1 - box.field_72334_f,
                            1 - box.field_72340_a, box.field_72337_e, 1 - box.field_72339_c
                    );
                }
                case WEST: {
                    // The north z bounds become x 0.9375..1, and 1 minus the north x bounds gives
                    // z 0..1.
                    return new AxisAlignedBB(
                            box.field_72339_c, box.field_72338_b, 1 - box.field_72336_d,
                            box.field_72334_f, box.field_72337_e, 1 - box.field_72340_a
                    );
                }
                case EAST: {
                    // 1 minus the north z bounds gives x 0..0.0625; the north x bounds carry over
                    // as z 0..1.
                    return new AxisAlignedBB(
                            1 - box.field_72334_f, box.field_72338_b, box.field_72340_a,
                            1 - box.field_72339_c, box.field_72337_e, box.field_72336_d
                    );
                }
            }
            return box;
        }

        @Override
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, FACING);
        }

        @Override
        public IBlockState func_185499_a(IBlockState state, Rotation rot) {
            return state.func_177226_a(FACING,
                    rot.func_185831_a(state.func_177229_b(FACING)));
        }

        @Override
        public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
            return state
                    .func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
        }

        @Override
        public IBlockState func_176203_a(int meta) {
            // Maps metadata to FACING through EnumFacing; func_176201_c maps FACING back to that
            // same int.
            return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
        }

        @Override
        public int func_176201_c(IBlockState state) {
            return state.func_177229_b(FACING).func_176745_a();
        }

        @Override
        public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
            // FACING comes from the placer's facing through func_176734_d; the face, hit and meta
            // arguments are unused.
            return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
        }

        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        @Override
        public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entity, EnumHand hand, EnumFacing direction, float hitX, float hitY, float hitZ) {
            if (entity.func_184586_b(hand).func_77973_b().getRegistryName().toString().equals("efw:painting_picker")) {
                // Only the side where field_72995_K is false breaks the block; the other side
                // leaves it in place.
                if (!world.field_72995_K) {
                    world.func_175655_b(pos, true);
                }
            } else {
                if (entity instanceof EntityPlayer)
                    entity.openGui(EfwMod.instance, GuiPainting3Gui.GUIID, world, (int) pos.func_177958_n(), (int) pos.func_177956_o(), (int) pos.func_177952_p());
            }
            // Every path returns true, so the click is reported as handled either way.
            return true;
        }
    }

}

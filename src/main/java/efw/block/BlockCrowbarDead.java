/*
 * Defines a rotatable, custom-shaped block that runs ProcedureCrowbarDeadUpdateTick every 20 ticks
 * and ProcedureCrowbarDeadOnBlockRightClicked on right-click. Its state holds only FACING. FACING
 * is set from the placer, saved through metadata, and rotated or mirrored with the structure. The
 * selection box is the north-facing shape remapped for each facing.
 */
package efw.block;

import efw.ElementsEfwMod;
import efw.creativetab.TabEFWKeyItems;
import efw.procedure.ProcedureCrowbarDeadOnBlockRightClicked;
import efw.procedure.ProcedureCrowbarDeadUpdateTick;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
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
public class BlockCrowbarDead extends ElementsEfwMod.ModElement {
	/**
	 * Filled by Forge from the efw:crowbar_dead entry after registration, which is why the item
	 * supplier reads it lazily.
	 */
	@GameRegistry.ObjectHolder("efw:crowbar_dead")
	public static final Block block = null;
	public BlockCrowbarDead(ElementsEfwMod instance) {
		super(instance, 217);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("crowbar_dead"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("efw:crowbar_dead", "inventory"));
	}
	public static class BlockCustom extends Block {
		/**
		 * Reuses BlockHorizontal's facing property, and the bounding-box switch handles its
		 * horizontal directions.
		 */
		public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
		
		public BlockCustom() {
			super(Material.field_151594_q);
			func_149663_c("crowbar_dead");

			func_149672_a(SoundType.field_185859_l);
			func_149711_c(999);
			func_149752_b(999);

			func_149715_a(0f);
			func_149713_g(0);
			func_149647_a(TabEFWKeyItems.tab);
			
			 // The default state faces north, the orientation the unrotated box in func_185496_a
			 // describes.
			 func_180632_j(this.field_176227_L.func_177621_b()
		                .func_177226_a(FACING, EnumFacing.NORTH));
		}
		
		@Override
		public boolean func_149662_c(IBlockState state) {
		    return false;
		}

		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		    AxisAlignedBB box1 = new AxisAlignedBB(0.25, 0.1875, 0.5, 0.75, 0.9375, 0.75);
		    AxisAlignedBB box2 = new AxisAlignedBB(0.25, 0.9375, 0.5625, 0.75, 1.4375, 1.0625);
		    AxisAlignedBB box3 = new AxisAlignedBB(0.375, 0.75, 0.75, 0.625, 1.0, 0.9375);
		    AxisAlignedBB box4 = new AxisAlignedBB(0.25, 0.0, 0.5, 0.75, 0.25, 0.75);

		    // func_111270_a grows the box to enclose each part in turn, giving x 0.25 to 0.75, y 0
		    // to 1.4375 and z 0.5 to 1.0625, which reaches past the top and the +z face of the
		    // block space.
		    AxisAlignedBB baseBox = box1
		        .func_111270_a(box2)
		        .func_111270_a(box3)
		        .func_111270_a(box4);

		    switch (state.func_177229_b(BlockHorizontal.field_185512_D)) {
		        case SOUTH:
		            // South turns the shape 180 degrees about the block centre: each axis becomes
		            // 1 minus the opposite bound, so z 0.5 to 1.0625 becomes -0.0625 to 0.5.
		            return new AxisAlignedBB(1 - baseBox.field_72336_d, baseBox.field_72338_b, 1 - baseBox.field_72334_f,
		                    1 - baseBox.field_72340_a, baseBox.field_72337_e, 1 - baseBox.field_72339_c);
		        case WEST:
		            // West is a quarter turn: x takes the z span, 0.5 to 1.0625, and z becomes 1
		            // minus the x span, 0.25 to 0.75.
		            return new AxisAlignedBB(baseBox.field_72339_c, baseBox.field_72338_b, 1 - baseBox.field_72336_d,
		                    baseBox.field_72334_f, baseBox.field_72337_e, 1 - baseBox.field_72340_a);
		        case EAST:
		            // East mirrors west across x, so its x span is -0.0625 to 0.5.
		            return new AxisAlignedBB(1 - baseBox.field_72334_f, baseBox.field_72338_b, baseBox.field_72340_a,
		                    1 - baseBox.field_72339_c, baseBox.field_72337_e, baseBox.field_72336_d);
		        default:
		            // North uses the shape unchanged.
		            return baseBox;
		    }
		}


		@Override
		public int func_149738_a(World worldIn) {
			// This 20 is the delay for the first scheduled update on placement and for each
			// reschedule in func_180650_b.
			return 20;
		}

		@Override
		public void func_176213_c(World world, BlockPos pos, IBlockState state) {
			super.func_176213_c(world, pos, state);
			// Scheduling here when the block is added is what starts the periodic procedure.
			world.func_175684_a(pos, this, this.func_149738_a(world));
		}

		@Override
		public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
			super.func_180650_b(world, pos, state, random);
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				// The procedure receives the block position as separate ints under x, y and z,
				// plus the world.
				$_dependencies.put("x", pos.func_177958_n());
				$_dependencies.put("y", pos.func_177956_o());
				$_dependencies.put("z", pos.func_177952_p());
				$_dependencies.put("world", world);
				ProcedureCrowbarDeadUpdateTick.executeProcedure($_dependencies);
			}
			// Rescheduling after each run keeps the procedure firing every 20 ticks while the
			// block stays in place.
			world.func_175684_a(pos, this, this.func_149738_a(world));
		}

		@Override
		protected BlockStateContainer func_180661_e() {
			return new BlockStateContainer(this, new IProperty[] {FACING});
		}
		
		@Override
		public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		    // Rotation and mirroring change only FACING; the shape follows through func_185496_a.
		    return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		    return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public IBlockState func_176203_a(int meta) {
		    // func_176203_a and func_176201_c convert FACING to and from metadata with the same
		    // EnumFacing numbering, so they must stay paired for saved blocks to reload with their
		    // facing.
		    return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
		}

		@Override
		public int func_176201_c(IBlockState state) {
		    return state.func_177229_b(FACING).func_176745_a();
		}

		@Override
		public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing,
		                                        float hitX, float hitY, float hitZ,
		                                        int meta, EntityLivingBase placer) {
		    // Reads the placer directly, so placement needs a non-null placer.
		    return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
		}
		
		@Override
		public boolean func_149686_d(IBlockState state) {
			return false;
		}
		
		@Override
		public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entity, EnumHand hand,
				EnumFacing direction, float hitX, float hitY, float hitZ) {
			// The super result is ignored; the procedure runs on every right-click and true is
			// returned, so the click counts as handled.
			super.func_180639_a(world, pos, state, entity, hand, direction, hitX, hitY, hitZ);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				ProcedureCrowbarDeadOnBlockRightClicked.executeProcedure($_dependencies);
			}
			return true;
		}
	}
}

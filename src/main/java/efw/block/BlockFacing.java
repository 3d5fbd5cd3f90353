/*
 * Sets up the shared base for the mod's directional blocks. The constructor fixes the material,
 * sound, hardness 999, resistance 999, zero light and the creative tab. The state holds only
 * FACING, which placement sets and metadata stores as the facing's index. Each procedure gets a
 * fresh map from dependencies with x, y, z and world, and a right-click also adds the player as
 * entity.
 */
package efw.block;

import efw.creativetab.TabEFWKeyItems;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A quest block: it faces the player who places it, keeps its facing in the metadata, and runs its procedure on
 * right-click and, when it has one, on its tick (scheduled when the block is added, then again after each tick).
 */
public class BlockFacing extends Block {
	public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
	private final Consumer<Map<String, Object>> rightClick;
	private final Consumer<Map<String, Object>> tick;
	/**
	 * Optional tile entity factory. Subclasses assign it after calling super, and both
	 * hasTileEntity and createTileEntity read it, so it has to be set in the constructor.
	 */
	protected Supplier<TileEntity> tileEntity;

	public BlockFacing(String name, Consumer<Map<String, Object>> rightClick, Consumer<Map<String, Object>> tick) {
		super(Material.field_151573_f);
		this.rightClick = rightClick;
		this.tick = tick;
		func_149663_c(name);
		func_149672_a(SoundType.field_185852_e);
		func_149711_c(999);
		func_149752_b(999);
		func_149715_a(0f);
		func_149713_g(0);
		func_149647_a(TabEFWKeyItems.tab);
		// The block faces north by default, and placement replaces this.
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		// Reporting the block as not opaque keeps the faces of neighbouring blocks from being
		// culled against it.
		return false;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {FACING});
	}

	@Override
	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Meta is read as a facing index, the inverse of the mapping below: meta 2 gives north, 3
		// south, 4 west and 5 east.
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176745_a();
	}

	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// The block faces back toward the placer: a player looking south places it facing north,
		// which is stored as meta 2.
		return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
	}

	@Override
	public boolean hasTileEntity(IBlockState state) {
		return tileEntity != null;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return tileEntity == null ? null : tileEntity.get();
	}

	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
		super.func_176213_c(world, pos, state);
		// Only blocks with a tick procedure schedule a first tick, delayed by the tick rate;
		// updateTick reschedules after each run.
		if (tick != null)
			world.func_175684_a(pos, this, this.func_149738_a(world));
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		super.func_180650_b(world, pos, state, random);
		// Relies on tick being set, which holds as long as ticks come only from the scheduling in
		// this class.
		tick.accept(dependencies(world, pos));
		// Rescheduling after each run keeps the procedure repeating at the tick rate.
		world.func_175684_a(pos, this, this.func_149738_a(world));
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entity, EnumHand hand, EnumFacing direction, float hitX, float hitY,
			float hitZ) {
		super.func_180639_a(world, pos, state, entity, hand, direction, hitX, hitY, hitZ);
		// Returning false leaves the click unhandled, so blocks without a right-click procedure do
		// not consume it.
		if (rightClick == null)
			return false;
		Map<String, Object> $_dependencies = dependencies(world, pos);
		$_dependencies.put("entity", entity);
		rightClick.accept($_dependencies);
		return true;
	}

	private static Map<String, Object> dependencies(World world, BlockPos pos) {
		// A new map is built on each call, so the entity key added for one right-click cannot
		// appear in another call.
		Map<String, Object> $_dependencies = new HashMap<>();
		$_dependencies.put("x", pos.func_177958_n());
		$_dependencies.put("y", pos.func_177956_o());
		$_dependencies.put("z", pos.func_177952_p());
		$_dependencies.put("world", world);
		return $_dependencies;
	}
}

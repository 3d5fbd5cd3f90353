/*
 * Handles a right-click on one half of a two-block armored door, choosing an outcome from the
 * door's tile data and the entity's main-hand item. The first interaction with a block whose tile
 * data lacks the opened flag sets that flag on it and on the blocks above and below. It then plays
 * the door sound and swaps both halves for their break variants, turned a quarter-turn. After
 * that, only a held ItemKey or ItemKey2 performs the same swap; any other hand gets a message.
 * rotateAndReplaceDoor, playOpenDoor and getCounterClockwiseFacing are shared by those branches.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;
import efw.block.BlockArmoredDoor;
import efw.block.BlockArmoredDoorUP;
import efw.block.BlockArmoredDoorUPbreak;
import efw.block.BlockArmoredDoorbreak;
import efw.item.ItemKey;
import efw.item.ItemKey2;

import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureArmoredDoorOnBlockRightClicked extends ElementsEfwMod.ModElement {

	/**
	 * Passes the mod instance and the number 234 to the base element constructor.
	 */
	public ProcedureArmoredDoorOnBlockRightClicked(ElementsEfwMod instance) {
		super(instance, 234);
	}

	/**
	 * Expects the map to hold entity, world and Integer x, y, z; a null for any of them logs an
	 * error and returns with no change. The branches are tested in a fixed order and the first
	 * match wins: unopened tile data, then an empty hand, then ItemKey, then ItemKey2, then an
	 * item registered as efw:crowbar, then anything else.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null || dependencies.get("x") == null || dependencies.get("y") == null
				|| dependencies.get("z") == null || dependencies.get("world") == null) {
			System.err.println("Failed to load all dependencies for procedure ArmoredDoorOnBlockRightClicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		BlockPos pos = new BlockPos(x, y, z);
		// Neighbours one block below and above the clicked block; which one is the other door half
		// depends on which half was clicked.
		BlockPos lowerPos = pos.func_177977_b();
		BlockPos upperPos = pos.func_177984_a();

		IBlockState upperState = world.func_180495_p(upperPos);
		IBlockState blockState = world.func_180495_p(new BlockPos(x, y, z));
		// A non-living entity is treated as holding an empty stack, so once the opened flag is set
		// it lands in the Locked branch, and it receives no message because only players are
		// messaged.
		ItemStack mainHandItem = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
		// Any of these tile entities may be null, and each is checked before its data is read or
		// written.
		TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
		TileEntity upperTileEntity = world.func_175625_s(upperPos);
		TileEntity lowerTileEntity = world.func_175625_s(lowerPos);

		// An unopened door opens with any interaction, marking both halves as opened
		if (tileEntity != null && !tileEntity.getTileData().func_74767_n("opened")) {
			// markDirty follows each write so the changed tile data is saved with its chunk.
			tileEntity.getTileData().func_74757_a("opened", true);
			tileEntity.func_70296_d();
			if (upperTileEntity != null) {
				upperTileEntity.getTileData().func_74757_a("opened", true);
				upperTileEntity.func_70296_d();
			}
			if (lowerTileEntity != null) {
				lowerTileEntity.getTileData().func_74757_a("opened", true);
				lowerTileEntity.func_70296_d();
			}
			// A null player makes the sound play for every nearby listener, including the one who
			// clicked.
			world.func_184133_a((EntityPlayer) null, new BlockPos(x, y, z),
					(SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:adoor")), SoundCategory.BLOCKS, (float) 1.0,
					(float) 1.0);
			// This repeats what rotateAndReplaceDoor does: find the facing property, rotate it and
			// swap each half for its break variant. If the state has no PropertyDirection named
			// facing, the opened flag is still set but no block changes.
			for (IProperty<?> property : blockState.func_177228_b().keySet()) {
				if (property.func_177701_a().equals("facing") && property instanceof PropertyDirection) {
					PropertyDirection facingProperty = (PropertyDirection) property;
					EnumFacing currentFacing = blockState.func_177229_b(facingProperty);
					EnumFacing newFacing = getCounterClockwiseFacing(currentFacing);
					IBlockState lowerBlockState = world.func_180495_p(lowerPos);
					// When the clicked block is the upper half, the block below is swapped only if
					// it is a BlockArmoredDoor, while the clicked block is always replaced.
					if (blockState.func_177230_c() == BlockArmoredDoorUP.block) {
						if (lowerBlockState.func_177230_c() == BlockArmoredDoor.block) {
							EnumFacing lowerCurrentFacing = lowerBlockState.func_177229_b(facingProperty);
							EnumFacing lowerNewFacing = getCounterClockwiseFacing(lowerCurrentFacing);
							// Flag 3 notifies neighbouring blocks and sends the new state to
							// clients.
							world.func_180501_a(lowerPos, BlockArmoredDoorbreak.block.func_176223_P().func_177226_a(facingProperty, lowerNewFacing), 3);
						}
						world.func_180501_a(pos, BlockArmoredDoorUPbreak.block.func_176223_P().func_177226_a(facingProperty, newFacing), 3);
					} else {
						if (upperState.func_177230_c() == BlockArmoredDoorUP.block) {
							EnumFacing upperCurrentFacing = upperState.func_177229_b(facingProperty);
							EnumFacing upperNewFacing = getCounterClockwiseFacing(upperCurrentFacing);
							world.func_180501_a(upperPos, BlockArmoredDoorUPbreak.block.func_176223_P().func_177226_a(facingProperty, upperNewFacing), 3);
						}
						world.func_180501_a(pos, BlockArmoredDoorbreak.block.func_176223_P().func_177226_a(facingProperty, newFacing), 3);
					}
					// Leaving after the first matching property means the door turns exactly one
					// quarter-turn per interaction.
					break;
				}
			}
			if (entity instanceof EntityLivingBase)
				((EntityLivingBase) entity).func_184614_ca().func_190918_g((int) (1));
		} else if (mainHandItem.func_190926_b()) {
			if (!world.field_72995_K && entity instanceof EntityPlayer)
				((EntityPlayer) entity).func_145747_a(new TextComponentString("Locked"));
		} else if (mainHandItem.func_77973_b() == new ItemStack(ItemKey.block, (int) (1)).func_77973_b()) {
			// Steps run as breakable flag, syncData, sound, block swap, then one item removed from
			// the main-hand stack.
			EfwModVariables.MapVariables.get(world).breakable = true;
			EfwModVariables.MapVariables.get(world).syncData(world);
			playOpenDoor(world, pos);
			rotateAndReplaceDoor(blockState, pos, upperPos, lowerPos, world);
			if (entity instanceof EntityLivingBase)
				((EntityLivingBase) entity).func_184614_ca().func_190918_g((int) (1));
		} else if (mainHandItem.func_77973_b() == new ItemStack(ItemKey2.block, (int) (1)).func_77973_b()) {
			EfwModVariables.MapVariables.get(world).syncData(world);
			playOpenDoor(world, pos);
			rotateAndReplaceDoor(blockState, pos, upperPos, lowerPos, world);
			if (entity instanceof EntityLivingBase)
				((EntityLivingBase) entity).func_184614_ca().func_190918_g((int) (1));
		} else if (mainHandItem.func_77973_b().getRegistryName().toString().equals("efw:crowbar")) {
			if (!world.field_72995_K && entity instanceof EntityPlayer)
				((EntityPlayer) entity).func_145747_a(new TextComponentString("The door is too tough to break open"));
		} else {
			// Any other item is refused with the same message as an empty hand.
			if (!world.field_72995_K && entity instanceof EntityPlayer)
				((EntityPlayer) entity).func_145747_a(new TextComponentString("Locked"));
		}
	}

	/**
	 * Rotates the door and swaps in break blocks without touching tile data. The other half's
	 * facing is read only after its block type matches. Example: a clicked lower half facing NORTH
	 * with a BlockArmoredDoorUP above facing NORTH becomes BlockArmoredDoorbreak and
	 * BlockArmoredDoorUPbreak, both facing WEST.
	 */
	private static void rotateAndReplaceDoor(IBlockState blockState, BlockPos pos, BlockPos upperPos, BlockPos lowerPos, World world) {
		for (IProperty<?> property : blockState.func_177228_b().keySet()) {
			if (property.func_177701_a().equals("facing") && property instanceof PropertyDirection) {
				PropertyDirection facingProperty = (PropertyDirection) property;
				EnumFacing currentFacing = blockState.func_177229_b(facingProperty);
				EnumFacing newFacing = getCounterClockwiseFacing(currentFacing);

				// Both neighbours are read fresh here, and only the one on the side where the
				// other half belongs is used.
				IBlockState upperState = world.func_180495_p(upperPos);
				IBlockState lowerState = world.func_180495_p(lowerPos);

				if (blockState.func_177230_c() == BlockArmoredDoorUP.block) {
					if (lowerState.func_177230_c() == BlockArmoredDoor.block) {
						EnumFacing lowerCurrentFacing = lowerState.func_177229_b(facingProperty);
						EnumFacing lowerNewFacing = getCounterClockwiseFacing(lowerCurrentFacing);
						world.func_180501_a(lowerPos, BlockArmoredDoorbreak.block.func_176223_P().func_177226_a(facingProperty, lowerNewFacing), 3);
					}
					world.func_180501_a(pos, BlockArmoredDoorUPbreak.block.func_176223_P().func_177226_a(facingProperty, newFacing), 3);
				} else {
					if (upperState.func_177230_c() == BlockArmoredDoorUP.block) {
						EnumFacing upperCurrentFacing = upperState.func_177229_b(facingProperty);
						EnumFacing upperNewFacing = getCounterClockwiseFacing(upperCurrentFacing);
						world.func_180501_a(upperPos, BlockArmoredDoorUPbreak.block.func_176223_P().func_177226_a(facingProperty, upperNewFacing), 3);
					}
					world.func_180501_a(pos, BlockArmoredDoorbreak.block.func_176223_P().func_177226_a(facingProperty, newFacing), 3);
				}
				break;
			}
		}
	}

	/**
	 * Plays efw:adoor at the door position in the block category at volume and pitch 1 for all
	 * nearby listeners.
	 */
	private static void playOpenDoor(World world, BlockPos pos) {
		world.func_184133_a((EntityPlayer) null, pos,
				(SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:adoor")), SoundCategory.BLOCKS, (float) 1.0,
				(float) 1.0);
	}

	/**
	 * Quarter-turn counter-clockwise: NORTH gives WEST, WEST gives SOUTH, SOUTH gives EAST, EAST
	 * gives NORTH. UP and DOWN reach the default and come back unchanged.
	 */
	private static EnumFacing getCounterClockwiseFacing(EnumFacing currentFacing) {
		switch (currentFacing) {
			case NORTH:
				return EnumFacing.WEST;
			case WEST:
				return EnumFacing.SOUTH;
			case SOUTH:
				return EnumFacing.EAST;
			case EAST:
				return EnumFacing.NORTH;
			default:
				return currentFacing;
		}
	}
}

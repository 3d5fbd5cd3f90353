/*
 * Handles a right-click on a two-block armored door, reading the entity, position and world from a
 * dependency map. When the clicked block has a tile entity, the first click sets an "opened" flag
 * in its tile data and in the tile data of the blocks directly above and below. It then swaps the
 * door halves for the break-variant blocks, turned a quarter counter-clockwise by
 * getCounterClockwiseFacing. Blocks without a tile entity open only while the world-wide keycard
 * flag is true, and that path also sets and syncs the shared breakable2 variable. Otherwise a
 * player gets a refusal message on the server.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;
import efw.block.BlockArmoredDoor2;
import efw.block.BlockArmoredDoorUP2;
import efw.block.BlockArmoredDoorUPbreak;
import efw.block.BlockArmoredDoorbreak;

import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureArmorDoorRC extends ElementsEfwMod.ModElement {
	public ProcedureArmorDoorRC(ElementsEfwMod instance) {
		super(instance, 234);
	}

	/**
	 * x, y and z must hold boxed Integer values, because the (int) casts unbox an Integer and
	 * throw ClassCastException for any other number type.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null value for any of the five keys logs one line and returns without
		// touching the world.
		if (dependencies.get("entity") == null || dependencies.get("x") == null
				|| dependencies.get("y") == null || dependencies.get("z") == null || dependencies.get("world") == null) {
			System.err.println("Failed to load all dependencies for procedure ArmoredDoorOnBlockRightClicked!");
			return;
		}

		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		BlockPos blockPosCurrent = new BlockPos(x, y, z);
		// Both vertical neighbours are read because the door is two blocks tall, and the clicked
		// block may be either half.
		BlockPos blockPosBelow = blockPosCurrent.func_177977_b();
		BlockPos blockPosAbove = blockPosCurrent.func_177984_a();
		IBlockState blockStateCurrent = world.func_180495_p(blockPosCurrent);
		IBlockState blockStateAbove = world.func_180495_p(blockPosAbove);
		IBlockState blockStateBelow = world.func_180495_p(blockPosBelow);
		// Entities that are not living have no held item, so the empty stack is used. The held
		// item only picks the refusal text.
		ItemStack itemInHand = entity instanceof EntityLivingBase
				? ((EntityLivingBase) entity).func_184614_ca()
				: ItemStack.field_190927_a;
		TileEntity tileEntityCurrent = world.func_175625_s(blockPosCurrent);
		TileEntity tileEntityAbove = world.func_175625_s(blockPosAbove);
		TileEntity tileEntityBelow = world.func_175625_s(blockPosBelow);

		// Every block with a tile entity ends at the return below, so the keycard check is reached
		// only for blocks without one.
		if (tileEntityCurrent != null) {
			NBTTagCompound tileData = tileEntityCurrent.getTileData();
			// 首次打开：标记本方块及上下方块为已打开，然后改变方块
			if (!tileData.func_74767_n("opened")) {
				tileData.func_74757_a("opened", true);
				// Marking each tile entity changed makes the new flag get saved.
				tileEntityCurrent.func_70296_d();
				if (tileEntityAbove != null) {
					tileEntityAbove.getTileData().func_74757_a("opened", true);
					tileEntityAbove.func_70296_d();
				}
				if (tileEntityBelow != null) {
					tileEntityBelow.getTileData().func_74757_a("opened", true);
					tileEntityBelow.func_70296_d();
				}

				world.func_184133_a(null, blockPosCurrent,
						(SoundEvent)SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:adoor")), SoundCategory.BLOCKS,
						(float) 1, (float) 1);

				// The direction property is found by its name "facing". If the state has none, the
				// sound still plays but no block is replaced.
				PropertyDirection facingProperty = null;
				for (IProperty<?> property : blockStateCurrent.func_177228_b().keySet()) {
					if (property.func_177701_a().equals("facing") && property instanceof PropertyDirection) {
						facingProperty = (PropertyDirection) property;
						break;
					}
				}

				if (facingProperty != null) {
					EnumFacing currentFacing = blockStateCurrent.func_177229_b(facingProperty);
					EnumFacing newFacing = getCounterClockwiseFacing(currentFacing);

					// An upper half (UP2) converts the lower neighbour only if it is
					// BlockArmoredDoor2. Any other clicked block is treated as a lower half and
					// converts the upper neighbour only if it is UP2.
					if (blockStateCurrent.func_177230_c() == BlockArmoredDoorUP2.block) {
						if (blockStateBelow.func_177230_c() == BlockArmoredDoor2.block) {
							EnumFacing newBelowFacing = getCounterClockwiseFacing(blockStateBelow.func_177229_b(facingProperty));
							// Flag 3 both notifies neighbours and sends the change to clients.
							// Each half is rotated from its own facing, so a NORTH half becomes a
							// WEST break block.
							world.func_180501_a(blockPosBelow,
									BlockArmoredDoorbreak.block.func_176223_P().func_177226_a(facingProperty, newBelowFacing), 3);
						}
						world.func_180501_a(blockPosCurrent,
								BlockArmoredDoorUPbreak.block.func_176223_P().func_177226_a(facingProperty, newFacing), 3);
					} else {
						if (blockStateAbove.func_177230_c() == BlockArmoredDoorUP2.block) {
							EnumFacing newAboveFacing = getCounterClockwiseFacing(blockStateAbove.func_177229_b(facingProperty));
							world.func_180501_a(blockPosAbove,
									BlockArmoredDoorUPbreak.block.func_176223_P().func_177226_a(facingProperty, newAboveFacing), 3);
						}
						world.func_180501_a(blockPosCurrent,
								BlockArmoredDoorbreak.block.func_176223_P().func_177226_a(facingProperty, newFacing), 3);
					}
				}
			}
			return;
		}

		// A crowbar never opens the door here; it only changes the message from "Locked" to the
		// tougher wording.
		boolean isCrowbar = (itemInHand.func_77973_b().getRegistryName().toString()).equals("efw:crowbar");

		// 从世界变量中获取 keycard 的值
		boolean haskeycard = EfwModVariables.MapVariables.get(world).keycard;

		// keycard belongs to the world, not to the clicking entity or the held item, so while it
		// is true any click opens such a door.
		if (haskeycard) {
			// 播放声音、改变方块等操作
			world.func_184133_a(null, blockPosCurrent,
					(SoundEvent)SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:adoor")), SoundCategory.BLOCKS,
					(float) 1, (float) 1);

			PropertyDirection facingProperty = null;
			for (IProperty<?> property : blockStateCurrent.func_177228_b().keySet()) {
				if (property.func_177701_a().equals("facing") && property instanceof PropertyDirection) {
					facingProperty = (PropertyDirection) property;
					break;
				}
			}

			if (facingProperty != null) {
				EnumFacing currentFacing = blockStateCurrent.func_177229_b(facingProperty);
				EnumFacing newFacing = getCounterClockwiseFacing(currentFacing);

				// Only this path sets breakable2; the opened-flag branch above leaves it as it is.
				EfwModVariables.MapVariables.get(world).breakable2 = true;
				EfwModVariables.MapVariables.get(world).syncData(world);

				if (blockStateCurrent.func_177230_c() == BlockArmoredDoorUP2.block) {
					if (blockStateBelow.func_177230_c() == BlockArmoredDoor2.block) {
						EnumFacing newBelowFacing = getCounterClockwiseFacing(blockStateBelow.func_177229_b(facingProperty));
						world.func_180501_a(blockPosBelow,
								BlockArmoredDoorbreak.block.func_176223_P().func_177226_a(facingProperty, newBelowFacing), 3);
					}
					world.func_180501_a(blockPosCurrent,
							BlockArmoredDoorUPbreak.block.func_176223_P().func_177226_a(facingProperty, newFacing), 3);
				} else {
					if (blockStateAbove.func_177230_c() == BlockArmoredDoorUP2.block) {
						EnumFacing newAboveFacing = getCounterClockwiseFacing(blockStateAbove.func_177229_b(facingProperty));
						world.func_180501_a(blockPosAbove,
								BlockArmoredDoorUPbreak.block.func_176223_P().func_177226_a(facingProperty, newAboveFacing), 3);
					}
					world.func_180501_a(blockPosCurrent,
							BlockArmoredDoorbreak.block.func_176223_P().func_177226_a(facingProperty, newFacing), 3);
				}
			}
		} else {
			// Messages go only to players, and only where the world is not remote, i.e. on the
			// server.
			if (!world.field_72995_K && entity instanceof EntityPlayer) {
				if (isCrowbar) {
					((EntityPlayer) entity).func_145747_a(new TextComponentString("The door is too tough to break open"));
				} else {
					((EntityPlayer) entity).func_145747_a(new TextComponentString("Locked"));
				}
			}
		}
	}

	/**
	 * Turns a horizontal facing a quarter counter-clockwise: NORTH to WEST, WEST to SOUTH, SOUTH
	 * to EAST and EAST to NORTH, so four calls return the start value. UP and DOWN come back
	 * unchanged.
	 */
	private static EnumFacing getCounterClockwiseFacing(EnumFacing facing) {
		switch (facing) {
			case NORTH:
				return EnumFacing.WEST;
			case WEST:
				return EnumFacing.SOUTH;
			case SOUTH:
				return EnumFacing.EAST;
			case EAST:
				return EnumFacing.NORTH;
			default:
				return facing;
		}
	}
}

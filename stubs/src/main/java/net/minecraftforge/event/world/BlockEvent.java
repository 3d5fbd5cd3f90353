// Stand-in for Minecraft Forge 1.12.2: a player breaking or placing a block; cancelling undoes it.
package net.minecraftforge.event.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
	private final World world;
	private final BlockPos pos;
	private final IBlockState state;

	public BlockEvent(World world, BlockPos pos, IBlockState state) {
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public World getWorld() {
		return world;
	}

	public BlockPos getPos() {
		return pos;
	}

	public IBlockState getState() {
		return state;
	}

	/**
	 * Forge also tracks experience to drop here, with getExpToDrop and setExpToDrop.
	 */
	@Cancelable
	public static class BreakEvent extends BlockEvent {
		private final EntityPlayer player;

		public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
			super(world, pos, state);
			this.player = player;
		}

		public EntityPlayer getPlayer() {
			return player;
		}
	}

	/**
	 * Forge builds this from a BlockSnapshot; here both states are passed directly.
	 */
	@Cancelable
	public static class PlaceEvent extends BlockEvent {
		private final EntityPlayer player;
		private final IBlockState placedBlock;
		private final EnumHand hand;

		public PlaceEvent(World world, BlockPos pos, IBlockState replaced, IBlockState placed, EntityPlayer player, EnumHand hand) {
			super(world, pos, replaced);
			this.player = player;
			this.placedBlock = placed;
			this.hand = hand;
		}

		public EntityPlayer getPlayer() {
			return player;
		}

		public IBlockState getPlacedBlock() {
			return placedBlock;
		}

		public ItemStack getItemInHand() {
			return player.func_184586_b(hand);
		}
	}
}

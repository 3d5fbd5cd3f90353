// Stand-in for Minecraft 1.12.2 with Forge: the item of a block; using it on a block face places the block there,
// posting the place event a player's placement posts, and undoing it when a handler cancels.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ItemBlock extends Item {
	protected final Block field_150939_a;

	public ItemBlock(Block block) {
		this.field_150939_a = block;
	}

	public Block func_179223_d() {
		return field_150939_a;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack stack = player.func_184586_b(hand);
		if (!world.func_180495_p(pos).func_185904_a().func_76222_j())
			pos = pos.func_177972_a(facing);
		if (stack.func_190926_b() || !world.func_180495_p(pos).func_185904_a().func_76222_j())
			return EnumActionResult.FAIL;
		IBlockState before = world.func_180495_p(pos);
		IBlockState placed = field_150939_a.func_180642_a(world, pos, facing, hitX, hitY, hitZ, stack.func_77960_j(), player);
		world.func_180501_a(pos, placed, 11);
		BlockEvent.PlaceEvent event = new BlockEvent.PlaceEvent(world, pos, before, placed, player, hand);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			world.func_180501_a(pos, before, 11);
			return EnumActionResult.FAIL;
		}
		if (!player.field_71075_bZ.field_75098_d)
			stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}
}

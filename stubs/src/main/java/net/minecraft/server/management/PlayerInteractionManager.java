// Stand-in for Minecraft 1.12.2 with Forge: a server player's game mode, and how the game applies the player's
// right-clicks and block breaking: an item use, a use on a block (the block's handler, else the held item), and
// breaking a block (refused for an unbreakable block in survival or when the break event is cancelled).
package net.minecraft.server.management;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager {
	public EntityPlayerMP field_73090_b;
	private GameType gameType = GameType.SURVIVAL;

	public PlayerInteractionManager(World world) {
	}

	public GameType func_73081_b() {
		return gameType;
	}

	public void func_73076_a(GameType type) {
		gameType = type;
		// Only two capability flags change here; 1.12.2 also sets the flying and edit flags and
		// sends the abilities to the client.
		if (field_73090_b != null) {
			field_73090_b.field_71075_bZ.field_75098_d = type == GameType.CREATIVE;
			field_73090_b.field_71075_bZ.field_75102_a = type == GameType.CREATIVE || type == GameType.SPECTATOR;
		}
	}

	public static EnumActionResult func_187250_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand) {
		// There is no spectator check or Forge right-click event here, unlike 1.12.2 with Forge.
		if (player.func_184811_cZ().func_185141_a(stack.func_77973_b()))
			return EnumActionResult.PASS;
		ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, hand);
		if (result.func_188398_b() != stack || result.func_188398_b().func_190916_E() != stack.func_190916_E())
			player.func_184611_a(hand, result.func_188398_b().func_190926_b() ? ItemStack.field_190927_a : result.func_188398_b());
		return result.func_188397_a();
	}

	public static EnumActionResult func_187251_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX,
			float hitY, float hitZ) {
		IBlockState state = world.func_180495_p(pos);
		if ((!player.func_70093_af() || stack.func_190926_b()) && state.func_177230_c().func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ))
			return EnumActionResult.SUCCESS;
		if (stack.func_190926_b())
			return EnumActionResult.PASS;
		return stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
	}

	public boolean func_180237_b(BlockPos pos) {
		World world = field_73090_b.field_70170_p;
		IBlockState state = world.func_180495_p(pos);
		if (gameType != GameType.CREATIVE && state.func_177230_c().func_176195_g(state, world, pos) < 0.0F)
			return false;
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, field_73090_b)))
			return false;
		// 1.12.2 instead harvests through the block, damages the held tool and drops experience.
		return world.func_175655_b(pos, gameType != GameType.CREATIVE);
	}
}

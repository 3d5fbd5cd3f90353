/*
 * Replaces the block at the given position with BlockElectricPanelOpened when the entity holds the
 * crowbar item in its main hand, keeping the old block's horizontal facing, and plays the
 * efw:safeopening sound there. Otherwise, a player gets a "Locked" message from the server side.
 * Every input comes from a dependencies map keyed by "entity", "x", "y", "z" and "world".
 */
package efw.procedure;

import efw.ElementsEfwMod;
import efw.block.BlockElectricPanelOpened;
import efw.item.ItemCrowbar;

import java.util.Map;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureElectricPanelOnBlockRightClicked extends ElementsEfwMod.ModElement {
	public ProcedureElectricPanelOnBlockRightClicked(ElementsEfwMod instance) {
		super(instance, 209);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// All five keys must be present and non-null, because the casts below would fail on a
		// missing value; instead the procedure logs and returns.
		if (dependencies.get("entity") == null || dependencies.get("x") == null || dependencies.get("y") == null
				|| dependencies.get("z") == null || dependencies.get("world") == null) {
			System.err.println("Missing dependencies for procedure ElectricPanelOnBlockRightClicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// A non-living entity is treated as holding the empty stack, so it never matches the
		// crowbar and falls through to the locked branch. Only the item is compared, so stack size
		// and damage don't matter.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(ItemCrowbar.block, (int) (1)).func_77973_b())) {
			{
				BlockPos pos = new BlockPos(x, y, z);
				IBlockState oldState = world.func_180495_p(pos);
				IBlockState newState = BlockElectricPanelOpened.block.func_176223_P();
				// Facing is copied only when the current state has the horizontal facing property;
				// otherwise the opened panel keeps its default facing.
				if (oldState.func_177228_b().containsKey(BlockHorizontal.field_185512_D)) {
					EnumFacing facing = oldState.func_177229_b(BlockHorizontal.field_185512_D);
					newState = newState.func_177226_a(BlockHorizontal.field_185512_D, facing);
				}
				// Flag 3 notifies neighbouring blocks and sends the change to clients.
				world.func_180501_a(pos, newState, 3);
			}
			// The sound is played on whichever side runs this, with no player excluded.
			world.func_184148_a(null, x, y, z,
					SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:safeopening")),
					SoundCategory.BLOCKS, (float) 1, (float) 1);
		} else {
			// The message is sent only from the server; false puts it in chat rather than the
			// action bar.
			if (entity instanceof EntityPlayer && !world.field_72995_K) {
				((EntityPlayer) entity).func_146105_b(new TextComponentString(("Locked")), false);
			}
		}
	}
}

/*
 * Installs a CM module into a terminal on the server side. With ItemCMModule in the main hand, one
 * is consumed and the block at the clicked position is replaced by BlockKeyCardMakerModule with
 * the same facing, followed by the efw:cmplug sound. Any other held item, or an empty hand, only
 * gets the CM Module is required message.
 */
package efw.procedure;

import efw.ElementsEfwMod;
import efw.block.BlockKeyCardMakerModule;
import efw.block.BlockTerminal2;
import efw.item.ItemCMModule;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class ProcedureCMRightClick extends ElementsEfwMod.ModElement {

	public ProcedureCMRightClick(ElementsEfwMod instance) {
		super(instance, 149);
	}

	/**
	 * All five dependencies must be non-null, otherwise it logs an error and returns; x, y and z
	 * must be Integers for the casts.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		EntityPlayer entity = null;
		int x = 0;
		int y = 0;
		int z = 0;
		World world = null;
		if (dependencies.get("world") != null &&
				dependencies.get("x") != null &&
				dependencies.get("y") != null &&
				dependencies.get("z") != null &&
				dependencies.get("entity") != null) {
			world = (World) dependencies.get("world");
			x = (Integer) dependencies.get("x");
			y = (Integer) dependencies.get("y");
			z = (Integer) dependencies.get("z");
			entity = (EntityPlayer) dependencies.get("entity");
		} else {
			System.err.println("Failed to load dependencies for procedure ProcedureCMRightClick!");
			return;
		}

		BlockPos pos = new BlockPos(x, y, z);

		// Client-side calls stop here, so the stack change, block swap and messages happen once,
		// on the server, and flag 3 then sends the new block to clients.
		if (world.field_72995_K) {
			return;
		}

		ItemStack heldItem = entity.func_184614_ca();

		// An empty hand yields an empty stack whose item is not ItemCMModule, so it takes the else
		// branch.
		if (heldItem != null && heldItem.func_77973_b() == ItemCMModule.block) {
			heldItem.func_190918_g(1);
			entity.func_145747_a(new TextComponentString("Please insert your Identification Document"));
			IBlockState oldState = world.func_180495_p(pos);
			// Facing is copied only when the current state has BlockTerminal2's FACING property;
			// otherwise the block stays and the player is told the file is broken.
			if (oldState.func_177228_b().containsKey(BlockTerminal2.BlockCustom.FACING)) {
				EnumFacing oldFacing = oldState.func_177229_b(BlockTerminal2.BlockCustom.FACING);
				world.func_180501_a(pos, BlockKeyCardMakerModule.block.func_176223_P().func_177226_a(BlockKeyCardMakerModule.BlockCustom.FACING, oldFacing), 3);
				world.func_184133_a(null, pos,
						(SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw", "cmplug")), SoundCategory.BLOCKS,
						(float) 2.5, (float) 1);
			} else {
				entity.func_145747_a(new TextComponentString("The file is broken/missing"));
			}
		} else {
			entity.func_145747_a(new TextComponentString("CM Module is required"));
		}
	}
}

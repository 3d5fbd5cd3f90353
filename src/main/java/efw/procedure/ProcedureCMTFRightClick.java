/*
 * Completes the key card maker on the server side. A held efw:bloody_finger is consumed, the block
 * keeps its facing but becomes BlockKeyCardMakerSuc, and the player receives one ItemKeyCard with
 * a Success message and the efw:pinbeep sound. An empty hand and any other item each get their own
 * message and leave the world unchanged. It answers the fingerprint prompt that
 * ProcedureCMTRightClick sends.
 */
package efw.procedure;

import efw.ElementsEfwMod;
import efw.block.BlockKeyCardMakerDoc;
import efw.block.BlockKeyCardMakerSuc;
import efw.block.BlockTerminal2;
import efw.item.ItemKeyCard;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class ProcedureCMTFRightClick extends ElementsEfwMod.ModElement {
	public ProcedureCMTFRightClick(ElementsEfwMod instance) {
		super(instance, 152);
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

		// Client-side calls stop here, so the finger, block and card are handled once, on the
		// server.
		if (world.field_72995_K) {
			return;
		}

		ItemStack heldItem = entity.func_184614_ca();

		// Items are looked up by registry name; an empty main hand reports air as its item, so it
		// is caught by this first check.
		if (heldItem.func_77973_b() == Item.func_111206_d("minecraft:air")) {
			entity.func_145747_a(new TextComponentString("No match found. Please try again"));
			return;
		} else if (heldItem.func_77973_b() != Item.func_111206_d("efw:bloody_finger")) {
			entity.func_145747_a(new TextComponentString("Please confirm identity using fingerprint"));
			return;
		}

		// The finger is removed before the block check, so heldItem is already one smaller when
		// the card's destination is chosen below.
		heldItem.func_190918_g(1);
		IBlockState oldState = world.func_180495_p(pos);
		// Without BlockTerminal2's FACING on the current state, nothing more happens: no block
		// swap, no card and no message.
		if (oldState.func_177228_b().containsKey(BlockTerminal2.BlockCustom.FACING)) {
			EnumFacing oldFacing = oldState.func_177229_b(BlockTerminal2.BlockCustom.FACING);
			world.func_180501_a(pos, BlockKeyCardMakerSuc.block.func_176223_P().func_177226_a(BlockKeyCardMakerDoc.BlockCustom.FACING, oldFacing), 3);

			ItemStack _setstack = new ItemStack(ItemKeyCard.block, (int) (1));
			_setstack.func_190920_e((int) (1));
			// The card takes the main hand once no finger is left there; with 3 fingers held, one
			// is consumed and the card goes into the inventory, or drops when it is full.
			if (heldItem.func_190926_b())
				entity.func_184611_a(EnumHand.MAIN_HAND, _setstack);
			else if (!entity.field_71071_by.func_70441_a(_setstack))
				entity.func_71019_a(_setstack, false);

			// Success and the sound follow only after the card has been placed in the hand, the
			// inventory or the world.
			entity.func_145747_a(new TextComponentString("Success"));
			world.func_184133_a(null, pos,
					(SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw", "pinbeep")),
					SoundCategory.BLOCKS,
					2.5f, 1);
		}
	}
}

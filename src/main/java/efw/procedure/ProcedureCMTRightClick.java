/*
 * Accepts an identification document into a terminal on the server side. With ItemDocument in the
 * main hand, one is consumed and the block becomes BlockKeyCardMakerDoc with the same facing. The
 * player is then asked for a fingerprint and hears efw:pinbeep. Without the document the player is
 * asked to insert it and nothing changes.
 */
package efw.procedure;

import efw.ElementsEfwMod;
import efw.block.BlockKeyCardMakerDoc;
import efw.block.BlockTerminal2;
import efw.item.ItemDocument;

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

public class ProcedureCMTRightClick extends ElementsEfwMod.ModElement {
	public ProcedureCMTRightClick(ElementsEfwMod instance) {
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

		// Client-side calls stop here, so the document and block are handled once, on the server.
		if (world.field_72995_K) {
			return;
		}

		ItemStack heldItem = entity.func_184614_ca();

		// An empty hand fails this test too, since its stack's item is not ItemDocument.
		if (heldItem == null || heldItem.func_77973_b() != ItemDocument.block) {
			entity.func_145747_a(new TextComponentString("Please insert your Identification Document"));
			return;
		}

		// Removal comes before the facing check; when the state lacks BlockTerminal2's FACING, the
		// block is left as it is and the player is told the file is broken.
		heldItem.func_190918_g(1);
		IBlockState oldState = world.func_180495_p(pos);
		if (oldState.func_177228_b().containsKey(BlockTerminal2.BlockCustom.FACING)) {
			EnumFacing oldFacing = oldState.func_177229_b(BlockTerminal2.BlockCustom.FACING);
			world.func_180501_a(pos, BlockKeyCardMakerDoc.block.func_176223_P().func_177226_a(BlockKeyCardMakerDoc.BlockCustom.FACING, oldFacing), 3);
			entity.func_145747_a(new TextComponentString("Please confirm identity using fingerprint"));
			world.func_184133_a(null, pos,
					(SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw", "pinbeep")), SoundCategory.BLOCKS,
					(float) 2.5, (float) 1);
		} else {
			entity.func_145747_a(new TextComponentString("The file is broken/missing"));
		}
	}
}

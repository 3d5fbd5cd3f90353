/*
 * Runs on the server when a player uses the block at the given position. If the player holds a USB
 * flash in the main hand, one is consumed and Factory3SpawnHelper.spawnAt is asked for a spawn
 * position relative to the block. The player is then told where the factory is, a terminal sound
 * plays, and the block becomes BlockNotebook2, keeping its FACING or using NORTH. Each failure
 * ends with a chat message and leaves the block unchanged.
 */
package efw.procedure;

import efw.ElementsEfwMod;
import efw.block.BlockNotebook2;
import efw.item.ItemUSBFlash;
import efw.util.Factory3SpawnHelper;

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

public class ProcedureNotebookOnBlockRightClicked extends ElementsEfwMod.ModElement {
	public ProcedureNotebookOnBlockRightClicked(ElementsEfwMod instance) {
		super(instance, 143);
	}
	
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.containsKey("world") && dependencies.containsKey("x") && dependencies.containsKey("y") && dependencies.containsKey("z") && dependencies.containsKey("entity")) {
			World world = (World) dependencies.get("world");
			int x = (int) dependencies.get("x");
			int y = (int) dependencies.get("y");
			int z = (int) dependencies.get("z");
			// The entity is cast to EntityPlayer without a check, so the caller must supply a
			// player.
			EntityPlayer entity = (EntityPlayer) dependencies.get("entity");
			
			if (world.field_72995_K) return;
			
			ItemStack itemstack = entity.func_184614_ca();
			// An empty hand fails the item comparison and gets the same message as holding the
			// wrong item.
			if (itemstack == null || itemstack.func_77973_b() != ItemUSBFlash.block) {
				entity.func_145747_a(new TextComponentString("This Laptop requires an USB Flash."));
				return;
			}
			
			// The item is removed before the spawn attempt, so a failed spawn still uses up one
			// USB flash.
			itemstack.func_190918_g((int) (1));
			BlockPos origin = new BlockPos(x, y, z);
			
			entity.func_145747_a(new TextComponentString("Loading..."));
			
			BlockPos spawnedAt = Factory3SpawnHelper.spawnAt(world, origin);
			// A null result means no position was found; the player is told, and the block stays
			// as it is.
			if (spawnedAt == null) {
				entity.func_145747_a(new TextComponentString("The file is broken/missing"));
				return;
			}
			
			// Only the X and Z coordinates are reported.
			entity.func_145747_a(new TextComponentString("Factory at coordinates: " +
					spawnedAt.func_177958_n() + ", " + spawnedAt.func_177952_p()
			));
			
			world.func_184133_a(null, origin, (SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw", "terminal"))), SoundCategory.BLOCKS, (float) 1, (float) 1);
			
			IBlockState oldState = world.func_180495_p(origin);
			EnumFacing facing = EnumFacing.NORTH;
			
			// Checking the default state's properties tells whether oldState has FACING; if it
			// doesn't, NORTH is kept.
			if (oldState.func_177230_c().func_176223_P().func_177228_b().containsKey(BlockNotebook2.BlockCustom.FACING)) {
				facing = oldState.func_177229_b(BlockNotebook2.BlockCustom.FACING);
			}
			
			world.func_180501_a(origin, BlockNotebook2.block.func_176223_P().func_177226_a(BlockNotebook2.BlockCustom.FACING, facing), 3);
		} else {
			// If any key is missing, everything is skipped and only an error is logged.
			System.err.println("Missing dependencies for ProcedureNotebookOnBlockRightClicked!");
		}
	}
}

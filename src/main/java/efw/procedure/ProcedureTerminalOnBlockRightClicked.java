/*
 * Handles use of the terminal block. With an ItemHDDDrive in the main hand it consumes one drive
 * and asks NucFactorySpawnHelper.spawnAt for a position near the terminal. When a position comes
 * back, it reports it, plays the efw:terminal sound and swaps the block for a BlockTerminal2 that
 * keeps the old FACING. Without the drive, or when spawnAt returns null, the player only gets a
 * chat message.
 */
package efw.procedure;

import efw.ElementsEfwMod;
import efw.block.BlockTerminal2;
import efw.item.ItemHDDDrive;
import efw.util.NucFactorySpawnHelper;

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

public class ProcedureTerminalOnBlockRightClicked extends ElementsEfwMod.ModElement {

	public ProcedureTerminalOnBlockRightClicked(ElementsEfwMod instance) {
		// Passes 143, the same number ProcedureTerminalOnBlockRightClicked2 passes to the
		// ModElement constructor.
		super(instance, 143);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// All five keys must be present. The casts below also need x, y and z boxed as Integer and
		// entity to be an EntityPlayer, or they throw ClassCastException.
		if (!(dependencies.containsKey("world") && dependencies.containsKey("x") && dependencies.containsKey("y")
				&& dependencies.containsKey("z") && dependencies.containsKey("entity"))) {
			System.err.println("Missing dependencies for ProcedureTerminalOnBlockRightClicked!");
			return;
		}

		World world = (World) dependencies.get("world");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		EntityPlayer entity = (EntityPlayer) dependencies.get("entity");

		// Nothing past this point runs when world.field_72995_K is true.
		if (world.field_72995_K) {
			return;
		}

		ItemStack mainHandItem = entity.func_184614_ca();
		// A hand holding any other item gets the message and keeps its stack untouched.
		if (mainHandItem == null || mainHandItem.func_77973_b() != ItemHDDDrive.block) {
			entity.func_145747_a(new TextComponentString("This terminal requires an HDD drive."));
			return;
		}

		// The drive is taken before spawnAt is called, so it is used up on the failure branch as
		// well.
		mainHandItem.func_190918_g(1);
		BlockPos pos = new BlockPos(x, y, z);
		entity.func_145747_a(new TextComponentString("Loading..."));

		BlockPos spawnPos = NucFactorySpawnHelper.spawnAt(world, pos);

		if (spawnPos != null) {
			// Only two of spawnPos's three coordinates go into the message.
			entity.func_145747_a(new TextComponentString("Loaded the file NPP Coordinates: " + spawnPos.func_177958_n() + ", " + spawnPos.func_177952_p()));

			world.func_184133_a(null, pos, (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:terminal")),
					SoundCategory.BLOCKS, (float) 1, (float) 1);

			// Swap in the loaded terminal, keeping the old block's facing
			IBlockState oldState = world.func_180495_p(pos);
			// FACING is read only when the old block's default state has that property, so a block
			// without it yields NORTH.
			EnumFacing blockFacing = oldState.func_177230_c().func_176223_P().func_177228_b().containsKey(BlockTerminal2.BlockCustom.FACING)
					? oldState.func_177229_b(BlockTerminal2.BlockCustom.FACING)
					: EnumFacing.NORTH;

			world.func_180501_a(pos, BlockTerminal2.block.func_176223_P().func_177226_a(BlockTerminal2.BlockCustom.FACING, blockFacing), 3);
		} else {
			entity.func_145747_a(new TextComponentString("The file is broken/missing"));
		}
	}

}

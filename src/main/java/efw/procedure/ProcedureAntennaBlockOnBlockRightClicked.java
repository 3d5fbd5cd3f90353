/*
 * Handles the antenna-base procedure, doing nothing when world.field_72995_K is true. A body block
 * must sit one step from the base and a head block two steps, both found through func_177981_b.
 * The handler then asks LabSpawnHelper.spawnAt for a location, reports it, plays efw:terminal,
 * clears breakableboss, sets labspawned and rewrites the base block with its facing kept. Once
 * labspawned is set, every later call only prints "Connection failed."; missing dependencies just
 * log to stderr.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;
import efw.block.BlockAntennaBlock;
import efw.block.BlockAntennaBody;
import efw.block.BlockAntennaHead;
import efw.util.LabSpawnHelper;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class ProcedureAntennaBlockOnBlockRightClicked extends ElementsEfwMod.ModElement {
	public ProcedureAntennaBlockOnBlockRightClicked(ElementsEfwMod instance) {
		super(instance, 144);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.containsKey("world") && dependencies.containsKey("x") && dependencies.containsKey("y")
				&& dependencies.containsKey("z") && dependencies.containsKey("entity")) {
			World world = (World) dependencies.get("world");
			// x, y and z must be Integer values and entity an EntityPlayer, or these casts throw
			// ClassCastException.
			int x = (int) dependencies.get("x");
			int y = (int) dependencies.get("y");
			int z = (int) dependencies.get("z");
			EntityPlayer entity = (EntityPlayer) dependencies.get("entity");

			if (world.field_72995_K) {
				return;
			}

			BlockPos base = new BlockPos(x, y, z);
			BlockPos bodyPos = base.func_177981_b(1);
			BlockPos headPos = base.func_177981_b(2);
			IBlockState bodyState = world.func_180495_p(bodyPos);
			IBlockState headState = world.func_180495_p(headPos);
			Block bodyBlock = bodyState.func_177230_c();
			Block headBlock = headState.func_177230_c();

			// This check runs before the structure check, so after a spawn even a complete antenna
			// gets the failure message.
			if (EfwModVariables.WorldVariables.get(world).labspawned) {
				// Если лаба уже спавнилась, выводим сообщение об ошибке и выходим
				entity.func_145747_a(new TextComponentString("Connection failed."));
				return;
			}

			if (bodyBlock == BlockAntennaBody.block && headBlock == BlockAntennaHead.block) {
				entity.func_145747_a(new TextComponentString("Connecting..."));

				BlockPos result = LabSpawnHelper.spawnAt(world, base);
				// A null result leaves both flags untouched, so the player can try again.
				if (result != null) {
					entity.func_145747_a(new TextComponentString(
							"Unidentified underground location at coordinates: " + result.func_177958_n() + ", " + result.func_177952_p()));
					world.func_184133_a(null, base,
							(SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw", "terminal")),
							SoundCategory.BLOCKS, 1.0f, 1.0f);

					// Спавн выполнен, меняем флаги
					EfwModVariables.MapVariables.get(world).breakableboss = false;
					EfwModVariables.MapVariables.get(world).syncData(world);
					// Сохраняем, что спавн прошёл
					EfwModVariables.WorldVariables.get(world).labspawned = true;
					EfwModVariables.WorldVariables.get(world).syncData(world);

					IBlockState oldState = world.func_180495_p(base);
					// FACING is copied when the current block's default state has that property,
					// and NORTH is used otherwise. The base is then reset to BlockAntennaBlock's
					// default state with that facing.
					EnumFacing oldFacing = oldState.func_177230_c().func_176223_P().func_177228_b()
							.containsKey(BlockAntennaBlock.BlockCustom.FACING)
							? oldState.func_177229_b(BlockAntennaBlock.BlockCustom.FACING)
							: EnumFacing.NORTH;
					world.func_180501_a(base, BlockAntennaBlock.block.func_176223_P()
							.func_177226_a(BlockAntennaBlock.BlockCustom.FACING, oldFacing), 3);
				} else {
					entity.func_145747_a(new TextComponentString("Connection failed."));
				}
			} else {
				entity.func_145747_a(new TextComponentString("Antenna is incomplete."));
			}
		} else {
			System.err.println("Missing dependencies for ProcedureAntennaBlockOnBlockRightClicked!");
		}
	}
}

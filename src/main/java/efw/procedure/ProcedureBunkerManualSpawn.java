/*
 * Gives a player the coordinates of a bunker, placing the structure on first use. The player's
 * PlayerPersisted compound caches bunker_x and bunker_z, and when both are present the stored
 * values are reported without calling StructureSpawnHelper again. Otherwise trySpawnStructure is
 * attempted at the clicked position; a non-null result is stored and reported, and a null one
 * sends No signal.
 */
package efw.procedure;

import efw.util.StructureSpawnHelper;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class ProcedureBunkerManualSpawn {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Only the presence of the keys is checked here, and the entity is then cast to
		// EntityPlayer.
		if (!dependencies.containsKey("world") || !dependencies.containsKey("x") ||
				!dependencies.containsKey("y") || !dependencies.containsKey("z") ||
				!dependencies.containsKey("entity"))
			return;

		World world = (World) dependencies.get("world");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		EntityPlayer player = (EntityPlayer) dependencies.get("entity");
		NBTTagCompound playerData = player.getEntityData();
		NBTTagCompound persistedData;

		// A new compound is attached to the player data before any key is written, so the bunker
		// keys set later are written into it.
		if (!playerData.func_74764_b("PlayerPersisted")) {
			persistedData = new NBTTagCompound();
			playerData.func_74782_a("PlayerPersisted", persistedData);
		} else {
			persistedData = playerData.func_74775_l("PlayerPersisted");
		}

		BlockPos pos = new BlockPos(x, y, z);

		if (persistedData.func_74764_b("bunker_x") && persistedData.func_74764_b("bunker_z")) {
			int spawnX = persistedData.func_74762_e("bunker_x");
			int spawnZ = persistedData.func_74762_e("bunker_z");

			// Reported values are offsets of the stored ones: a stored 100, -40 is shown as 130,
			// -31.
			int displayX = spawnX + 30;
			int displayZ = spawnZ + 9;

			player.func_145747_a(new TextComponentString("Bunker coordinates: " + displayX + ", " + displayZ));
			world.func_184133_a(null, pos, (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw", "ping")), SoundCategory.PLAYERS, 1.0f, 1.0f);
			return;
		}

		// On a null result nothing is stored and no sound plays, so the next use tries to place
		// the structure again.
		BlockPos spawnPos = StructureSpawnHelper.trySpawnStructure(world, pos);
		if (spawnPos != null) {
			int spawnX = spawnPos.func_177958_n();
			int spawnZ = spawnPos.func_177952_p();

			persistedData.func_74768_a("bunker_x", spawnX);
			persistedData.func_74768_a("bunker_z", spawnZ);

			int displayX = spawnX + 30;
			int displayZ = spawnZ + 9;

			player.func_145747_a(new TextComponentString("Bunker coordinates: " + displayX + ", " + displayZ));
			world.func_184133_a(null, pos, (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw", "ping")), SoundCategory.PLAYERS, 1.0f, 1.0f);
		} else {
			player.func_145747_a(new TextComponentString("No signal."));
		}
	}
}

/*
 * Resets a fixed set of quest flags to false for the given world: most live in
 * EfwModVariables.MapVariables, and labspawned lives in EfwModVariables.WorldVariables. syncData
 * is called right after each assignment, on the same store that was changed. Without a "world"
 * entry the procedure prints an error and changes nothing.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureResetQuestCommandExecuted extends ElementsEfwMod.ModElement {
	public ProcedureResetQuestCommandExecuted(ElementsEfwMod instance) {
		super(instance, 287);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure ResetQuestCommandExecuted!");
			return;
		}
		World world = (World) dependencies.get("world");
		// Each line fetches the store again with get(world) rather than holding a reference, and
		// the (boolean) cast on false has no effect.
		EfwModVariables.MapVariables.get(world).breakable = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).breakable2 = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).breakable = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).keycard = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).documentvar = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).crowbar = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).spawnclicker = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		// This is the one flag kept in WorldVariables, so it is synced through WorldVariables' own
		// syncData rather than the MapVariables one.
		EfwModVariables.WorldVariables.get(world).labspawned = (boolean) (false);
		EfwModVariables.WorldVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).vigilante = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).keyword = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).breakableboss = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).monarch = (boolean) (false);
		EfwModVariables.MapVariables.get(world).syncData(world);
		EfwModVariables.MapVariables.get(world).despawnclicker = (boolean) (false);
		// This is the last reset; a new quest flag needs its own false assignment and syncData
		// call in this list.
		EfwModVariables.MapVariables.get(world).syncData(world);
	}
}

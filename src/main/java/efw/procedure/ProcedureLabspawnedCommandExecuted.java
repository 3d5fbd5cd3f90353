/*
 * Toggles the labspawned flag in the world-scoped variables of the given world and syncs the new
 * value; a call without a world only logs an error.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureLabspawnedCommandExecuted extends ElementsEfwMod.ModElement {
	public ProcedureLabspawnedCommandExecuted(ElementsEfwMod instance) {
		super(instance, 394);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure LabspawnedCommandExecuted!");
			return;
		}
		World world = (World) dependencies.get("world");
		// Both branches sync, so each call flips the flag once: false becomes true and true
		// becomes false.
		if ((EfwModVariables.WorldVariables.get(world).labspawned == (false))) {
			EfwModVariables.WorldVariables.get(world).labspawned = true;
			EfwModVariables.WorldVariables.get(world).syncData(world);
		} else {
			EfwModVariables.WorldVariables.get(world).labspawned = false;
			EfwModVariables.WorldVariables.get(world).syncData(world);
		}
	}
}

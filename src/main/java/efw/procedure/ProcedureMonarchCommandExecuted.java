/*
 * Toggles the monarch flag in the map variables of the given world and pushes the new value with
 * syncData; without a world it logs and returns.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureMonarchCommandExecuted extends ElementsEfwMod.ModElement {
	public ProcedureMonarchCommandExecuted(ElementsEfwMod instance) {
		super(instance, 384);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure MonarchCommandExecuted!");
			return;
		}
		World world = (World) dependencies.get("world");
		// Each call inverts the stored value, so two calls restore the starting state.
		if (EfwModVariables.MapVariables.get(world).monarch) {
			EfwModVariables.MapVariables.get(world).monarch = false;
			EfwModVariables.MapVariables.get(world).syncData(world);
		} else {
			EfwModVariables.MapVariables.get(world).monarch = true;
			EfwModVariables.MapVariables.get(world).syncData(world);
		}
	}
}

/*
 * Sets the questcompleted world variable to true and tells the player, once the five dependency
 * keys are present and world.field_72995_K is false.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class ProcedureTerminalOnBlockRightClicked2 extends ElementsEfwMod.ModElement {

	public ProcedureTerminalOnBlockRightClicked2(ElementsEfwMod instance) {
		super(instance, 143);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (!(dependencies.containsKey("world") && dependencies.containsKey("x") && dependencies.containsKey("y")
				&& dependencies.containsKey("z") && dependencies.containsKey("entity"))) {
			System.err.println("Missing dependencies for ProcedureTerminalOnBlockRightClicked!");
			return;
		}

		World world = (World) dependencies.get("world");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		// The cast requires an EntityPlayer, and the message below is its only use.
		EntityPlayer entity = (EntityPlayer) dependencies.get("entity");

		if (world.field_72995_K) {
			return;
		}

		entity.func_145747_a(new TextComponentString("Quest completed."));

		EfwModVariables.WorldVariables.get(world).questcompleted = true;
		// syncData runs after the assignment, so the state it sends already has questcompleted set
		// to true.
		EfwModVariables.WorldVariables.get(world).syncData(world);
	}

}

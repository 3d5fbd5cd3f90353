/*
 * Writes the registry name of each non-empty stack in the calling player's inventory to
 * config/efw/regitems.log, one per line in slot order, then sends the player a TextComponentString
 * that reports the outcome. Both "entity" and "world" must be present, and the entity must be an
 * EntityPlayerMP or the cast throws.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureRegitemsCommandExecuted extends ElementsEfwMod.ModElement {
	public ProcedureRegitemsCommandExecuted(ElementsEfwMod instance) {
		super(instance, 402);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure RegitemsCommandExecuted!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure RegitemsCommandExecuted!");
			return;
		}
		EntityPlayerMP player = (EntityPlayerMP) dependencies.get("entity");
		World world = (World) dependencies.get("world");

		if (world.field_72995_K) return;

		File file = new File("config/efw/regitems.log");
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}

		// Append is false, so each run replaces the previous list.
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, false))) {
			for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
				ItemStack stack = player.field_71071_by.func_70301_a(i);
				// Slots where func_190926_b() is true, or whose item has no registry name, write
				// nothing; two slots holding the same item each write the id, so lines can repeat.
				if (!stack.func_190926_b() && stack.func_77973_b().getRegistryName() != null) {
					String itemId = stack.func_77973_b().getRegistryName().toString();
					writer.write(itemId);
					writer.newLine();
				}
			}
			// Reached only after every slot has been written; an IOException skips it and sends
			// the failure message instead.
			player.func_145747_a(new TextComponentString("Registered items saved to config/efw/regitems.log"));
		} catch (IOException e) {
			System.err.println("Ошибка записи в regitems.log: " + e.getMessage());
			player.func_145747_a(new TextComponentString("Failed to save registered items."));
		}
	}
}

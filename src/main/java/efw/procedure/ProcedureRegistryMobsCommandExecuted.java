/*
 * Scans the Forge entity registry, puts the registry name of each living entity into one of four
 * groups (hostile, passive, neutral, other), and writes them as four headed sections to
 * config/efw/registrynames.log. The dependency map is never read, so the output depends only on
 * what is registered when the procedure runs. Each group is sorted before writing, and the file is
 * rewritten from scratch on every call.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

@ElementsEfwMod.ModElement.Tag
public class ProcedureRegistryMobsCommandExecuted extends ElementsEfwMod.ModElement {
	public ProcedureRegistryMobsCommandExecuted(ElementsEfwMod instance) {
		super(instance, 357);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		File file = new File("config/efw/registrynames.log");
		// Creates config/efw when it is missing; the result is ignored, so an existing folder is
		// fine and a failed create shows up later as an IOException from the writer.
		file.getParentFile().mkdirs();

		List<String> hostile = new ArrayList<>();
		List<String> passive = new ArrayList<>();
		List<String> neutral = new ArrayList<>();
		List<String> other = new ArrayList<>();

		for (EntityEntry entry : ForgeRegistries.ENTITIES) {
			Class<?> entityClass = entry.getEntityClass();

			if (!EntityLivingBase.class.isAssignableFrom(entityClass)) continue; // Пропустить неживые сущности

			ResourceLocation registryName = entry.getRegistryName();
			// Entries without a registry name are left out of every group.
			if (registryName == null) continue;

			String id = registryName.toString();

			// The neutral classes are tested first: a wolf is also an animal and an enderman also
			// an IMob. Any other class that is both an IMob and an animal ends up in hostile.
			if (entityClass == EntityWolf.class || entityClass == EntityEnderman.class) {
				neutral.add(id);
			} else if (IMob.class.isAssignableFrom(entityClass)) {
				// Every other IMob lands here, including a subclass of EntityEnderman, because the
				// test above compares exact classes rather than using isAssignableFrom.
				hostile.add(id);
			} else if (EntityAnimal.class.isAssignableFrom(entityClass) || EntityAmbientCreature.class.isAssignableFrom(entityClass)) {
				passive.add(id);
			} else {
				other.add(id);
			}
		}

		// Sorting uses plain string order on the full id, so entries group by namespace first,
		// e.g. all "minecraft:" ids sit together.
		Collections.sort(hostile);
		Collections.sort(passive);
		Collections.sort(neutral);
		Collections.sort(other);

		// FileWriter without the append flag truncates the old log, and try-with-resources flushes
		// and closes the writer even when a write fails.
		try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
			bw.write("hostile:");
			bw.newLine();
			for (String id : hostile) {
				bw.write(id);
				bw.newLine();
			}

			bw.newLine();
			bw.write("passive:");
			bw.newLine();
			for (String id : passive) {
				bw.write(id);
				bw.newLine();
			}

			bw.newLine();
			bw.write("neutral:");
			bw.newLine();
			for (String id : neutral) {
				bw.write(id);
				bw.newLine();
			}

			bw.newLine();
			bw.write("other:");
			bw.newLine();
			for (String id : other) {
				bw.write(id);
				bw.newLine();
			}

		} catch (IOException e) {
			System.err.println("Ошибка записи в registrynames.log: " + e.getMessage());
		}
	}
}

/*
 * Integration tests that load the mod in the test host, run its command procedures against a fresh
 * server world, and check the shared map and world variable objects on both the server world and
 * the client world. Each test starts from Host.freshWorld, so flags set in one test never carry
 * into the next. Procedures take their inputs from a dependency map built by Host.deps. Procedures
 * that write files are checked by reading the log files they leave under config/efw.
 */
package efw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import efw.procedure.ProcedureLabspawnedCommandExecuted;
import efw.procedure.ProcedureMonarchCommandExecuted;
import efw.procedure.ProcedureRegistryMobsCommandExecuted;
import efw.procedure.ProcedureRegitemsCommandExecuted;
import efw.procedure.ProcedureResetQuestCommandExecuted;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

class CoreTest {
	@BeforeEach
	void setUp() {
		Host.freshWorld();
	}

	/**
	 * The client's world as held by the Minecraft singleton; tests read variables from it to
	 * confirm that a procedure's change reached the client side and not only the server world.
	 */
	private static World clientWorld() {
		return Host.client().field_71441_e;
	}

	@Test
	void modLoadsItsElementsRegistrationsAndObjectHolders() throws Exception {
		assertNotNull(EfwMod.instance);
		List<ElementsEfwMod.ModElement> elements = EfwMod.instance.elements.elements;
		assertTrue(elements.stream().anyMatch(e -> e instanceof ProcedureMonarchCommandExecuted));
		// Elements must come in non-decreasing sortid order; equal neighbours pass, so ties are
		// allowed.
		for (int i = 1; i < elements.size(); i++)
			assertTrue(elements.get(i - 1).sortid <= elements.get(i).sortid);
		for (String sound : new String[] {"adoor", "terminal", "ping", "zombie_hurt", "vigilanteost2"})
			assertNotNull(SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw", sound)));
		// Counts every sound event in the Forge registry whose registry name's func_110624_b part
		// is efw; the five names above are a sample, and 25 is the full expected total.
		assertEquals(25, ForgeRegistries.SOUND_EVENTS.getValuesCollection().stream().filter(s -> s.getRegistryName().func_110624_b().equals("efw")).count());
		// Scans each element's own declared fields, not inherited ones, for static fields carrying
		// @GameRegistry.ObjectHolder; f.get(null) works only because the field is static. A null
		// value fails with the field named in the message. The registry is picked as BLOCKS for a
		// Block value and ITEMS for anything else, and the annotation's id must be a key there.
		int holders = 0;
		for (ElementsEfwMod.ModElement element : elements)
			for (Field f : element.getClass().getDeclaredFields())
				if (f.isAnnotationPresent(GameRegistry.ObjectHolder.class) && Modifier.isStatic(f.getModifiers())) {
					Object value = f.get(null);
					assertNotNull(value, f.toString());
					IForgeRegistry<?> registry = value instanceof net.minecraft.block.Block ? ForgeRegistries.BLOCKS : ForgeRegistries.ITEMS;
					assertTrue(registry.containsKey(new ResourceLocation(f.getAnnotation(GameRegistry.ObjectHolder.class).value())));
					holders++;
				}
		// Guards against the loop passing vacuously when no holder fields are found at all.
		assertTrue(holders > 0);
		assertTrue(EfwMod.instance.elements.blocks.size() > 0);
	}

	@Test
	void monarchFlagTogglesAndReachesTheClient() {
		// Running the procedure twice toggles the flag: the first call sets monarch and the second
		// clears it, and each time the client copy must match the server one.
		ProcedureMonarchCommandExecuted.executeProcedure(Host.deps("world", Host.world));
		assertTrue(EfwModVariables.MapVariables.get(Host.world).monarch);
		assertTrue(EfwModVariables.MapVariables.get(clientWorld()).monarch);
		ProcedureMonarchCommandExecuted.executeProcedure(Host.deps("world", Host.world));
		assertFalse(EfwModVariables.MapVariables.get(Host.world).monarch);
		assertFalse(EfwModVariables.MapVariables.get(clientWorld()).monarch);
	}

	@Test
	void labspawnedFlagTogglesAndReachesTheClient() {
		ProcedureLabspawnedCommandExecuted.executeProcedure(Host.deps("world", Host.world));
		assertTrue(EfwModVariables.WorldVariables.get(Host.world).labspawned);
		assertTrue(EfwModVariables.WorldVariables.get(clientWorld()).labspawned);
		ProcedureLabspawnedCommandExecuted.executeProcedure(Host.deps("world", Host.world));
		// After the second toggle only the client copy is checked for the cleared flag.
		assertFalse(EfwModVariables.WorldVariables.get(clientWorld()).labspawned);
	}

	@Test
	void resetQuestClearsTheQuestFlags() {
		EfwModVariables.MapVariables vars = EfwModVariables.MapVariables.get(Host.world);
		// The chained assignments set all eleven map flags true; labspawned lives in the separate
		// world variables and is set on its own.
		vars.breakable = vars.breakable2 = vars.keycard = vars.documentvar = vars.crowbar = vars.spawnclicker = true;
		vars.vigilante = vars.keyword = vars.breakableboss = vars.monarch = vars.despawnclicker = true;
		EfwModVariables.WorldVariables.get(Host.world).labspawned = true;
		ProcedureResetQuestCommandExecuted.executeProcedure(Host.deps("world", Host.world));
		EfwModVariables.MapVariables client = EfwModVariables.MapVariables.get(clientWorld());
		// Both the server object and the client copy must have every one of the eleven flags
		// cleared; a single OR over them fails if any one is left true.
		for (EfwModVariables.MapVariables v : Arrays.asList(vars, client))
			assertFalse(v.breakable || v.breakable2 || v.keycard || v.documentvar || v.crowbar || v.spawnclicker || v.vigilante || v.keyword
					|| v.breakableboss || v.monarch || v.despawnclicker);
		assertFalse(EfwModVariables.WorldVariables.get(Host.world).labspawned);
	}

	@Test
	void flagProceduresWithoutAWorldChangeNothing() {
		EfwModVariables.MapVariables.get(Host.world).breakable = true;
		// Empty dependency maps carry no world key, so none of the three procedures may touch
		// state: breakable stays true, and monarch and labspawned keep their fresh-world false
		// values.
		ProcedureMonarchCommandExecuted.executeProcedure(new HashMap<>());
		ProcedureLabspawnedCommandExecuted.executeProcedure(new HashMap<>());
		ProcedureResetQuestCommandExecuted.executeProcedure(new HashMap<>());
		assertTrue(EfwModVariables.MapVariables.get(Host.world).breakable);
		assertFalse(EfwModVariables.MapVariables.get(Host.world).monarch);
		assertFalse(EfwModVariables.WorldVariables.get(Host.world).labspawned);
	}

	@Test
	void regitemsWritesTheCarriedItemIds() throws IOException {
		// Three of field_151045_i go in slot 0 and one field_151078_bh in slot 40. The log must
		// hold one id per line in that order, and the stack count of 3 must not appear.
		Host.player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151045_i, 3));
		Host.player.field_71071_by.func_70299_a(40, new ItemStack(Items.field_151078_bh));
		ProcedureRegitemsCommandExecuted.executeProcedure(Host.deps("entity", Host.player, "world", Host.world));
		assertEquals(Arrays.asList("minecraft:diamond", "minecraft:rotten_flesh"), Files.readAllLines(new File("config/efw/regitems.log").toPath()));
		assertEquals(Arrays.asList("Registered items saved to config/efw/regitems.log"), Host.chat(Host.player));
		// Without an entity in the map, nothing further may be sent, so the player's chat stays at
		// the single line from the first run.
		ProcedureRegitemsCommandExecuted.executeProcedure(Host.deps("world", Host.world));
		assertEquals(1, Host.player.chat.size());
	}

	@Test
	void registryMobsSortsLivingTypesIntoFourSections() throws IOException {
		// Runs with no dependencies at all. The output file is read as sections, each starting at
		// a header line and ending at a blank line.
		ProcedureRegistryMobsCommandExecuted.executeProcedure(new HashMap<>());
		List<String> lines = Files.readAllLines(new File("config/efw/registrynames.log").toPath());
		List<String> hostile = section(lines, "hostile:"), passive = section(lines, "passive:");
		List<String> neutral = section(lines, "neutral:"), other = section(lines, "other:");
		// The neutral list must be exactly these two ids in this order, and the hostile list must
		// equal its own natural sort.
		assertEquals(Arrays.asList("minecraft:enderman", "minecraft:wolf"), neutral);
		assertTrue(hostile.contains("minecraft:wither") && !hostile.contains("minecraft:enderman"));
		assertTrue(passive.contains("minecraft:bat") && !passive.contains("minecraft:wolf"));
		List<String> sorted = new ArrayList<>(hostile);
		sorted.sort(null);
		assertEquals(sorted, hostile);
		// The id minecraft:item must appear nowhere in the file, and minecraft:arrow must not be
		// in the other section.
		assertFalse(lines.contains("minecraft:item") || other.contains("minecraft:arrow"));
	}

	private static List<String> section(List<String> lines, String header) {
		List<String> ids = new ArrayList<>();
		for (int i = lines.indexOf(header) + 1; i < lines.size() && !lines.get(i).isEmpty(); i++)
			ids.add(lines.get(i));
		return ids;
	}
}

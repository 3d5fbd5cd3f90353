/*
 * Runs quest blocks, procedures and world helpers directly against Host's fresh world. The checks
 * cover blocks, chat, sounds, map and world variables, and Forge chunk tickets. Procedures are
 * called through executeProcedure with a map built by at, so no real player input is needed.
 * Several tests count ForgeChunkManager persistent chunks after marking, forcing or reloading;
 * this pins how ChunkLocatorData and ChunkLoader use the mod's tickets.
 */
package efw;

import static efw.Host.blockId;
import static efw.Host.chat;
import static efw.Host.deps;
import static efw.Host.facing;
import static efw.Host.hold;
import static efw.Host.place;
import static efw.Host.rightClick;
import static efw.Host.sounds;
import static efw.Host.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import efw.block.BlockNotebook3;
import efw.block.BlockTerminal;
import efw.block.BlockUnbreakableBlock;
import efw.item.ItemCrowbar;
import efw.item.ItemUSBFlash;
import efw.procedure.ProcedureBunkerManualSpawn;
import efw.procedure.ProcedureConditionLarge;
import efw.procedure.ProcedureConditionSmall2;
import efw.procedure.ProcedureConditonMedium2;
import efw.procedure.ProcedureElectricPanelOnBlockRightClicked;
import efw.procedure.ProcedureNotebook3UpdateTick;
import efw.procedure.ProcedureNotebookOnBlockRightClicked;
import efw.procedure.ProcedureNucFactoryNaPrimierieStrukturySghienierirovano;
import efw.procedure.ProcedureTerminalOnBlockRightClicked2;
import efw.procedure.ProcedureVigilanteSpawnerUpdateTick;
import efw.util.ChunkLocatorData;
import efw.util.SubSpawnHelper;
import efw.world.structure.StructureBunker;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityEnderCrystal;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketParticles;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;

class QuestWorldTest {
	@BeforeEach
	void setUp() {
		Host.freshWorld();
	}

	/**
	 * Builds the map the procedures read. The pairs from more go in first, then x, y, z and world
	 * are put over them, so a caller's own entry for these keys is replaced. A test needing
	 * another world overwrites world afterwards, as the bunker test does.
	 */
	private static Map<String, Object> at(BlockPos pos, Object... more) {
		Map<String, Object> deps = deps(more);
		deps.put("x", pos.func_177958_n());
		deps.put("y", pos.func_177956_o());
		deps.put("z", pos.func_177952_p());
		deps.put("world", Host.world);
		return deps;
	}

	@Test
	void unbreakableBlockClearsExplosivesAndCannotBeBroken() {
		// Distances from the block: TNT 10, wither 28, fireball about 57, crystal about 164, far
		// TNT 200. After 10 ticks only the older wither and the far TNT remain.
		BlockPos pos = new BlockPos(40, 64, 40);
		Host.world.func_175656_a(pos, BlockUnbreakableBlock.block.func_176223_P());
		Entity tnt = spawn(new EntityTNTPrimed(Host.world), 50, 64, 40);
		Entity crystal = spawn(new EntityEnderCrystal(Host.world), 40, 100, 200);
		Entity fireball = spawn(new EntityLargeFireball(Host.world), 0, 70, 0);
		EntityWither young = spawn(new EntityWither(Host.world), 60, 64, 60);
		EntityWither old = spawn(new EntityWither(Host.world), 60, 64, 20);
		// The two withers are equally far away, so field_70173_aa at 300 is what spares this one.
		old.field_70173_aa = 300;
		Entity far = spawn(new EntityTNTPrimed(Host.world), 240, 64, 40);
		Host.tick(10);
		assertFalse(tnt.func_70089_S() || crystal.func_70089_S() || fireball.func_70089_S() || young.func_70089_S());
		assertTrue(old.func_70089_S() && far.func_70089_S());
		// func_180237_b returns false on the player's interaction manager and the block stays.
		assertFalse(Host.player.field_71134_c.func_180237_b(pos));
		assertEquals("efw:unbreakable_block", blockId(pos));
	}

	@Test
	void unbreakableBlocksGoOnceTheBossIsBreakableAndTheLastClearsTheFlag() {
		BlockPos a = new BlockPos(20, 64, 20), b = new BlockPos(20, 64, 60);
		// With breakableboss set, each unbreakable block is gone within 5 ticks of placement. The
		// flag stays true while b remains and clears once the last block is removed.
		EfwModVariables.MapVariables.get(Host.world).breakableboss = true;
		Host.world.func_175656_a(a, BlockUnbreakableBlock.block.func_176223_P());
		Host.tick(5);
		Host.world.func_175656_a(b, BlockUnbreakableBlock.block.func_176223_P());
		Host.tick(5);
		assertEquals("minecraft:air", blockId(a));
		assertEquals("efw:unbreakable_block", blockId(b));
		assertTrue(EfwModVariables.MapVariables.get(Host.world).breakableboss);
		Host.tick(5);
		assertEquals("minecraft:air", blockId(b));
		assertFalse(EfwModVariables.MapVariables.get(Host.world).breakableboss);
	}

	@Test
	void questZoneRefusesBreakingAndPlacingButItsExceptions() {
		// Blocks near the unbreakable marker refuse func_180237_b. The refusal sends a chat notice
		// and ten packets, the first SMOKE_LARGE particles.
		BlockPos marker = new BlockPos(100, 64, 100);
		Host.world.func_175656_a(marker, BlockUnbreakableBlock.block.func_176223_P());
		BlockPos stone = new BlockPos(110, 62, 110);
		Host.world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		assertFalse(Host.player.field_71134_c.func_180237_b(stone));
		assertEquals("minecraft:stone", blockId(stone));
		assertEquals(Arrays.asList("\u00a7c[CANCELED] \u00a77Quest zone. Please complete the quest first."), chat(Host.player));
		List<?> packets = Host.player.field_71135_a.sentPackets;
		assertEquals(10, packets.size());
		assertEquals(EnumParticleTypes.SMOKE_LARGE, ((SPacketParticles) packets.get(0)).func_179749_a());
		// A neighbouring position in the zone returns true, so not every break in the zone is
		// refused.
		assertTrue(Host.player.field_71134_c.func_180237_b(new BlockPos(111, 62, 110)));

		BlockPos onGrass = new BlockPos(112, 64, 112);
		// Stone placed against the block under onGrass fills onGrass. Stone placed on onGrass
		// lands above it and can then be broken.
		hold(Host.player, Item.func_150898_a(Blocks.field_150348_b), 2);
		rightClick(Host.player, onGrass.func_177977_b());
		assertEquals("minecraft:stone", blockId(onGrass));
		hold(Host.player, Item.func_150898_a(Blocks.field_150348_b), 2);
		rightClick(Host.player, onGrass);
		assertEquals("minecraft:stone", blockId(onGrass.func_177984_a()));
		assertTrue(Host.player.field_71134_c.func_180237_b(onGrass.func_177984_a()));

		// onStone at y 60 is cleared first. Placing against the block under it is refused: the
		// spot stays air, one of the two stones is still spent, and a stone item lies nearby.
		BlockPos onStone = new BlockPos(114, 60, 114);
		Host.world.func_175698_g(onStone);
		ItemStack held = hold(Host.player, Item.func_150898_a(Blocks.field_150348_b), 2);
		rightClick(Host.player, onStone.func_177977_b());
		assertEquals("minecraft:air", blockId(onStone));
		assertEquals(1, held.func_190916_E());
		assertTrue(Host.itemsNear(Host.world, onStone).contains(Item.func_150898_a(Blocks.field_150348_b)));
	}

	@Test
	void notebookWithUsbFlashRevealsTheFactory() {
		BlockPos pos = new BlockPos(3, 64, 3);
		place(BlockTerminal.block, pos, EnumFacing.EAST);
		// Without a USB flash in hand, the call only posts a chat line.
		ProcedureNotebookOnBlockRightClicked.executeProcedure(at(pos, "entity", Host.player));
		assertEquals("This Laptop requires an USB Flash.", chat(Host.player).get(0));
		ItemStack flash = hold(Host.player, ItemUSBFlash.block, 1);
		ProcedureNotebookOnBlockRightClicked.executeProcedure(at(pos, "entity", Host.player));
		// The flash is used up. Chat index 2 starts with the coordinates, so the successful run
		// posts at least two lines, and the terminal becomes efw:notebook_2 still facing EAST.
		assertEquals(0, flash.func_190916_E());
		assertTrue(chat(Host.player).get(2).startsWith("Factory at coordinates: "));
		assertEquals("efw:notebook_2", blockId(pos));
		assertEquals(EnumFacing.EAST, facing(pos));
		// Revealing the factory leaves no persistent chunk behind.
		assertTrue(ForgeChunkManager.getPersistentChunksFor(Host.world).isEmpty());
	}

	@Test
	void electricPanelOpensWithACrowbar() {
		BlockPos pos = new BlockPos(3, 64, 3);
		place(BlockTerminal.block, pos, EnumFacing.SOUTH);
		// Without a crowbar the reply is Locked. With one, the block becomes
		// efw:electric_panel_opened facing SOUTH and efw:safeopening plays.
		ProcedureElectricPanelOnBlockRightClicked.executeProcedure(at(pos, "entity", Host.player));
		assertEquals("Locked", chat(Host.player).get(0));
		hold(Host.player, ItemCrowbar.block, 1);
		ProcedureElectricPanelOnBlockRightClicked.executeProcedure(at(pos, "entity", Host.player));
		assertEquals("efw:electric_panel_opened", blockId(pos));
		assertEquals(EnumFacing.SOUTH, facing(pos));
		assertEquals(Arrays.asList("efw:safeopening"), sounds(Host.world));
	}

	@Test
	void vigilanteSpawnerPullsNearbyPlayersOnce() {
		BlockPos pos = new BlockPos(10, 64, 10);
		Host.world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
		// With only the second player about 6.5 blocks off, the first call leaves vigilante false.
		// After Host.player moves to 12.5, 64, 10.5, second's field_70165_t and Host.player's
		// field_70161_v read 10.5, the block's centre, vigilante is set and the block is removed.
		EntityPlayerMP second = Host.server.login("Other", 16.5, 64, 10.5);
		ProcedureVigilanteSpawnerUpdateTick.executeProcedure(at(pos));
		assertFalse(EfwModVariables.MapVariables.get(Host.world).vigilante);
		Host.player.func_70634_a(12.5, 64, 10.5);
		ProcedureVigilanteSpawnerUpdateTick.executeProcedure(at(pos));
		assertEquals(10.5, second.field_70165_t, 1e-9);
		assertEquals(10.5, Host.player.field_70161_v, 1e-9);
		assertTrue(EfwModVariables.MapVariables.get(Host.world).vigilante);
		assertEquals("minecraft:air", blockId(pos));
	}

	@Test
	void secondTerminalCompletesTheQuest() {
		// No terminal is placed, so completing the quest does not depend on one; questcompleted
		// lives in WorldVariables, not MapVariables.
		ProcedureTerminalOnBlockRightClicked2.executeProcedure(at(new BlockPos(0, 64, 0), "entity", Host.player));
		assertEquals(Arrays.asList("Quest completed."), chat(Host.player));
		assertTrue(EfwModVariables.WorldVariables.get(Host.world).questcompleted);
	}

	@Test
	void notebookThreeTickAlarmsAndExplodesOnlyOnItsBlock() {
		BlockPos pos = new BlockPos(5, 64, 5);
		// Without BlockNotebook3 at pos the call records no explosion. With it, two alarms play,
		// the first at y 69, five above the block, and a size 50 explosion leaves air.
		ProcedureNotebook3UpdateTick.executeProcedure(at(pos));
		assertTrue(Host.world.explosions.isEmpty());
		Host.world.func_175656_a(pos, BlockNotebook3.block.func_176223_P());
		ProcedureNotebook3UpdateTick.executeProcedure(at(pos));
		assertEquals(Arrays.asList("efw:alarm", "efw:alarm"), sounds(Host.world));
		assertEquals(69.0, Host.world.playedSounds.get(0).y, 1e-9);
		assertEquals(50f, Host.world.explosions.get(0).size);
		assertEquals("minecraft:air", blockId(pos));
	}

	@Test
	void bunkerIsFoundOncePerPlayerAndRepeated() {
		BlockPos pos = new BlockPos(0, 64, 0);
		// The call stores bunker_x and bunker_z under PlayerPersisted and reports them offset by
		// 30 and 9. The terminal sits at 5, 2, 6 from x, 32, z, on
		// Blocks.field_150348_b.func_176203_a(6).
		ProcedureBunkerManualSpawn.executeProcedure(at(pos, "entity", Host.player));
		String first = chat(Host.player).get(0);
		assertTrue(first.startsWith("Bunker coordinates: "));
		int x = Host.player.getEntityData().func_74775_l("PlayerPersisted").func_74762_e("bunker_x");
		int z = Host.player.getEntityData().func_74775_l("PlayerPersisted").func_74762_e("bunker_z");
		assertEquals("Bunker coordinates: " + (x + 30) + ", " + (z + 9), first);
		BlockPos terminal = new BlockPos(x, 64 - 32, z).func_177982_a(5, 2, 6);
		assertEquals("efw:terminal", blockId(terminal));
		assertEquals(Blocks.field_150348_b.func_176203_a(6), Host.world.func_180495_p(terminal.func_177977_b()));
		// The second call repeats the same line, so the stored position is reused; each call plays
		// efw:ping.
		ProcedureBunkerManualSpawn.executeProcedure(at(pos, "entity", Host.player));
		assertEquals(first, chat(Host.player).get(1));
		assertEquals(Arrays.asList("efw:ping", "efw:ping"), sounds(Host.world));

		// With Host.client()'s field_71441_e as world and field_71439_g as entity, the reply is No
		// signal.
		Map<String, Object> onClient = at(pos, "entity", Host.client().field_71439_g);
		onClient.put("world", Host.client().field_71441_e);
		ProcedureBunkerManualSpawn.executeProcedure(onClient);
		assertEquals("No signal.", chat(Host.client().field_71439_g).get(0));
	}

	@Test
	void spawnConditionsReadGroundWaterAndBiome() {
		// 200, 64, 200 passes all three checks on a fresh world. Water 16 blocks off in x and z
		// fails only ConditonMedium2. Air 32 blocks out and 32 down fails ConditionLarge. Either
		// biome set here, or a map with no world, fails ConditionSmall2.
		Map<String, Object> spot = at(new BlockPos(200, 64, 200));
		assertTrue(ProcedureConditionLarge.executeProcedure(spot));
		assertTrue(ProcedureConditionSmall2.executeProcedure(spot));
		assertTrue(ProcedureConditonMedium2.executeProcedure(spot));
		Host.world.func_175656_a(new BlockPos(216, 63, 216), Blocks.field_150355_j.func_176223_P());
		assertFalse(ProcedureConditonMedium2.executeProcedure(spot));
		assertTrue(ProcedureConditionLarge.executeProcedure(spot));
		Host.world.func_175656_a(new BlockPos(168, 32, 232), Blocks.field_150350_a.func_176223_P());
		assertFalse(ProcedureConditionLarge.executeProcedure(spot));
		Host.world.setBiome(new BlockPos(200, 64, 200), Biomes.field_76781_i);
		assertFalse(ProcedureConditionSmall2.executeProcedure(spot));
		Host.world.setBiome(new BlockPos(200, 64, 200), Biomes.field_76771_b);
		assertFalse(ProcedureConditionSmall2.executeProcedure(spot));
		spot.remove("world");
		assertFalse(ProcedureConditionSmall2.executeProcedure(spot));
	}

	@Test
	void markedChunksAreForcedAgainWhenTheWorldLoads() {
		// Marking forces chunk 30, -7 at once. After reloadOverworld it is forced and loaded
		// again, and forceChunk still works on the new world.
		ChunkLocatorData.get(Host.world).markChunk(Host.world, 30, -7);
		assertEquals(1, ChunkLocatorData.get(Host.world).getMarkedChunks().size());
		assertTrue(ForgeChunkManager.getPersistentChunksFor(Host.world).containsKey(new ChunkPos(30, -7)));
		WorldServer reloaded = Host.server.reloadOverworld();
		assertTrue(ForgeChunkManager.getPersistentChunksFor(reloaded).containsKey(new ChunkPos(30, -7)));
		assertNotNull(reloaded.func_72863_F().func_186026_b(30, -7));
		efw.util.ChunkLoader.forceChunk(reloaded, 5, 6);
		assertTrue(ForgeChunkManager.getPersistentChunksFor(reloaded).containsKey(new ChunkPos(5, 6)));
	}

	@Test
	void thirtyMarkedChunksAreAllForcedAgainWhenTheWorldLoads() {
		// All 30 marked chunks come back after one reload.
		for (int x = 0; x < 30; x++)
			ChunkLocatorData.get(Host.world).markChunk(Host.world, x, 0);
		assertEquals(30, ForgeChunkManager.getPersistentChunksFor(Host.server.reloadOverworld()).keySet().size());
	}

	@Test
	void markingOneChunkManyTimesLeavesTicketsForTheNext() {
		// 250 marks of one chunk must not exhaust the mod's tickets; another chunk can still be
		// forced after them.
		for (int i = 0; i < 250; i++)
			ChunkLocatorData.get(Host.world).markChunk(Host.world, 30, -7);
		ChunkLocatorData.get(Host.world).markChunk(Host.world, 31, -7);
		assertTrue(ForgeChunkManager.getPersistentChunksFor(Host.world).containsKey(new ChunkPos(31, -7)));
	}

	@Test
	void runningTheFactoryProcedureAgainTakesNoNewTicket() {
		// After 250 runs at one x and z, requestTicket still returns a ticket.
		for (int i = 0; i < 250; i++)
			ProcedureNucFactoryNaPrimierieStrukturySghienierirovano.executeProcedure(deps("x", 480, "z", -112, "world", Host.world));
		assertNotNull(ForgeChunkManager.requestTicket(EfwMod.instance, Host.world, ForgeChunkManager.Type.NORMAL));
	}

	@Test
	void chunkLoaderKeepsEveryChunkItForces() {
		// 250 distinct forced chunks all stay persistent together.
		for (int x = 0; x < 250; x++)
			efw.util.ChunkLoader.forceChunk(Host.world, x, 0);
		assertEquals(250, ForgeChunkManager.getPersistentChunksFor(Host.world).keySet().size());
	}

	@Test
	void subSpawnHelperFindsAFarFlatGrassSite() {
		BlockPos origin = new BlockPos(0, 64, 0);
		// The squared distance to the origin at the site's height is at least 4000000, so 2000
		// blocks or more. The height is 28, 36 below 64. The site's chunk is not left forced, and
		// a client world gives null.
		BlockPos site = SubSpawnHelper.spawnAt(Host.world, origin);
		assertTrue(site.func_177951_i(new BlockPos(0, 64, 0).func_177982_a(0, site.func_177956_o() - 64, 0)) >= 4000000);
		assertEquals(64 - 36, site.func_177956_o());
		assertFalse(ForgeChunkManager.getPersistentChunksFor(Host.world).containsKey(new ChunkPos(site.func_177958_n() >> 4, site.func_177952_p() >> 4)));
		assertNull(SubSpawnHelper.spawnAt(Host.client().field_71441_e, origin));
	}

	@Test
	void structureBunkerGeneratesOnCallButNotByChance() {
		StructureBunker bunker = (StructureBunker) EfwMod.instance.elements.elements.stream().filter(e -> e instanceof StructureBunker).findFirst().get();
		// 50 generateWorld calls on chunks 0,0 to 49,49 place no terminal, while the static
		// generate does; neither leaves a chunk forced.
		for (int chunk = 0; chunk < 50; chunk++)
			bunker.generateWorld(new Random(chunk), chunk, chunk, Host.world, 0, null, null);
		assertFalse(terminalAtHeight34());
		StructureBunker.generate(Host.world, new BlockPos(0, 64, 0));
		assertTrue(terminalAtHeight34());
		assertTrue(ForgeChunkManager.getPersistentChunksFor(Host.world).isEmpty());
	}

	/** Whether a terminal stands at height 34 in a loaded chunk within 200 chunks of the origin. */
	private static boolean terminalAtHeight34() {
		// Only loaded chunks are read: the inner loop stops at once when func_186026_b returns
		// null. i covers a chunk's 256 columns, i % 16 as the x offset and i / 16 as z, at y 34
		// where the bunker test puts its terminal.
		for (int cx = -200; cx < 200; cx++)
			for (int cz = -200; cz < 200; cz++)
				for (int i = 0; i < 256 && Host.world.func_72863_F().func_186026_b(cx, cz) != null; i++)
					if (Host.world.func_180495_p(new BlockPos(cx * 16 + i % 16, 34, cz * 16 + i / 16)).func_177230_c() == BlockTerminal.block)
						return true;
		return false;
	}
}

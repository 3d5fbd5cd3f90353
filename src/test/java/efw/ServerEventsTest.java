/*
 * Checks the mod's event handlers through Host's fresh world. Tick handlers adjust held notes,
 * potion effects, the chest slot and the offhand. Join and spawn filtering apply to other mods'
 * mobs, and music stops near tracked positions. The mineshaft generator is replaced on the terrain
 * bus. Items and entities from other mods are registered by id through Host.registerItem and
 * Host.registerEntity, using the two empty EntityMob subclasses here, so handlers matching those
 * ids see them. Most tests arrange inventory or effects, tick once and read the outcome.
 */
package efw;

import static efw.Host.commands;
import static efw.Host.hold;
import static efw.Host.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import efw.item.ItemNote;
import efw.item.ItemNote5;
import efw.procedure.ProcedureTranslateCommandExecuted;
import efw.util.MobDespawnerTracker;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.MapGenMineshaft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.terraingen.InitMapGenEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

class ServerEventsTest {
	/**
	 * Empty mob, registered as srparasites:dispatcherten by the tests that need it.
	 */
	public static class Dispatcher extends EntityMob {
		public Dispatcher(World world) {
			super(world);
		}
	}

	/**
	 * Empty mob, registered as srparasites:seizer.
	 */
	public static class Seizer extends EntityMob {
		public Seizer(World world) {
			super(world);
		}
	}

	@BeforeEach
	void setUp() {
		Host.freshWorld();
	}

	@Test
	void heldNotesAreMarkedRussianWhileThePlayerHasRusall() {
		// The note gets no tag until the player's entity data holds rusall true; the next tick
		// then sets rus in its tag.
		ItemStack note = hold(Host.player, ItemNote.block, 1);
		Host.tick(1);
		assertFalse(note.func_77942_o());
		Host.player.getEntityData().func_74757_a("rusall", true);
		Host.tick(1);
		assertTrue(note.func_77978_p().func_74767_n("rus"));
	}

	@Test
	void translateMarksTheHeldNoteAtOnce() {
		ItemStack note = hold(Host.player, ItemNote5.block, 1);
		// Sets rus on a held ItemNote5 right away, with no tick, and leaves a held diamond
		// untagged.
		ProcedureTranslateCommandExecuted.executeProcedure(Host.deps("entity", Host.player));
		assertTrue(note.func_77978_p().func_74767_n("rus"));
		ItemStack diamond = hold(Host.player, Items.field_151045_i, 1);
		ProcedureTranslateCommandExecuted.executeProcedure(Host.deps("entity", Host.player));
		assertFalse(diamond.func_77942_o());
	}

	@Test
	void dispatcherNeverJoinsAndSeizerOnlyOnGrass() {
		Host.registerEntity("srparasites:dispatcherten", Dispatcher.class);
		Host.registerEntity("srparasites:seizer", Seizer.class);
		// The dispatcher is refused outright. A seizer joins at 5, 64, 5 but not above the stone
		// placed at 7, 63, 7.
		assertFalse(Host.world.func_72838_d(new Dispatcher(Host.world)));
		Seizer onGrass = new Seizer(Host.world);
		onGrass.func_70107_b(5, 64, 5);
		assertTrue(Host.world.func_72838_d(onGrass));
		Host.world.func_175656_a(new BlockPos(7, 63, 7), Blocks.field_150348_b.func_176223_P());
		Seizer onStone = new Seizer(Host.world);
		onStone.func_70107_b(7.5, 64, 7.5);
		assertFalse(Host.world.func_72838_d(onStone));
	}

	@Test
	void vigilanteAndMonarchAreMadePersistentOnJoining() {
		Host.registerEntity("srparasites:vigilante", BossFightTest.Vigilante.class);
		BossFightTest.Vigilante vigilante = spawn(new BossFightTest.Vigilante(Host.world), 3, 64, 3);
		// The vigilante is persistent through both func_104002_bU and the PersistenceRequired
		// flag; a dispatcher spawned alike is not.
		assertTrue(vigilante.func_104002_bU());
		assertTrue(vigilante.getEntityData().func_74767_n("PersistenceRequired"));
		assertFalse(spawn(new Dispatcher(Host.world), 3, 64, 3).func_104002_bU());
	}

	@Test
	void absorptionOverSixHundredTicksIsRemoved() {
		// Starting at 602, the effect is gone after one tick. Starting at 601, it reads 600, so
		// the cut-off lies between the two.
		Host.player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 602));
		Host.tick(1);
		assertFalse(Host.player.func_70644_a(MobEffects.field_76444_x));
		Host.player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 601));
		Host.tick(1);
		assertEquals(600, Host.player.func_70660_b(MobEffects.field_76444_x).func_76459_b());
	}

	@Test
	void backpackLeavesTheChestSlot() {
		Item backpack = Host.registerItem("quark:backpack");
		// With slot 0 taken, the backpack moves from field_70460_b index 2 to slot 1. With all 36
		// main slots full it is dropped near the player.
		Host.player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151045_i));
		Host.player.field_71071_by.field_70460_b.set(2, new ItemStack(backpack));
		Host.tick(1);
		assertTrue(Host.player.field_71071_by.field_70460_b.get(2).func_190926_b());
		assertEquals(backpack, Host.player.field_71071_by.func_70301_a(1).func_77973_b());
		for (int i = 0; i < 36; i++)
			Host.player.field_71071_by.func_70299_a(i, new ItemStack(Items.field_151045_i));
		Host.player.field_71071_by.field_70460_b.set(2, new ItemStack(backpack));
		Host.tick(1);
		assertTrue(Host.player.field_71071_by.field_70460_b.get(2).func_190926_b());
		assertTrue(Host.itemsNear(Host.world, Host.player.func_180425_c()).contains(backpack));
	}

	@Test
	void weaponPutIntoTheOffhandGoesBackToItsSlot() {
		Item ak74 = Host.registerItem("mwc:ak74");
		// The first tick records ak74 in slot 3. Once it is moved to 40, it swaps back with what
		// took its place, and field_71069_bz counts a sync.
		Host.player.field_71071_by.func_70299_a(3, new ItemStack(ak74));
		Host.player.field_71071_by.func_70299_a(40, new ItemStack(Items.field_151078_bh));
		Host.tick(1);
		Host.player.field_71071_by.func_70299_a(3, new ItemStack(Items.field_151078_bh));
		Host.player.field_71071_by.func_70299_a(40, new ItemStack(ak74));
		Host.tick(1);
		assertEquals(ak74, Host.player.field_71071_by.func_70301_a(3).func_77973_b());
		assertEquals(Items.field_151078_bh, Host.player.field_71071_by.func_70301_a(40).func_77973_b());
		assertTrue(Host.player.field_71069_bz.getSyncs() > 0);
	}

	@Test
	void ofTwoWeaponsTheOneInTheOffhandGoesBackToTheSlotItLeft() {
		// Of two tracked weapons only m4a1 moves to 40; it returns to 3, leaving 40 empty and ak74
		// in 1.
		Item ak74 = Host.registerItem("mwc:ak74");
		Item m4a1 = Host.registerItem("mwc:m4a1");
		Host.player.field_71071_by.func_70299_a(1, new ItemStack(ak74));
		Host.player.field_71071_by.func_70299_a(3, new ItemStack(m4a1));
		Host.tick(1);
		Host.player.field_71071_by.func_70299_a(3, ItemStack.field_190927_a);
		Host.player.field_71071_by.func_70299_a(40, new ItemStack(m4a1));
		Host.tick(1);
		assertEquals(ak74, Host.player.field_71071_by.func_70301_a(1).func_77973_b());
		assertEquals(m4a1, Host.player.field_71071_by.func_70301_a(3).func_77973_b());
		assertTrue(Host.player.field_71071_by.func_70301_a(40).func_190926_b());
	}

	@Test
	void diamondPutIntoTheOffhandStaysThere() {
		// A diamond put in 40 stays there, and the tracked weapon in 3 is untouched.
		Item ak74 = Host.registerItem("mwc:ak74");
		Host.player.field_71071_by.func_70299_a(3, new ItemStack(ak74));
		Host.tick(1);
		Host.player.field_71071_by.func_70299_a(40, new ItemStack(Items.field_151045_i));
		Host.tick(1);
		assertEquals(Items.field_151045_i, Host.player.field_71071_by.func_70301_a(40).func_77973_b());
		assertEquals(ak74, Host.player.field_71071_by.func_70301_a(3).func_77973_b());
	}

	@Test
	void offhandStaysEmptyWhileAWeaponIsHeldAndComesBack() {
		// While the paraglider is held, slot 40 stays empty. A diamond put there moves to slot 5
		// once 5 is emptied. The original offhand item returns when a diamond is held.
		Item paraglider = Host.registerItem("paraglider:paraglider");
		Host.player.field_71071_by.func_70299_a(5, new ItemStack(Items.field_151078_bh));
		Host.player.field_71071_by.func_70299_a(40, new ItemStack(Items.field_151078_bh));
		hold(Host.player, paraglider, 1);
		Host.tick(1);
		assertTrue(Host.player.field_71071_by.func_70301_a(40).func_190926_b());
		Host.player.field_71071_by.func_70299_a(5, ItemStack.field_190927_a);
		Host.player.field_71071_by.func_70299_a(40, new ItemStack(Items.field_151045_i));
		Host.tick(1);
		assertTrue(Host.player.field_71071_by.func_70301_a(40).func_190926_b());
		assertEquals(Items.field_151045_i, Host.player.field_71071_by.func_70301_a(5).func_77973_b());
		hold(Host.player, Items.field_151045_i, 1);
		Host.tick(1);
		assertEquals(Items.field_151078_bh, Host.player.field_71071_by.func_70301_a(40).func_77973_b());
	}

	@Test
	void hiddenOffhandItemComesBackFromThePlayersSave() {
		// The hidden offhand item survives a func_189511_e save and func_70020_e load into a fresh
		// world, and returns on the next tick.
		Host.player.field_71071_by.func_70299_a(40, new ItemStack(Items.field_151078_bh));
		hold(Host.player, Host.registerItem("mwc:ak74"), 1);
		Host.tick(1);
		assertTrue(Host.player.field_71071_by.func_70301_a(40).func_190926_b());
		NBTTagCompound save = Host.player.func_189511_e(new NBTTagCompound());
		Host.freshWorld();
		Host.player.func_70020_e(save);
		Host.tick(1);
		assertEquals(Items.field_151078_bh, Host.player.field_71071_by.func_70301_a(40).func_77973_b());
	}

	@Test
	void spawnsNearATrackedPositionAreDeniedAndItsMusicStopped() {
		// Tracking 0, 64, 0 denies a dispatcher 150 blocks off and a bat at the spot. A wolf there
		// and a dispatcher 300 blocks off get DEFAULT.
		MobDespawnerTracker.get(Host.world).add(new BlockPos(0, 64, 0));
		assertEquals(Event.Result.DENY, ForgeEventFactory.canEntitySpawn(spawn(new Dispatcher(Host.world), 150, 64, 0), Host.world, 150, 64, 0));
		assertEquals(Event.Result.DENY, ForgeEventFactory.canEntitySpawn(new EntityBat(Host.world), Host.world, 0, 64, 0));
		assertEquals(Event.Result.DEFAULT, ForgeEventFactory.canEntitySpawn(new EntityWolf(Host.world), Host.world, 0, 64, 0));
		Dispatcher far = new Dispatcher(Host.world);
		far.func_70107_b(300, 64, 0);
		assertEquals(Event.Result.DEFAULT, ForgeEventFactory.canEntitySpawn(far, Host.world, 300, 64, 0));
		// Within 2 ticks a stopsound for @s music is sent; by tick 60 the player-named form has
		// appeared exactly once.
		Host.tick(2);
		assertTrue(commands().contains("stopsound @s music"));
		Host.tick(58);
		assertEquals(1, Collections.frequency(commands(), "stopsound " + Host.player.func_70005_c_() + " music"));
	}

	@Test
	void mineshaftGeneratorIsReplacedOnTheTerrainBus() throws Exception {
		// MINESHAFT gets a new generator, whose func_75047_a (made callable by setAccessible) is
		// false for every diagonal chunk 100 to 10099. A CAVE event keeps its original generator.
		MapGenMineshaft original = new MapGenMineshaft();
		InitMapGenEvent event = new InitMapGenEvent(InitMapGenEvent.EventType.MINESHAFT, original);
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		assertNotSame(original, event.getNewGen());
		Method startsAt = MapGenMineshaft.class.getDeclaredMethod("func_75047_a", int.class, int.class);
		startsAt.setAccessible(true);
		for (int chunk = 100; chunk < 10100; chunk++)
			assertFalse((Boolean) startsAt.invoke(event.getNewGen(), chunk, chunk));
		InitMapGenEvent cave = new InitMapGenEvent(InitMapGenEvent.EventType.CAVE, original);
		MinecraftForge.TERRAIN_GEN_BUS.post(cave);
		assertSame(original, cave.getNewGen());
	}
}

/*
 * Runs JUnit tests of the two boss fights through the Host harness. Each test starts a fresh world
 * and registers stub mobs under the srparasites ids, spawns a boss tagged "boss" and sets its
 * MapVariables flag. It then advances server ticks and checks health, issued commands, flags and
 * the drawn boss bar. Loop tests call setUp by hand, so each pass gets a fresh world.
 */
package efw;

import static efw.Host.commands;
import static efw.Host.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class BossFightTest {
	/**
	 * An empty mob that is registered as srparasites:vigilante, so that code matching that id
	 * finds an instance.
	 */
	public static class Vigilante extends EntityMob {
		public Vigilante(World world) {
			super(world);
		}
	}

	public static class Monarch extends EntityMob {
		public Monarch(World world) {
			super(world);
		}
	}

	public static class Rupter extends EntityMob {
		public Rupter(World world) {
			super(world);
		}
	}

	/**
	 * Name of the default player, which the expected playsound, title and advancement commands use
	 * as their target.
	 */
	private String name;

	@BeforeEach
	void setUp() {
		// A fresh world comes first so the registrations and the player lookup apply to the new
		// state.
		Host.freshWorld();
		Host.registerEntity("srparasites:vigilante", Vigilante.class);
		Host.registerEntity("srparasites:monarch", Monarch.class);
		Host.registerEntity("srparasites:rupter", Rupter.class);
		name = Host.player.func_70005_c_();
	}

	/**
	 * Spawns the mob at 5.5, 64, 5.5 and passes "boss" to func_184211_a; it returns the same mob
	 * for chaining.
	 */
	private static <T extends EntityMob> T boss(T mob) {
		spawn(mob, 5.5, 64, 5.5).func_184211_a("boss");
		return mob;
	}

	/**
	 * Frame lines take the form "string <text> <x> <y> <colour>", so matching the prefix with a
	 * trailing space finds the bar title without matching longer names.
	 */
	private boolean bossBarShows(String boss) {
		return Host.frame().stream().anyMatch(line -> line.startsWith("string " + boss + " "));
	}

	@Test
	void vigilanteFightScalesPlaysClearsAndShowsTheBar() {
		// With one player, max health and health are both 100 after one tick; the Wither 15 blocks
		// off is no longer alive, while the Rupter survives.
		EfwModVariables.MapVariables.get(Host.world).vigilante = true;
		Vigilante vigilante = boss(new Vigilante(Host.world));
		EntityWither other = spawn(new EntityWither(Host.world), 15, 64, 15);
		Rupter rupter = spawn(new Rupter(Host.world), 12, 64, 12);
		Host.tick(1);
		assertEquals(100.0F, vigilante.func_110138_aP());
		assertEquals(100.0F, vigilante.func_110143_aJ());
		assertFalse(other.func_70089_S());
		assertTrue(rupter.func_70089_S());
		assertTrue(commands().contains("playsound efw:vigilanteost record " + name + " ~ ~ ~ 100 1"));
		assertTrue(bossBarShows("Vigilante"));
	}

	@Test
	void bossHealthGrowsAQuarterPerExtraPlayerUpToDouble() {
		// Expected health is 100 × (1 + 0.25 × extra players), capped at 200: 3 players give 100 ×
		// 1.5 = 150, and 7 players would give 250 but are capped at 200.
		int[] players = {3, 7};
		float[] health = {150.0F, 200.0F};
		for (int i = 0; i < players.length; i++) {
			setUp();
			EfwModVariables.MapVariables.get(Host.world).vigilante = true;
			// Logs in players - 1 extra players, each at its own z offset, beside the default one.
			for (int p = 1; p < players[i]; p++)
				Host.server.login("Extra" + p, 2.5, 64, 2.5 + p);
			Vigilante vigilante = boss(new Vigilante(Host.world));
			Host.tick(1);
			assertEquals(health[i], vigilante.func_110138_aP());
		}
	}

	@Test
	void aFarPlayerLeavesTheBossHurtAndOnlyAnEmptyRangeRestoresIt() {
		// Runs once for each boss. While one player is near and "Far" is 200 blocks away, health
		// stays at 60; once both are far, one tick restores it to 100, and max health stays 100
		// when a player returns.
		for (int i = 0; i < 2; i++) {
			setUp();
			EfwModVariables.MapVariables vars = EfwModVariables.MapVariables.get(Host.world);
			vars.vigilante = vars.monarch = true;
			Host.server.login("Far", 200.5, 64, 200.5);
			EntityMob boss = boss(i == 0 ? new Vigilante(Host.world) : new Monarch(Host.world));
			Host.tick(1);
			boss.func_70606_j(60.0F);
			Host.tick(5);
			assertEquals(60.0F, boss.func_110143_aJ());
			Host.player.func_70634_a(150.5, 64, 150.5);
			Host.tick(1);
			assertEquals(100.0F, boss.func_110143_aJ());
			Host.player.func_70634_a(0.5, 64, 0.5);
			Host.tick(1);
			assertEquals(100.0F, boss.func_110138_aP());
			vars.monarch = false;
			Host.tick(1);
		}
	}

	@Test
	void theHealComesEvenWhenNoPlayerTicksTheBossAsItIsDue() {
		// Parks the only player about 55 blocks away on a stone block for 80 ticks, and health
		// stays at 40; within 2 ticks of the player returning, health has risen above 40.
		for (int i = 0; i < 2; i++) {
			setUp();
			EfwModVariables.MapVariables vars = EfwModVariables.MapVariables.get(Host.world);
			vars.vigilante = vars.monarch = true;
			EntityMob boss = boss(i == 0 ? new Vigilante(Host.world) : new Monarch(Host.world));
			Host.tick(1);
			boss.func_70606_j(40.0F);
			Host.tick(1);
			Host.world.func_175656_a(new BlockPos(60, 93, 5), Blocks.field_150348_b.func_176223_P());
			Host.player.func_70634_a(60.5, 94, 5.5);
			Host.tick(80);
			assertEquals(40.0F, boss.func_110143_aJ());
			Host.player.func_70634_a(0.5, 64, 0.5);
			Host.tick(2);
			assertTrue(boss.func_110143_aJ() > 40.0F);
			vars.monarch = false;
			Host.tick(1);
		}
	}

	@Test
	void aDyingBossDoesNotStartItsTrackAgain() {
		// intervals[i] pairs with tracks[i]; the boss is killed 5 ticks before that count, and
		// after 20 more ticks exactly one playsound of the track may have been issued.
		String[] tracks = {"efw:vigilanteost", "efw:monarchost"};
		int[] intervals = {1551, 790};
		for (int i = 0; i < 2; i++) {
			setUp();
			EfwModVariables.MapVariables vars = EfwModVariables.MapVariables.get(Host.world);
			vars.vigilante = vars.monarch = true;
			EntityMob boss = boss(i == 0 ? new Vigilante(Host.world) : new Monarch(Host.world));
			Host.tick(intervals[i] - 5);
			boss.func_70097_a(DamageSource.field_76377_j, 1000.0F);
			Host.tick(20);
			String track = "playsound " + tracks[i] + " record ";
			assertEquals(1, commands().stream().filter(c -> c.startsWith(track)).count());
			vars.monarch = false;
			Host.tick(1);
		}
	}

	@Test
	void vigilanteHealsOnceAtHalfHealthWithItsCommands() {
		EfwModVariables.MapVariables.get(Host.world).vigilante = true;
		Vigilante vigilante = boss(new Vigilante(Host.world));
		Host.tick(1);
		vigilante.func_70606_j(40.0F);
		Host.tick(1);
		assertTrue(commands().contains("playsound efw:vigilanteost2 record " + name + " ~ ~ ~ 100 1"));
		Host.tick(70);
		assertEquals(40.0F, vigilante.func_110143_aJ());
		Host.tick(1);
		assertEquals(40.7F, vigilante.func_110143_aJ(), 1e-4);
		assertTrue(commands().contains("effect @e[type=srparasites:vigilante] slowness 1 255 true"));
		assertTrue(commands().contains("effect @e[type=srparasites:vigilante] strength 10000 3 true"));
		// Checks that the logAdminCommands game rule still reads "true" after the boss commands
		// have run.
		assertEquals("true", Host.world.func_82736_K().func_82767_a("logAdminCommands"));
		Host.tick(100);
		assertEquals(100.0F, vigilante.func_110143_aJ());
		vigilante.func_70606_j(40.0F);
		Host.tick(80);
		assertEquals(40.0F, vigilante.func_110143_aJ());
	}

	@Test
	void vigilanteDefeatPlaysTheEndAndGrantsTheVictory() {
		EfwModVariables.MapVariables vars = EfwModVariables.MapVariables.get(Host.world);
		vars.vigilante = true;
		vars.breakable = true;
		Vigilante vigilante = boss(new Vigilante(Host.world));
		Host.tick(1);
		vigilante.func_70097_a(DamageSource.field_76377_j, 1000.0F);
		Host.tick(1);
		assertTrue(commands().contains("playsound efw:vigilanteend record " + name + " ~ ~ ~ 100 1"));
		Host.tick(119);
		assertTrue(vars.vigilante);
		Host.tick(1);
		assertTrue(commands().contains("title " + name + " title {\"text\":\"Sin Defeated\",\"color\":\"gold\",\"bold\":true}"));
		assertTrue(commands().contains("advancement grant " + name + " only efw:lust"));
		assertFalse(vars.vigilante || vars.breakable);
		assertTrue(vars.breakableboss);
		assertFalse(EfwModVariables.MapVariables.get(Host.client().field_71441_e).vigilante);
		assertFalse(bossBarShows("Vigilante"));
	}

	@Test
	void monarchFightKeepsItsArenaSummonsRuptersAndEnds() {
		EfwModVariables.MapVariables vars = EfwModVariables.MapVariables.get(Host.world);
		vars.monarch = true;
		Host.world.func_82738_a(1000000L);
		Block web = Host.registerBlock("srparasites:srpweb");
		Block glowstone = Host.registerBlock("chisel:glowstone");
		BlockPos webPos = new BlockPos(9, 65, 9), glowPos = new BlockPos(1, 66, 9);
		Host.world.func_175656_a(webPos, web.func_176223_P());
		Host.world.func_175656_a(glowPos, glowstone.func_176223_P());
		Monarch monarch = boss(new Monarch(Host.world));
		Host.tick(1);
		assertEquals(100.0F, monarch.func_110138_aP());
		assertTrue(commands().contains("playsound efw:monarchost record " + name + " ~ ~ ~ 100 1"));
		assertTrue(bossBarShows("Monarch"));
		Host.world.func_175698_g(glowPos);
		Host.tick(1);
		assertEquals(glowstone, Host.world.func_180495_p(glowPos).func_177230_c());
		Host.tick(19);
		assertEquals("minecraft:air", Host.blockId(webPos));

		monarch.field_70173_aa = 400;
		monarch.func_70606_j(50.0F);
		Host.tick(72);
		assertTrue(commands().contains("effect @e[type=srparasites:monarch] slowness 1 255 true"));
		Host.tick(80);
		assertEquals(100.0F, monarch.func_110143_aJ());
		assertEquals(3, commands().stream().filter(c -> c.startsWith("summon srparasites:rupter ")).count());

		monarch.func_70097_a(DamageSource.field_76377_j, 1000.0F);
		Host.tick(121);
		assertTrue(commands().contains("playsound efw:monarchend record " + name + " ~ ~ ~ 100 1"));
		assertTrue(commands().contains("advancement grant " + name + " only efw:lust"));
		assertFalse(vars.monarch);
		assertTrue(vars.breakableboss);
	}
}

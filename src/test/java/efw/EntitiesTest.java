/*
 * Behaviour tests for the mod's mobs: each test spawns an entity into the fresh server world at a
 * chosen offset from the player at (0.5, 64, 0.5), advances server ticks, and checks attacks,
 * potion effects, targets, sounds, drops and spawn entries. The last test builds renderers from
 * RenderingRegistry factories against the client world and poses the clicker model. tickUntil,
 * killDropping and spawnsIn are helpers shared by several tests, and setUp rebuilds the world so
 * no mob outlives its test.
 */
package efw;

import static efw.Host.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import efw.client.render.RenderClicker;
import efw.entity.EntityAdaptedRunner;
import efw.entity.EntityClicker;
import efw.entity.EntityDistorted;
import efw.entity.EntityDistorted2;
import efw.entity.EntityDoorman;
import efw.item.ItemMutantLeather;
import efw.item.ItemMutantLeatherFragment;
import efw.item.ItemSlimeShot;
import efw.model.ModelClicker;
import efw.util.EntityAIWalkForwardCustom;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

class EntitiesTest {
	@BeforeEach
	void setUp() {
		Host.freshWorld();
	}

	/**
	 * Ticks one at a time until done holds or limit ticks have run, then asserts done, so a test
	 * fails instead of looping forever. A condition that is already true on entry runs no ticks.
	 */
	private static void tickUntil(BooleanSupplier done, int limit) {
		for (int i = 0; i < limit && !done.getAsBoolean(); i++)
			Host.tick(1);
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Finds the smallest seed whose first nextInt(3) is 2, installs a Random with that seed as the
	 * mob's field_70146_Z, then deals 1000 damage from field_76377_j. The first nextInt(3) the mob
	 * draws afterwards therefore returns 2, so a drop decided by that roll comes out the same way
	 * on every run.
	 */
	private static void killDropping(EntityLiving mob) {
		long seed = 0;
		while (new Random(seed).nextInt(3) != 2)
			seed++;
		mob.field_70146_Z = new Random(seed);
		mob.func_70097_a(DamageSource.field_76377_j, 1000);
	}

	/**
	 * True only when Biomes.field_76772_c lists exactly cls among its MONSTER spawn entries with
	 * field_76292_a equal to 20; any other value there fails the check.
	 */
	private static boolean spawnsIn(Class<?> cls) {
		return Biomes.field_76772_c.func_76747_a(EnumCreatureType.MONSTER).stream().anyMatch(e -> e.field_76300_b == cls && e.field_76292_a == 20);
	}

	@Test
	void distortedHuntsAndSpitsPoisonWithinSevenBlocks() {
		// Spawned 5 blocks east of the player. The attack must take func_110143_aJ from 20 down to
		// exactly 15 and leave MobEffects.field_76436_u with func_76458_c of 1.
		EntityDistorted.EntityCustom distorted = spawn(new EntityDistorted.EntityCustom(Host.world), 5.5, 64, 0.5);
		tickUntil(() -> Host.player.func_110143_aJ() < 20, 400);
		assertSame(Host.player, distorted.func_70638_az());
		assertEquals(15.0F, Host.player.func_110143_aJ());
		assertEquals(1, Host.player.func_70660_b(MobEffects.field_76436_u).func_76458_c());
		assertTrue(Host.sounds(Host.world).contains("minecraft:entity.llama.spit"));
		assertTrue(spawnsIn(EntityDistorted.EntityCustom.class));

		// Counts custom arrows within 30 of the mob before and after it attacks a second player 10
		// blocks from it. Equal counts mean no projectile was launched at that distance.
		int arrows = Host.world.func_72872_a(EntityDistorted.EntityArrowCustom.class, distorted.func_174813_aQ().func_186662_g(30)).size();
		EntityPlayer far = Host.server.login("Far", 15.5, 64, 0.5);
		distorted.func_82196_d(far, 1.0F);
		assertEquals(arrows, Host.world.func_72872_a(EntityDistorted.EntityArrowCustom.class, distorted.func_174813_aQ().func_186662_g(30)).size());

		killDropping(distorted);
		assertTrue(Host.sounds(Host.world).contains("efw:mutantarmor"));
		assertTrue(Host.itemsNear(Host.world, distorted.func_180425_c()).contains(ItemMutantLeatherFragment.block));

		// A spit spawned straight into the client world must emit SLIME particles after a single
		// client world tick.
		spawn(new EntityDistorted.EntityArrowCustom(Host.client().field_71441_e), 0, 70, 0);
		Host.client().field_71441_e.func_72835_b();
		assertTrue(Host.client().field_71441_e.particles.contains(EnumParticleTypes.SLIME));
	}

	@Test
	void distortedTwoPoisonsThePlayerItTouches() {
		// Spawned half a block from the player so the two overlap; one tick of contact must apply
		// the effect with func_76458_c of 1.
		spawn(new EntityDistorted2.EntityCustom(Host.world), 1.0, 64, 0.5);
		Host.tick(1);
		assertEquals(1, Host.player.func_70660_b(MobEffects.field_76436_u).func_76458_c());
		assertTrue(spawnsIn(EntityDistorted2.EntityCustom.class));
	}

	@Test
	void doormanStaysHuntsHardAndDropsNothing() {
		EntityDoorman.EntityCustom doorman = spawn(new EntityDoorman.EntityCustom(Host.world), 4.5, 64, 0.5);
		// The doorman starts 4 blocks away, and its hit must bring the value down from 20 to
		// exactly 12. Then the player is moved 500 blocks off and 5 ticks pass; the doorman must
		// still be alive and func_104002_bU must hold.
		tickUntil(() -> Host.player.func_110143_aJ() < 20, 400);
		assertEquals(12.0F, Host.player.func_110143_aJ());
		Host.player.func_70634_a(500, 64, 500);
		Host.tick(5);
		assertTrue(doorman.func_70089_S() && doorman.func_104002_bU());
		killDropping(doorman);
		// The death sound must be the only sound in the whole world log, and the seeded kill must
		// leave no items nearby.
		assertEquals(java.util.Arrays.asList("efw:hunter_death"), Host.sounds(Host.world));
		assertTrue(Host.itemsNear(Host.world, doorman.func_180425_c()).isEmpty());
	}

	@Test
	void adaptedRunnerRegeneratesAndLeavesLeather() {
		// The player is put in creative mode and the runner placed 20 blocks off. After the
		// runner's value is set to 10.0, one tick must raise it to 10.1; the 1e-4 tolerance covers
		// float rounding.
		Host.player.field_71134_c.func_73076_a(GameType.CREATIVE);
		EntityAdaptedRunner.EntityCustom runner = spawn(new EntityAdaptedRunner.EntityCustom(Host.world), 20.5, 64, 20.5);
		runner.func_70606_j(10.0F);
		Host.tick(1);
		assertEquals(10.1F, runner.func_110143_aJ(), 1e-4);
		runner.func_70097_a(DamageSource.field_76377_j, 1000);
		assertTrue(Host.itemsNear(Host.world, runner.func_180425_c()).contains(ItemMutantLeather.block));
	}

	@Test
	void clickerWalksTurnsWhenStuckTakesNoDamageAndDespawnsOnTheFlag() {
		assertSame(EntityClicker.class, ForgeRegistries.ENTITIES.getValue(new ResourceLocation("efw:clicker")).getEntityClass());
		// The player is moved far away, and a stone wall at z = 2, spanning x -3 to 1 and y 64 to
		// 67, stands in front of the clicker at z 0.5.
		Host.player.func_70634_a(100, 64, 100);
		EntityClicker clicker = spawn(new EntityClicker(Host.world), 0.5, 64, 0.5);
		for (int y = 64; y < 68; y++)
			for (int x = -3; x < 2; x++)
				Host.world.func_175656_a(new BlockPos(x, y, 2), Blocks.field_150348_b.func_176223_P());
		// After 5 ticks field_70161_v must be past 1.2 with field_70177_z still 0. After 14 more
		// ticks it must be held short of 1.8 and field_70177_z must have changed.
		Host.tick(5);
		assertTrue(clicker.field_70161_v > 1.2);
		assertEquals(0.0F, clicker.field_70177_z);
		Host.tick(14);
		assertTrue(clicker.field_70161_v < 1.8);
		assertNotEquals(0.0F, clicker.field_70177_z);
		assertTrue(Host.sounds(Host.world).stream().anyMatch(s -> s.equals("efw:clickerambient") || s.equals("efw:clickerhurt")));
		// Damage from the player and from field_76379_h must both be refused with false, and the
		// value must stay at 30.
		assertFalse(clicker.func_70097_a(DamageSource.func_76365_a(Host.player), 50));
		assertFalse(clicker.func_70097_a(DamageSource.field_76379_h, 50));
		assertEquals(30.0F, clicker.func_110143_aJ());
		// Setting despawnclicker on the map variables must remove the clicker within one tick.
		EfwModVariables.MapVariables.get(Host.world).despawnclicker = true;
		Host.tick(1);
		assertFalse(clicker.func_70089_S());
	}

	@Test
	void clickerTurnsRoundInADeadEnd() {
		Host.player.func_70634_a(100, 64, 100);
		// Built through the registry entry's factory, so the registered constructor is exercised.
		// Stone at x = -1 and x = 1 along z -2 to 2, plus a cap at z = 2, all two blocks high,
		// form a dead end open towards negative z. Within 60 ticks field_70161_v must drop below
		// -3.
		EntityClicker clicker = spawn((EntityClicker) ForgeRegistries.ENTITIES.getValue(new ResourceLocation("efw:clicker")).newInstance(Host.world), 0.5, 64, 0.5);
		for (int y = 64; y < 66; y++) {
			Host.world.func_175656_a(new BlockPos(0, y, 2), Blocks.field_150348_b.func_176223_P());
			for (int z = -2; z < 3; z++) {
				Host.world.func_175656_a(new BlockPos(-1, y, z), Blocks.field_150348_b.func_176223_P());
				Host.world.func_175656_a(new BlockPos(1, y, z), Blocks.field_150348_b.func_176223_P());
			}
		}
		Host.tick(60);
		assertTrue(clicker.field_70161_v < -3);
	}

	@Test
	void clickerLocksOnMovingPlayersOnItsLevelOnly() {
		EntityClicker clicker = spawn(new EntityClicker(Host.world), 0.5, 64, 8.5);
		// A new EntityAIWalkForwardCustom with 0.2 and 1.3 must report func_75250_a true and be
		// running at once.
		EntityAIWalkForwardCustom walk = new EntityAIWalkForwardCustom(clicker, 0.2, 1.3);
		assertTrue(walk.func_75250_a() && walk.isRunning());
		// Three cases follow, each setting field_70159_w to 0.3 right before its tick. With
		// func_70095_a(true) the player is ignored over three ticks. Standing on a block at y 65,
		// one level above the clicker, it is also ignored. Moving at y 64, it must become the
		// target and the scream sound must play.
		Host.player.func_70095_a(true);
		for (int i = 0; i < 3; i++) {
			Host.player.field_70159_w = 0.3;
			Host.tick(1);
		}
		assertNull(clicker.func_70638_az());
		Host.player.func_70095_a(false);
		Host.player.func_70634_a(0.5, 65, 0.5);
		Host.world.func_175656_a(new BlockPos(0, 64, 0), Blocks.field_150348_b.func_176223_P());
		Host.player.field_70159_w = 0.3;
		Host.tick(1);
		assertNull(clicker.func_70638_az());
		Host.world.func_175698_g(new BlockPos(0, 64, 0));
		Host.player.func_70634_a(0.5, 64, 0.5);
		Host.player.field_70159_w = 0.3;
		Host.tick(1);
		assertSame(Host.player, clicker.func_70638_az());
		assertTrue(Host.sounds(Host.world).contains("efw:screamersound"));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Render render(Class<? extends Entity> cls) {
		IRenderFactory factory = RenderingRegistry.getFactory(cls);
		return factory.createRenderFor(new RenderManager());
	}

	@Test
	@SuppressWarnings("unchecked")
	void renderersAndModelsAreRegisteredAndPose() {
		net.minecraft.world.World client = Host.client().field_71441_e;
		// The distorted renderer must resolve this exact texture path; the next three mobs are
		// checked only by their model class.
		assertEquals("efw:textures/distorted.png", render(EntityDistorted.EntityCustom.class).textureOf(new EntityDistorted.EntityCustom(client)).toString());
		assertInstanceOf(EntityDistorted2.Modeldistorted.class, ((RenderLivingBase<?>) render(EntityDistorted2.EntityCustom.class)).func_177087_b());
		assertInstanceOf(EntityDoorman.Modelhunter.class, ((RenderLivingBase<?>) render(EntityDoorman.EntityCustom.class)).func_177087_b());
		assertInstanceOf(EntityAdaptedRunner.Modelreeker.class, ((RenderLivingBase<?>) render(EntityAdaptedRunner.EntityCustom.class)).func_177087_b());
		EntityDistorted.EntityArrowCustom spit = new EntityDistorted.EntityArrowCustom(client);
		// The spit's snowball renderer must draw ItemSlimeShot.block as its item.
		assertSame(ItemSlimeShot.block, ((RenderSnowball<EntityDistorted.EntityArrowCustom>) render(EntityDistorted.EntityArrowCustom.class)).func_177082_d(spit).func_77973_b());
		Render clickerRender = render(EntityClicker.class);
		assertInstanceOf(RenderClicker.class, clickerRender);
		ModelClicker model = (ModelClicker) ((RenderLivingBase<?>) clickerRender).func_177087_b();
		EntityClicker clicker = new EntityClicker(client);
		// The first child in field_78092_r is posed: setWalkingNormally(true) must give
		// field_78795_f 0.4, and false must give 1.0. A single func_78088_a call must then render
		// that child exactly once.
		ModelRenderer jaw = model.field_78092_r.get(0);
		clicker.setWalkingNormally(true);
		model.func_78087_a(0, 0, 0, 0, 0, 0.0625F, clicker);
		assertEquals(0.4F, jaw.field_78795_f, 1e-4);
		clicker.setWalkingNormally(false);
		model.func_78087_a(0, 0, 0, 0, 0, 0.0625F, clicker);
		assertEquals(1.0F, jaw.field_78795_f, 1e-4);
		model.func_78088_a(clicker, 0, 0, 0, 0, 0, 0.0625F);
		assertEquals(1, jaw.renders);
	}
}

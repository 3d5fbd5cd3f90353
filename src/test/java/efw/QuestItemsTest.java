/*
 * Exercises quest items in Host's shared test world. The crowbar is used on a door that setUp
 * places, and the result shows only after a tick delay. The energy drink's effect lands only after
 * its use time. Blueprints survive crafting and report their own names and tooltips. Each test
 * starts from Host.freshWorld plus the two-block door, and time advances only through Host.tick,
 * so delays are counted exactly.
 */
package efw;

import static efw.Host.hold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import efw.item.ItemAntennaBlueprint;
import efw.item.ItemCrowbar;
import efw.item.ItemEnergyDrink;
import efw.item.ItemHazmatSuitBlueprint;
import efw.item.ItemWeaponBlueprint;
import net.minecraft.block.BlockDoor;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

class QuestItemsTest {
	/**
	 * Lower door half; setUp puts the upper half one block above it.
	 */
	private static final BlockPos DOOR = new BlockPos(0, 64, 2);

	@BeforeEach
	void setUp() {
		// Must run before the door is placed, since it replaces the Host.world that every
		// assertion reads.
		Host.freshWorld();
		Host.world.func_175656_a(DOOR, Blocks.field_180413_ao.func_176223_P());
		// Both halves are set so the pair forms a full door; only the upper one carries
		// field_176523_O as UPPER.
		Host.world.func_175656_a(DOOR.func_177984_a(), Blocks.field_180413_ao.func_176223_P().func_177226_a(BlockDoor.field_176523_O, BlockDoor.EnumDoorHalf.UPPER));
	}

	/**
	 * Sends the main-hand stack through PlayerInteractionManager, the same path a right click
	 * takes, and returns its result.
	 */
	private static EnumActionResult use() {
		return PlayerInteractionManager.func_187250_a(Host.player, Host.world, Host.player.func_184614_ca(), EnumHand.MAIN_HAND);
	}

	/**
	 * Reads field_176519_b from the lower half only, which is where every test looks.
	 */
	private static boolean doorOpen() {
		return Host.world.func_180495_p(DOOR).func_177229_b(BlockDoor.field_176519_b);
	}

	@Test
	void crowbarPriesTheDoorInReachAfterThirtyTicksWithACooldown() {
		hold(Host.player, ItemCrowbar.block, 1);
		// At 30 the use reaches the door; the second half resets this field to 0 and the door then
		// ends shut, so this value decides what the crowbar acts on.
		Host.player.field_70125_A = 30;
		assertEquals(EnumActionResult.SUCCESS, use());
		assertTrue(Host.player.func_184811_cZ().func_185141_a(ItemCrowbar.block));
		// Still shut after 30 ticks and open after 31, so the pry lands on the tick after the
		// thirtieth.
		Host.tick(30);
		assertFalse(doorOpen());
		Host.tick(1);
		assertTrue(doorOpen());
		// Events accumulate across both uses: this one records 1005 at index 0, and the later use
		// records 1011 at index 1.
		assertEquals(1005, Host.world.playedEvents.get(0)[0]);
		assertEquals(Arrays.asList("minecraft:entity.zombie.break_door_wood"), Host.sounds(Host.world));
		// When the pry finishes, field_82175_bq is set, func_184587_cr reports false and the
		// cooldown set at the start has cleared.
		assertTrue(Host.player.field_82175_bq);
		assertFalse(Host.player.func_184587_cr());
		assertFalse(Host.player.func_184811_cZ().func_185141_a(ItemCrowbar.block));

		// A second use at field_70125_A 0 leaves the door not open after 31 ticks.
		Host.player.field_70125_A = 0;
		use();
		Host.tick(31);
		assertFalse(doorOpen());
		assertEquals(1011, Host.world.playedEvents.get(1)[0]);
	}

	@Test
	void crowbarOnAnythingButADoorOnlyEndsTheUse() {
		hold(Host.player, ItemCrowbar.block, 1);
		// At 80 the use never reaches the door, so it simply runs out after 31 ticks and records
		// no event and no sound.
		Host.player.field_70125_A = 80;
		use();
		Host.tick(31);
		assertFalse(Host.player.func_184587_cr());
		assertTrue(Host.world.playedEvents.isEmpty() && Host.world.playedSounds.isEmpty());
	}

	@Test
	void energyDrinkIsDrunkAtAnyTimeAndGivesSpeed() {
		// Two drinks are held so that drinking one leaves a count of 1 to check.
		ItemStack drinks = hold(Host.player, ItemEnergyDrink.block, 2);
		// func_75121_c is false before drinking, yet the use still succeeds.
		assertFalse(Host.player.func_71024_bL().func_75121_c());
		assertEquals(EnumActionResult.SUCCESS, use());
		// Nothing after 31 ticks but the effect after 32, lasting 1200 ticks.
		Host.tick(31);
		assertFalse(Host.player.func_70644_a(MobEffects.field_76424_c));
		Host.tick(1);
		assertEquals(1200, Host.player.func_70660_b(MobEffects.field_76424_c).func_76459_b());
		assertEquals(1, drinks.func_190916_E());
	}

	@Test
	void blueprintsComeBackFromTheCraftingGridAndNameThemselves() {
		// Slots 0 to 2 take the blueprints and slot 3 a plain item as a control.
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		grid.func_70299_a(0, new ItemStack(ItemAntennaBlueprint.block));
		grid.func_70299_a(1, new ItemStack(ItemHazmatSuitBlueprint.block));
		grid.func_70299_a(2, new ItemStack(ItemWeaponBlueprint.block));
		grid.func_70299_a(3, new ItemStack(Items.field_151045_i));
		// Calling func_190901_a with an unrelated result stack leaves each blueprint in its slot
		// and empties the control slot.
		new SlotCrafting(Host.player, grid).func_190901_a(Host.player, new ItemStack(Items.field_151078_bh));
		assertEquals(ItemAntennaBlueprint.block, grid.func_70301_a(0).func_77973_b());
		assertEquals(ItemHazmatSuitBlueprint.block, grid.func_70301_a(1).func_77973_b());
		assertEquals(ItemWeaponBlueprint.block, grid.func_70301_a(2).func_77973_b());
		assertTrue(grid.func_70301_a(3).func_190926_b());
		assertEquals(Arrays.asList("\u00a7eAntenna Blueprint", "\u00a77Used to craft an Antenna"),
				grid.func_70301_a(0).func_82840_a(Host.player, ITooltipFlag.TooltipFlags.NORMAL));
		assertEquals(Arrays.asList("\u00a7eCrowbar ", "\u00a77Used to pry open locked doors"),
				new ItemStack(ItemCrowbar.block).func_82840_a(Host.player, ITooltipFlag.TooltipFlags.NORMAL));
		assertEquals("\u00a7eWeapon Blueprint", grid.func_70301_a(2).func_82833_r());
	}
}

/*
 * Drives the mod's quest blocks as a player would: it places blocks at POS, puts items in the main
 * hand and right-clicks, then checks the chat lines, block ids and facings, played sounds, drops,
 * forced chunks and map and world flags that each step leaves behind. Several blocks replace
 * themselves with the next block id while keeping their facing, so tests walk whole chains in
 * order and check each stage. Timed blocks are checked by ticking the server an exact number of
 * ticks.
 */
package efw;

import static efw.Host.blockId;
import static efw.Host.chat;
import static efw.Host.facing;
import static efw.Host.hold;
import static efw.Host.place;
import static efw.Host.rightClick;
import static efw.Host.sounds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import efw.block.BlockAntennaBlock;
import efw.block.BlockAntennaBody;
import efw.block.BlockAntennaHead;
import efw.block.BlockArmoredDoor;
import efw.block.BlockArmoredDoor2;
import efw.block.BlockArmoredDoor3;
import efw.block.BlockArmoredDoorUP;
import efw.block.BlockArmoredDoorUP2;
import efw.block.BlockCrowbarDead;
import efw.block.BlockElectricPanelOpened;
import efw.block.BlockNotebook2;
import efw.block.BlockPainting1;
import efw.block.BlockTerminal;
import efw.gui.GuiPainting1Gui;
import efw.item.ItemBloodyFinger;
import efw.item.ItemCMModule;
import efw.item.ItemCrowbar;
import efw.item.ItemDocument;
import efw.item.ItemHDDDrive;
import efw.item.ItemKey;
import efw.item.ItemKey2;
import efw.item.ItemKeyCard;
import efw.item.ItemPaintingPicker;
import efw.procedure.TileEntityNotebook3;
import efw.util.ChunkLocatorData;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraftforge.common.ForgeChunkManager;

class QuestBlocksTest {
	/**
	 * Every placed block goes at (3, 64, 3), on the same level as the player's login point at
	 * (0.5, 64, 0.5).
	 */
	private static final BlockPos POS = new BlockPos(3, 64, 3);

	@BeforeEach
	void setUp() {
		Host.freshWorld();
	}

	private static EfwModVariables.MapVariables vars() {
		return EfwModVariables.MapVariables.get(Host.world);
	}

	private static String lastChat() {
		// Throws IndexOutOfBoundsException when the player has received no chat yet.
		return chat(Host.player).get(chat(Host.player).size() - 1);
	}

	private static int[] coordinates(String message) {
		// Reads the two integers after the last colon and the space following it, split on ", ";
		// for example, "Coordinates: 1200, -3400" gives {1200, -3400}. Any parts after the second
		// are ignored, and a message without a colon is read from index 1.
		String[] parts = message.substring(message.lastIndexOf(':') + 2).split(", ");
		return new int[] {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
	}

	@Test
	void paintingFacesItsPlacerAndIsPickedOrViewed() {
		// With field_70177_z at 90 the painting is placed on top of the block below POS and must
		// face EAST. The box from func_185900_c must have field_72336_d 0.0625 and field_72337_e
		// 1.25.
		Host.player.field_70177_z = 90;
		hold(Host.player, Item.func_150898_a(BlockPainting1.block), 1);
		rightClick(Host.player, POS.func_177977_b());
		assertEquals("efw:painting_1", blockId(POS));
		assertEquals(EnumFacing.EAST, facing(POS));
		AxisAlignedBB box = Host.world.func_180495_p(POS).func_185900_c(Host.world, POS);
		assertEquals(0.0625, box.field_72336_d, 1e-9);
		assertEquals(1.25, box.field_72337_e, 1e-9);

		// The state is copied into the client world so the client player's click finds the
		// painting there, and the painting GUI must become field_71462_r.
		Host.client().field_71441_e.func_180501_a(POS, Host.world.func_180495_p(POS), 3);
		rightClick(Host.client().field_71439_g, POS);
		assertInstanceOf(GuiPainting1Gui.GuiWindow.class, Host.client().field_71462_r);

		// Clicking with the picker must remove the block and drop the painting's item beside it.
		hold(Host.player, ItemPaintingPicker.block, 1);
		rightClick(Host.player, POS);
		assertEquals("minecraft:air", blockId(POS));
		assertTrue(Host.itemsNear(Host.world, POS).contains(Item.func_150898_a(BlockPainting1.block)));
	}

	@Test
	void crowbarCorpseDropsItsCrowbarThenTurnsIntoTheEmptyOne() {
		// One click must set crowbar on both server and client and drop exactly one crowbar item.
		// After 20 ticks the flag is cleared and the block becomes crowbar_dead_2 with its facing
		// kept.
		place(BlockCrowbarDead.block, POS, EnumFacing.EAST);
		rightClick(Host.player, POS);
		assertTrue(vars().crowbar);
		assertTrue(EfwModVariables.MapVariables.get(Host.client().field_71441_e).crowbar);
		assertEquals(Arrays.asList(ItemCrowbar.block), Host.itemsNear(Host.world, POS));
		Host.tick(20);
		assertFalse(vars().crowbar);
		assertEquals("efw:crowbar_dead_2", blockId(POS));
		assertEquals(EnumFacing.EAST, facing(POS));
	}

	@Test
	void terminalChainFromHddDriveToKeyCard() {
		// The first click, with an empty hand, only reports the missing drive.
		place(BlockTerminal.block, POS, EnumFacing.WEST);
		rightClick(Host.player, POS);
		assertEquals("This terminal requires an HDD drive.", lastChat());
		ItemStack drives = hold(Host.player, ItemHDDDrive.block, 2);
		rightClick(Host.player, POS);
		assertEquals(1, drives.func_190916_E());
		assertEquals("Loading...", chat(Host.player).get(1));
		int[] site = coordinates(lastChat());
		assertTrue(lastChat().startsWith("Loaded the file NPP Coordinates: "));
		// The squared distance from the origin must be at least 3,900,000; for example, (1975, 0)
		// gives 3,900,625 and passes. The chunk at each coordinate shifted right by 4 must be
		// marked in ChunkLocatorData and must be the only chunk the world forces.
		assertTrue((long) site[0] * site[0] + (long) site[1] * site[1] >= 4000000L - 100000L);
		ChunkPos chunk = new ChunkPos(site[0] >> 4, site[1] >> 4);
		assertTrue(ChunkLocatorData.get(Host.world).isChunkMarked(chunk.field_77276_a, chunk.field_77275_b));
		assertEquals(Collections.singleton(chunk), ForgeChunkManager.getPersistentChunksFor(Host.world).keySet());
		assertTrue(sounds(Host.world).contains("efw:terminal"));
		assertEquals("efw:terminal_2", blockId(POS));
		assertEquals(EnumFacing.WEST, facing(POS));

		// At terminal_2 an unrelated held item only gets the module prompt. The CM module is used
		// up, and the block becomes the key card maker module.
		hold(Host.player, Items.field_151045_i, 1);
		rightClick(Host.player, POS);
		assertEquals("CM Module is required", lastChat());
		ItemStack module = hold(Host.player, ItemCMModule.block, 1);
		rightClick(Host.player, POS);
		assertEquals(0, module.func_190916_E());
		assertEquals("Please insert your Identification Document", lastChat());
		assertEquals("efw:key_card_maker_module", blockId(POS));
		assertTrue(sounds(Host.world).contains("efw:cmplug"));

		// An unrelated item repeats the document prompt without advancing the block. The document
		// moves it to the doc stage with a beep.
		hold(Host.player, Items.field_151045_i, 1);
		rightClick(Host.player, POS);
		assertEquals("Please insert your Identification Document", lastChat());
		hold(Host.player, ItemDocument.block, 1);
		rightClick(Host.player, POS);
		assertEquals("Please confirm identity using fingerprint", lastChat());
		assertEquals("efw:key_card_maker_doc", blockId(POS));
		assertTrue(sounds(Host.world).contains("efw:pinbeep"));

		// An empty hand reports no match, and an unrelated item repeats the fingerprint prompt. Of
		// three bloody fingers one is used, two stay in hand, and the key card lands in inventory
		// slot 1. The block becomes key_card_maker_suc and still faces WEST.
		Host.player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		rightClick(Host.player, POS);
		assertEquals("No match found. Please try again", lastChat());
		hold(Host.player, Items.field_151045_i, 1);
		rightClick(Host.player, POS);
		assertEquals("Please confirm identity using fingerprint", lastChat());
		hold(Host.player, ItemBloodyFinger.block, 3);
		rightClick(Host.player, POS);
		assertEquals("Success", lastChat());
		assertEquals("efw:key_card_maker_suc", blockId(POS));
		assertEquals(EnumFacing.WEST, facing(POS));
		assertEquals(2, Host.player.func_184614_ca().func_190916_E());
		assertEquals(ItemKeyCard.block, Host.player.field_71071_by.func_70301_a(1).func_77973_b());
	}

	@Test
	void antennaNeedsItsBodyAndHeadAndConnectsOnce() {
		// Base and body without a head reads incomplete. With the head two above and breakableboss
		// set, the click must report connecting and an underground location, clear breakableboss,
		// set labspawned, and force no chunks. A second click, with breakableboss now cleared,
		// must fail.
		place(BlockAntennaBlock.block, POS, EnumFacing.SOUTH);
		place(BlockAntennaBody.block, POS.func_177984_a(), EnumFacing.SOUTH);
		rightClick(Host.player, POS);
		assertEquals("Antenna is incomplete.", lastChat());
		place(BlockAntennaHead.block, POS.func_177981_b(2), EnumFacing.SOUTH);
		vars().breakableboss = true;
		rightClick(Host.player, POS);
		assertEquals(Arrays.asList("Antenna is incomplete.", "Connecting..."), chat(Host.player).subList(0, 2));
		assertTrue(lastChat().startsWith("Unidentified underground location at coordinates: "));
		assertFalse(vars().breakableboss);
		assertTrue(EfwModVariables.WorldVariables.get(Host.world).labspawned);
		assertTrue(ForgeChunkManager.getPersistentChunksFor(Host.world).isEmpty());
		rightClick(Host.player, POS);
		assertEquals("Connection failed.", lastChat());
	}

	@Test
	void notebookTwoArmsTheThirdWhichAlarmsAndExplodes() {
		// Within 10 ticks notebook 2 sets breakableboss and becomes notebook_3 with its tile
		// entity. Tick 11 plays nberror, and tick 60 adds the alarm at y within 1 of 79, which is
		// 15 above POS. Nothing explodes through tick 1608. Tick 1609 brings two explosions, the
		// first of size 250, and leaves air at POS.
		place(BlockNotebook2.block, POS, EnumFacing.NORTH);
		Host.tick(10);
		assertTrue(vars().breakableboss);
		assertEquals("efw:notebook_3", blockId(POS));
		assertInstanceOf(TileEntityNotebook3.class, Host.world.func_175625_s(POS));
		Host.tick(1);
		assertEquals(Arrays.asList("efw:nberror"), sounds(Host.world));
		Host.tick(49);
		assertEquals(Arrays.asList("efw:nberror", "efw:alarm"), sounds(Host.world));
		assertEquals(79, Host.world.playedSounds.get(1).y, 1);
		Host.tick(1548);
		assertTrue(Host.world.explosions.isEmpty());
		Host.tick(1);
		assertEquals(2, Host.world.explosions.size());
		assertEquals(250f, Host.world.explosions.get(0).size);
		assertEquals("minecraft:air", blockId(POS));
	}

	private static void placeDoor(net.minecraft.block.Block lower, net.minecraft.block.Block upper) {
		// Lower half at POS and upper half one block above, both facing NORTH.
		place(lower, POS, EnumFacing.NORTH);
		place(upper, POS.func_177984_a(), EnumFacing.NORTH);
	}

	private static void assertOpened() {
		// An opened door is the break pair facing WEST, turned from the NORTH it was placed with,
		// together with the adoor sound.
		assertEquals("efw:armored_doorbreak", blockId(POS));
		assertEquals("efw:armored_door_upbreak", blockId(POS.func_177984_a()));
		assertEquals(EnumFacing.WEST, facing(POS));
		assertEquals(EnumFacing.WEST, facing(POS.func_177984_a()));
		assertTrue(sounds(Host.world).contains("efw:adoor"));
	}

	@Test
	void armoredDoorOpensOnItsFirstClickWhateverIsHeld() {
		placeDoor(BlockArmoredDoor.block, BlockArmoredDoorUP.block);
		// Clicking the upper half of a fresh door with an unrelated item must open it, and one of
		// the two held items is used up.
		ItemStack held = hold(Host.player, Items.field_151045_i, 2);
		rightClick(Host.player, POS.func_177984_a());
		assertOpened();
		assertEquals(1, held.func_190916_E());
	}

	@Test
	void openedMarkedArmoredDoorWantsAKey() {
		placeDoor(BlockArmoredDoor.block, BlockArmoredDoorUP.block);
		// With the opened tag set in the tile data, an empty hand and an unrelated item both read
		// Locked and the crowbar is refused. The block stays armored_door until ItemKey is used;
		// the key is then used up and breakable is set.
		Host.world.func_175625_s(POS).getTileData().func_74757_a("opened", true);
		rightClick(Host.player, POS);
		assertEquals("Locked", lastChat());
		hold(Host.player, ItemCrowbar.block, 1);
		rightClick(Host.player, POS);
		assertEquals("The door is too tough to break open", lastChat());
		hold(Host.player, Items.field_151045_i, 1);
		rightClick(Host.player, POS);
		assertEquals("Locked", lastChat());
		assertEquals("efw:armored_door", blockId(POS));
		ItemStack key = hold(Host.player, ItemKey.block, 1);
		rightClick(Host.player, POS);
		assertOpened();
		assertTrue(vars().breakable);
		assertEquals(0, key.func_190916_E());

		// A second door with the same tag opens with ItemKey2, but breakable, cleared beforehand,
		// must stay false.
		placeDoor(BlockArmoredDoor.block, BlockArmoredDoorUP.block);
		Host.world.func_175625_s(POS).getTileData().func_74757_a("opened", true);
		vars().breakable = false;
		hold(Host.player, ItemKey2.block, 1);
		rightClick(Host.player, POS);
		assertEquals("efw:armored_doorbreak", blockId(POS));
		assertFalse(vars().breakable);
	}

	@Test
	void armoredDoorTwoOpensWithTheKeycardFlag() {
		placeDoor(BlockArmoredDoor2.block, BlockArmoredDoorUP2.block);
		// Door 2 refuses the crowbar and reads Locked with an empty hand until keycard is set;
		// opening it then sets breakable2.
		hold(Host.player, ItemCrowbar.block, 1);
		rightClick(Host.player, POS);
		assertEquals("The door is too tough to break open", lastChat());
		Host.player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		rightClick(Host.player, POS);
		assertEquals("Locked", lastChat());
		vars().keycard = true;
		rightClick(Host.player, POS);
		assertOpened();
		assertTrue(vars().breakable2);
	}

	@Test
	void armoredDoorTwoWithTileDataOpensOnceWithoutItsItem() {
		placeDoor(BlockArmoredDoor2.block, BlockArmoredDoorUP2.block);
		// After the tile entity is replaced with a plain TileEntity, door 2 opens on a click with
		// an unrelated item, and that item is not used up.
		Host.world.func_175690_a(POS, new TileEntity());
		ItemStack held = hold(Host.player, Items.field_151045_i, 1);
		rightClick(Host.player, POS);
		assertOpened();
		assertEquals(1, held.func_190916_E());
	}

	@Test
	void armoredDoorThreeOpensWithTheKeywordFlag() {
		// Door 3 with the door 2 upper half opens on the keyword flag, but only its lower half
		// changes: the upper stays armored_door_up_2, and breakable2 stays false.
		placeDoor(BlockArmoredDoor3.block, BlockArmoredDoorUP2.block);
		rightClick(Host.player, POS);
		assertEquals("Locked", lastChat());
		vars().keyword = true;
		rightClick(Host.player, POS);
		assertEquals("efw:armored_doorbreak", blockId(POS));
		assertEquals("efw:armored_door_up_2", blockId(POS.func_177984_a()));
		assertFalse(vars().breakable2);
	}

	@Test
	void openedPanelTurnsIntoTheSecondOnTheDocumentFlag() {
		// The opened panel stays unchanged for 10 ticks while documentvar is false. Once the flag
		// is set, within 10 ticks it is cleared and the block becomes panel 2 with its facing
		// kept.
		place(BlockElectricPanelOpened.block, POS, EnumFacing.SOUTH);
		Host.tick(10);
		assertEquals("efw:electric_panel_opened", blockId(POS));
		vars().documentvar = true;
		Host.tick(10);
		assertFalse(vars().documentvar);
		assertEquals("efw:electric_panel_opened_2", blockId(POS));
		assertEquals(EnumFacing.SOUTH, facing(POS));
	}
}

/*
 * Runs JUnit tests of the mod's client-side behaviour on the Host harness: the boss bar and
 * screens, the painting zoom check, chat filtering, the crosshair, arm poses and the camera
 * switch. Each test starts a fresh world and keeps the client and its player. Drawing is checked
 * through Host.frame, which returns one string per draw call.
 */
package efw;

import static efw.Host.hold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;

import efw.block.BlockPainting1;
import efw.block.BlockPainting3;
import efw.gui.BlackScreenGui;
import efw.gui.CutsceneScreen;
import efw.gui.CutsceneScreen2;
import efw.network.BossbarPacketHandler;
import efw.network.OpenCutsceneGuiMessage;
import efw.network.OpenCutsceneGuiMessage2;
import efw.procedure.ProcedureRightClickToZoomDisplayOverlayIngame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

class ClientTest {
	/**
	 * Client instance for the current fresh world, replaced in each setUp.
	 */
	private Minecraft mc;
	private EntityPlayerSP me;

	@BeforeEach
	void setUp() {
		Host.freshWorld();
		mc = Host.client();
		me = mc.field_71439_g;
	}

	@Test
	void bossBarShowsNameAndFillAndHides() {
		// Fill 0.5 draws the coloured rect from 124 to 124 + 0.5 × (302 − 124) = 213 over the
		// black 124–302 background; a hide packet leaves only the crosshair in the frame.
		BossbarPacketHandler.INSTANCE.sendTo(new BossbarPacketHandler.BossbarPacket(true, 0.5F, "Boss"), Host.player);
		List<String> drawn = Host.frame();
		assertTrue(drawn.containsAll(Arrays.asList("rect 124 18 302 23 ff000000", "rect 124 18 213 23 ff5a4f17", "string Boss 201 5 ffffff",
				"bind efw:textures/bar.png", "blit 122 15 182 11")), drawn.toString());
		BossbarPacketHandler.INSTANCE.sendTo(new BossbarPacketHandler.BossbarPacket(false, 0.0F, ""), Host.player);
		assertEquals(Arrays.asList("crosshair"), Host.frame());
	}

	@Test
	void zoomOverlayWhileLookingAtANearPainting() {
		// The player looks from 0.5, 64, 0.5 with angles 0 and 45 toward the block at 0, 64, 1. A
		// south-facing Painting3 there returns true, while stone, a Painting1 farther off at 0,
		// 63, 3, or a map with no entity all return false.
		me.func_70012_b(0.5, 64, 0.5, 0, 45);
		mc.field_71441_e.func_180501_a(new BlockPos(0, 64, 1), BlockPainting3.block.func_176223_P().func_177226_a(net.minecraft.block.BlockHorizontal.field_185512_D, EnumFacing.SOUTH), 3);
		assertTrue(ProcedureRightClickToZoomDisplayOverlayIngame.executeProcedure(Host.deps("entity", me)));
		mc.field_71441_e.func_180501_a(new BlockPos(0, 64, 1), Blocks.field_150348_b.func_176223_P(), 3);
		assertFalse(ProcedureRightClickToZoomDisplayOverlayIngame.executeProcedure(Host.deps("entity", me)));
		mc.field_71441_e.func_175698_g(new BlockPos(0, 64, 1));
		mc.field_71441_e.func_180501_a(new BlockPos(0, 63, 3), BlockPainting1.block.func_176223_P(), 3);
		assertFalse(ProcedureRightClickToZoomDisplayOverlayIngame.executeProcedure(Host.deps("entity", me)));
		assertFalse(ProcedureRightClickToZoomDisplayOverlayIngame.executeProcedure(Host.deps()));
	}

	@Test
	void paintingScreenDrawsThePaintingAcrossTheScreen() {
		BlockPos pos = new BlockPos(2, 64, 2);
		mc.field_71441_e.func_180501_a(pos, BlockPainting3.block.func_176223_P(), 3);
		BlockPainting3.block.func_180639_a(mc.field_71441_e, pos, mc.field_71441_e.func_180495_p(pos), me, net.minecraft.util.EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
		List<String> drawn = Host.frame();
		assertTrue(drawn.containsAll(Arrays.asList("bind efw:textures/painting_3.png", "blit 0 0 427 240")), drawn.toString());
	}

	/**
	 * The message is sent on the boss-bar channel and must open the given screen with the mouse
	 * grabbed. Escape (char 27, key 1) must not close it. For 10500 ms the screen must still be
	 * open about 10450 ms after start and closed about 100 ms later, with the mouse released. The
	 * timing depends on the wall clock.
	 */
	private void playCutscene(Object message, Class<? extends GuiScreen> screen, long durationMs) throws Exception {
		BossbarPacketHandler.INSTANCE.sendTo((net.minecraftforge.fml.common.network.simpleimpl.IMessage) message, Host.player);
		assertInstanceOf(screen, mc.field_71462_r);
		assertTrue(Mouse.isGrabbed());
		long start = System.currentTimeMillis();
		mc.typeKey((char) 27, 1);
		List<String> drawn = Host.frame();
		assertTrue(drawn.stream().anyMatch(l -> l.startsWith("bind minecraft:dynamic/cutscene_shared")), drawn.toString());
		assertTrue(drawn.contains("blit 0 0 427 240"));
		Thread.sleep(Math.max(0, durationMs - 50 - (System.currentTimeMillis() - start)));
		Host.frame();
		assertInstanceOf(screen, mc.field_71462_r);
		Thread.sleep(100);
		Host.frame();
		assertNull(mc.field_71462_r);
		assertFalse(Mouse.isGrabbed());
	}

	@Test
	void cutscenesPlayTheirTimeIgnoringEscapeThenClose() throws Exception {
		playCutscene(new OpenCutsceneGuiMessage(), CutsceneScreen.class, 10500);
		playCutscene(new OpenCutsceneGuiMessage2(), CutsceneScreen2.class, 10550);
	}

	@Test
	void blackScreenLastsItsTicksOrUntilEscape() throws Exception {
		mc.func_147108_a(new BlackScreenGui(150));
		for (int i = 0; i < 5; i++)
			Host.frame();
		mc.runTick();
		mc.runTick();
		assertInstanceOf(BlackScreenGui.class, mc.field_71462_r);
		mc.runTick();
		assertNull(mc.field_71462_r);
		mc.func_147108_a(new BlackScreenGui(60000));
		mc.typeKey((char) 27, 1);
		assertNull(mc.field_71462_r);
	}

	@Test
	void chatHidesTheThreeNoisyMessages() {
		for (String line : new String[] {"Hit *Avoided*!", "*Knockback* x2", "Good morning, Doom City! Rise", "Hello"})
			Host.player.func_145747_a(new TextComponentString(line));
		assertEquals(Arrays.asList("Hello"), mc.chatLines.stream().map(c -> c.func_150260_c()).collect(Collectors.toList()));
	}

	/**
	 * Cancels the crosshair overlay on the Pre event, so the test can check that the mod puts it
	 * back for the listed gun.
	 */
	public static class HideCrosshair {
		@SubscribeEvent
		public void onRender(RenderGameOverlayEvent.Pre event) {
			if (event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS)
				event.setCanceled(true);
		}
	}

	@Test
	void crosshairIsKeptForTheAk74WhenAnotherHandlerHidesIt() {
		HideCrosshair hider = new HideCrosshair();
		MinecraftForge.EVENT_BUS.register(hider);
		// The handler is removed in finally because the event bus is shared by later tests.
		try {
			hold(me, Items.field_151045_i, 1);
			assertFalse(Host.frame().contains("crosshair"));
			hold(me, Host.registerItem("mwc:ak74"), 1);
			assertTrue(Host.frame().contains("crosshair"));
		} finally {
			MinecraftForge.EVENT_BUS.unregister(hider);
		}
	}

	@Test
	void parasiteWeaponsAreHeldInTheBowPose() {
		RenderPlayer renderer = new RenderPlayer(new RenderManager());
		ModelPlayer model = renderer.func_177087_b();
		hold(me, Items.field_151045_i, 1);
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Pre(me, renderer, 0));
		assertEquals(ModelBiped.ArmPose.EMPTY, model.field_187076_m);
		hold(me, Host.registerItem("srparasites:weapon_lance"), 1);
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Pre(me, renderer, 0));
		assertEquals(ModelBiped.ArmPose.BOW_AND_ARROW, model.field_187076_m);
		assertEquals(ModelBiped.ArmPose.BOW_AND_ARROW, model.field_187075_l);
	}

	@Test
	void aimingANamedRifleSwitchesToFirstPersonUntilReleased() {
		mc.field_71474_y.field_74320_O = 1;
		hold(me, Items.field_151045_i, 1);
		mc.clickMouse(1, true);
		assertEquals(1, mc.field_71474_y.field_74320_O);
		ItemStack rifle = hold(me, Item.func_150898_a(Blocks.field_150344_f), 1);
		rifle.func_151001_c("Hunting RIFLE");
		mc.clickMouse(0, true);
		assertEquals(1, mc.field_71474_y.field_74320_O);
		mc.clickMouse(1, true);
		assertEquals(0, mc.field_71474_y.field_74320_O);
		mc.clickMouse(1, false);
		assertEquals(1, mc.field_71474_y.field_74320_O);
		mc.field_71474_y.field_74320_O = 0;
		mc.clickMouse(1, true);
		mc.clickMouse(1, false);
		assertEquals(0, mc.field_71474_y.field_74320_O);
	}
}

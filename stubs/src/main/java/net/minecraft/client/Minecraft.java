// Stand-in for Minecraft 1.12.2 with Forge: the one integrated client of this JVM. It plays as one server player
// in a client copy of the world; shows screens (initGui on show, onGuiClosed on the one replaced); runs scheduled
// tasks at once; ticks the open screen; and draws a frame by posting the overlay events and drawing the screen.
// What a frame draws (rects, strings, bound textures, blits) is recorded in drawn.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
	private static Minecraft instance;
	public EntityPlayerSP field_71439_g;
	public WorldClient field_71441_e;
	public GuiScreen field_71462_r;
	public final GameSettings field_71474_y = new GameSettings();
	public final FontRenderer field_71466_p = new FontRenderer();
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public final List<String> drawn = new ArrayList<>();
	public final List<ITextComponent> chatLines = new ArrayList<>();
	private final TextureManager textureManager = new TextureManager();
	private final RenderItem renderItem = new RenderItem();
	private EntityPlayerMP serverPlayer;

	public static Minecraft func_71410_x() {
		return instance;
	}

	/** Stand-in: starts the client. */
	public static synchronized Minecraft start() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	/** Stand-in: joins the server as the given player, in a fresh client copy of its world. */
	public void connect(EntityPlayerMP player) {
		func_147108_a(null);
		serverPlayer = player;
		field_71441_e = new WorldClient(player.field_70170_p.field_73011_w.getDimension());
		field_71439_g = new EntityPlayerSP(field_71441_e, player.func_146103_bH());
		field_71439_g.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
		field_71441_e.func_72838_d(field_71439_g);
		drawn.clear();
		chatLines.clear();
	}

	public boolean isConnectedAs(EntityPlayerMP player) {
		return serverPlayer != null && serverPlayer == player;
	}

	public EntityPlayerMP serverPlayer() {
		return serverPlayer;
	}

	public void receiveChat(ITextComponent message) {
		ClientChatReceivedEvent event = new ClientChatReceivedEvent(message);
		if (!MinecraftForge.EVENT_BUS.post(event))
			chatLines.add(event.getMessage());
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	public RenderItem func_175599_af() {
		return renderItem;
	}

	public void func_147108_a(GuiScreen screen) {
		GuiScreen old = field_71462_r;
		field_71462_r = screen;
		if (old != null)
			old.func_146281_b();
		if (screen != null) {
			ScaledResolution res = new ScaledResolution(this);
			screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
		}
	}

	public ListenableFuture<Object> func_152344_a(Runnable task) {
		task.run();
		return Futures.immediateFuture(null);
	}

	/** Stand-in: one frame: the HUD overlay events (crosshair drawn unless its Pre event stays cancelled), then the screen. */
	public void runFrame(float partialTicks) {
		ScaledResolution res = new ScaledResolution(this);
		RenderGameOverlayEvent.Pre crosshair = new RenderGameOverlayEvent.Pre(partialTicks, res, RenderGameOverlayEvent.ElementType.CROSSHAIRS);
		if (!MinecraftForge.EVENT_BUS.post(crosshair))
			drawn.add("crosshair");
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(partialTicks, res, RenderGameOverlayEvent.ElementType.CROSSHAIRS));
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(partialTicks, res, RenderGameOverlayEvent.ElementType.ALL));
		if (field_71462_r != null)
			field_71462_r.func_73863_a(0, 0, partialTicks);
	}

	/** Stand-in: one client tick (twenty a second): the open screen is updated. */
	public void runTick() {
		if (field_71462_r != null)
			field_71462_r.func_73876_c();
	}

	/** Stand-in: a mouse button goes down or up. */
	public void clickMouse(int button, boolean pressed) {
		MinecraftForge.EVENT_BUS.post(new MouseEvent(button, pressed));
	}

	/** Stand-in: a key is typed into the open screen. */
	public void typeKey(char c, int keyCode) throws java.io.IOException {
		if (field_71462_r != null)
			field_71462_r.keyTyped(c, keyCode);
	}
}

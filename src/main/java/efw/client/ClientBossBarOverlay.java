/*
 * Draws a boss health bar while show() has enabled it: a black 178x5 track, a fill in proportion
 * to progress, and the boss name centred above the track. show() and hide() also switch
 * BossBarTextureOverlay, whose LOWEST-priority handler then paints its frame over this
 * NORMAL-priority drawing during the same Post event.
 */
package efw.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ClientBossBarOverlay extends Gui {
	private static final ClientBossBarOverlay instance = new ClientBossBarOverlay();

	private boolean shouldRender = false;
	/**
	 * This is the fraction of the track to fill and is used exactly as given, so 1.0 fills all 178
	 * pixels.
	 */
	private float progress = 1.0F;
	private String bossName = "Boss";

	private ClientBossBarOverlay() {
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static ClientBossBarOverlay getInstance() {
		return instance;
	}

	public void show(String name, float percent) {
		shouldRender = true;
		bossName = name;
		progress = percent;
		BossBarTextureOverlay.getInstance().show();
	}

	public void hide() {
		shouldRender = false;

		BossBarTextureOverlay.getInstance().hide();

	}

	@SubscribeEvent(priority = EventPriority.NORMAL)
	public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
		if (!shouldRender || event.getType() != RenderGameOverlayEvent.ElementType.ALL)
			return;

		Minecraft mc = Minecraft.func_71410_x();
		ScaledResolution res = new ScaledResolution(mc);
		int screenWidth = res.func_78326_a();

		int textureWidth = 182;

		int x = (screenWidth - textureWidth) / 2;
		int y = 15;

		int barWidth = 178;
		int barHeight = 5;
		// The cast truncates toward zero, so a progress of 0.5 gives 89 filled pixels and 0.999
		// gives 177.
		int filled = (int) (progress * barWidth);

		// Отключаем текстуру для цвета
		GlStateManager.func_179090_x();

		// Фон полоски (чёрный)
		this.func_73734_a(x + 2, y + 3, x + 2 + barWidth, y + 3 + barHeight, 0xFF000000);
		// Заполняющая полоса
		this.func_73734_a(x + 2, y + 3, x + 2 + filled, y + 3 + barHeight, 0xFF5A4F17);

		// Включаем текстуру обратно
		GlStateManager.func_179098_w();

		// Имя босса
		mc.field_71466_p.func_175063_a(bossName, (screenWidth - mc.field_71466_p.func_78256_a(bossName)) / 2, y - 10,
				0xFFFFFF);
	}

}

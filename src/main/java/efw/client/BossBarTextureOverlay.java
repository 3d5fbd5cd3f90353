/*
 * Draws a fixed 182x11 bar texture centred near the top of the screen after the rest of the HUD,
 * but only while a flag set by show() and cleared by hide() is on. The single instance is created
 * eagerly and registers itself on the Forge event bus, so it receives overlay events from class
 * load onward. ClientBossBarOverlay switches it on and off together with its own bar.
 */
package efw.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BossBarTextureOverlay {
	/**
	 * Created when the class loads, which also registers the handler below; no second instance can
	 * exist because the constructor is private.
	 */
	private static final BossBarTextureOverlay instance = new BossBarTextureOverlay();
	private static final ResourceLocation BAR_TEXTURE = new ResourceLocation("efw", "textures/bar.png");

	private boolean shouldRender = false;

	private BossBarTextureOverlay() {
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static BossBarTextureOverlay getInstance() {
		return instance;
	}

	public void show() {
		shouldRender = true;
	}

	public void hide() {
		shouldRender = false;
	}

	/**
	 * LOWEST priority makes this run after NORMAL-priority handlers of the same event, so the
	 * frame texture lands on top of the fill drawn by ClientBossBarOverlay.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
		// ALL is the pass for the whole HUD, so the texture is drawn once per frame rather than
		// once per HUD element.
		if (!shouldRender || event.getType() != RenderGameOverlayEvent.ElementType.ALL)
			return;

		Minecraft mc = Minecraft.func_71410_x();
		ScaledResolution res = new ScaledResolution(mc);
		int screenWidth = res.func_78326_a();

		int textureWidth = 182;
		int textureHeight = 11;

		// Centred with integer division: a scaled width of 427 gives (427 - 182) / 2 = 122. This x
		// and y = 15 match ClientBossBarOverlay, so the two layers line up.
		int x = (screenWidth - textureWidth) / 2;
		int y = 15;

		// Убираем глубинный тест, чтобы текстура рисовалась поверх остальных
		GlStateManager.func_179097_i(); // Отключаем depth test
		GlStateManager.func_179132_a(false); // Отключаем запись в глубинный буфер
		GlStateManager.func_179147_l(); // Включаем прозрачность
		// Blends colour as source * alpha + destination * (1 - alpha), so transparent pixels of
		// the texture let the bar underneath show through.
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE,
				GlStateManager.DestFactor.ZERO);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F); // Полная яркость текстуры
		GlStateManager.func_179118_c(); // Отключаем альфа-тест

		// Привязываем текстуру
		mc.func_110434_K().func_110577_a(BAR_TEXTURE);

		// Рисуем текстуру
		GuiIngame.func_146110_a(x, y, 0.0F, 0.0F, textureWidth, textureHeight, textureWidth, textureHeight);

		// Восстанавливаем глубинный тест
		GlStateManager.func_179132_a(true);
		GlStateManager.func_179126_j();
		GlStateManager.func_179141_d();
	}

}

/*
 * Binds the EntityClicker class to RenderClicker, using the constructor reference as the factory
 * that Forge calls with a RenderManager.
 */
package efw.client;

import efw.client.render.RenderClicker;
import efw.entity.EntityClicker;

import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class ModEntityRendering {
	public static void registerRenderers() {
		RenderingRegistry.registerEntityRenderingHandler(EntityClicker.class, RenderClicker::new);
	}
}

/*
 * Renders EntityClicker with a ModelClicker model, a 0.5 shadow size and one fixed texture.
 */
package efw.client.render;

import efw.entity.EntityClicker;
import efw.model.ModelClicker;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderClicker extends RenderLiving<EntityClicker> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("efw", "textures/texture.png");

	public RenderClicker(RenderManager manager) {
		super(manager, new ModelClicker(), 0.5F);
	}

	/**
	 * Every entity gets the same texture, whatever its state.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntityClicker entity) {
		return TEXTURE;
	}

}

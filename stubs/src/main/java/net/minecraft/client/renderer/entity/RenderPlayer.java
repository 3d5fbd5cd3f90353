// Stand-in for Minecraft 1.12.2: the player renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderPlayer extends RenderLivingBase<EntityPlayer> {
	public RenderPlayer(RenderManager manager) {
		super(manager, new ModelPlayer(), 0.5F);
	}

	@Override
	public ModelPlayer func_177087_b() {
		return (ModelPlayer) super.func_177087_b();
	}

	@Override
	protected ResourceLocation func_110775_a(EntityPlayer entity) {
		// Always the Steve texture; Minecraft uses the player's own skin.
		return new ResourceLocation("textures/entity/steve.png");
	}
}

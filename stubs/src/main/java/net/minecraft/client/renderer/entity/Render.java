// Stand-in for Minecraft 1.12.2: an entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
	protected final RenderManager field_76990_c;
	protected float field_76989_e;

	protected Render(RenderManager manager) {
		this.field_76990_c = manager;
	}

	protected abstract ResourceLocation func_110775_a(T entity);

	/** Stand-in: the texture this renderer draws the entity with. */
	public ResourceLocation textureOf(T entity) {
		return func_110775_a(entity);
	}
}

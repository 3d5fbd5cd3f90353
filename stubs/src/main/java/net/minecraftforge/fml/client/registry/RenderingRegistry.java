// Stand-in for Minecraft Forge 1.12.2: the render factory of each entity class.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class RenderingRegistry {
	private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> factories = new HashMap<>();

	public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory) {
		factories.put(entityClass, factory);
	}

	/**
	 * Exact class only, unlike the game, which tries superclasses.
	 */
	public static IRenderFactory<? extends Entity> getFactory(Class<? extends Entity> entityClass) {
		return factories.get(entityClass);
	}
}

// Stand-in for Minecraft 1.12.2 with Forge: an entity type's registry name, by its exact class.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EntityList {
	public static ResourceLocation func_191301_a(Entity entity) {
		return func_191306_a(entity.getClass());
	}

	public static ResourceLocation func_191306_a(Class<? extends Entity> clazz) {
		for (EntityEntry entry : ForgeRegistries.ENTITIES)
			if (entry.getEntityClass() == clazz)
				return entry.getRegistryName();
		return null;
	}
}

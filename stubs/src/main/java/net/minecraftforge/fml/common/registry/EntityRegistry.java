// Stand-in for Minecraft Forge 1.12.2: mod entity registration and natural spawns. Within a mod each network id
// names one entity class, as clients find the class to spawn by it.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Loader;

public class EntityRegistry {
	private static final EntityRegistry INSTANCE = new EntityRegistry();
	private final Map<String, Class<?>> networkIds = new HashMap<>();

	public static EntityRegistry instance() {
		return INSTANCE;
	}

	void claimNetworkId(String modId, int id, Class<?> cls) {
		Class<?> taken = networkIds.putIfAbsent(modId + "/" + id, cls);
		if (taken != null && taken != cls)
			throw new IllegalArgumentException("The mod " + modId + " gave network id " + id + " to both " + taken.getName() + " and " + cls.getName());
	}

	/**
	 * Tracking range, update frequency, velocity updates and egg colours are ignored here; Forge
	 * uses them for tracking and a spawn egg.
	 */
	public static void registerModEntity(ResourceLocation name, Class<? extends Entity> cls, String entityName, int id, Object mod, int trackingRange,
			int updateFrequency, boolean sendsVelocityUpdates, int eggPrimary, int eggSecondary) {
		INSTANCE.claimNetworkId(Loader.instance().modIdOf(mod), id, cls);
		ForgeRegistries.ENTITIES.register(new EntityEntry(cls, entityName).setRegistryName(name));
	}

	public static void addSpawn(Class<? extends EntityLiving> cls, int weight, int min, int max, EnumCreatureType type, Biome... biomes) {
		for (Biome biome : biomes) {
			biome.func_76747_a(type).removeIf(e -> e.field_76300_b == cls);
			biome.func_76747_a(type).add(new Biome.SpawnListEntry(cls, weight, min, max));
		}
	}
}

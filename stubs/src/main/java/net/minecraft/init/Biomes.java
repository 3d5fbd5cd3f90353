// Stand-in for Minecraft 1.12.2: the vanilla biomes the mod names, registered under their vanilla ids; the flat world is plains.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Biomes {
	public static final Biome field_76771_b = register("ocean", "Ocean");
	public static final Biome field_76772_c = register("plains", "Plains");
	public static final Biome field_76781_i = register("river", "River");

	private static Biome register(String id, String name) {
		Biome biome = new Biome(name).setRegistryName(new ResourceLocation("minecraft", id));
		ForgeRegistries.BIOMES.register(biome);
		return biome;
	}
}

// Stand-in for Minecraft 1.12.2: the vanilla effects the mod uses, registered under vanilla ids.
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Registers its own effects, unlike vanilla, which looks up already registered ones.
 */
public class MobEffects {
	public static final Potion field_76424_c = register("speed", false);
	public static final Potion field_76436_u = register("poison", true);
	public static final Potion field_76444_x = register("absorption", false);

	private static Potion register(String name, boolean bad) {
		Potion potion = new Potion(bad).setRegistryName(new ResourceLocation("minecraft", name));
		ForgeRegistries.POTIONS.register(potion);
		return potion;
	}
}

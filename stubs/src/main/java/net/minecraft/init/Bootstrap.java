// Stand-in for Minecraft 1.12.2: registers the vanilla content the stand-in has, before the mods load.
package net.minecraft.init;

import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityEnderCrystal;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Bootstrap {
	private static boolean done;

	public static synchronized void func_151354_b() {
		if (done)
			return;
		done = true;
		// Reading a field runs each holder's static initializer, which registers its content, so
		// Blocks must come before Items.
		Blocks.field_150350_a.getRegistryName();
		Items.field_190931_a.getRegistryName();
		SoundEvents.field_187566_ao.getRegistryName();
		MobEffects.field_76424_c.getRegistryName();
		Biomes.field_76772_c.getRegistryName();
		// Only these entity types are registered, not every vanilla one.
		entity("item", EntityItem.class);
		entity("tnt", EntityTNTPrimed.class);
		entity("ender_crystal", EntityEnderCrystal.class);
		entity("fireball", EntityLargeFireball.class);
		entity("potion", EntityPotion.class);
		entity("arrow", EntityTippedArrow.class);
		entity("wither", EntityWither.class);
		entity("enderman", EntityEnderman.class);
		entity("wolf", EntityWolf.class);
		entity("bat", EntityBat.class);
	}

	private static void entity(String name, Class<? extends Entity> cls) {
		ForgeRegistries.ENTITIES.register(new EntityEntry(cls, name).setRegistryName(new ResourceLocation("minecraft", name)));
	}
}

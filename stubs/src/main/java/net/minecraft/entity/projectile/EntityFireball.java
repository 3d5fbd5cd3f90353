// Stand-in for Minecraft 1.12.2: a fireball.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * No flight or impact here, unlike Minecraft's fireball.
 */
public abstract class EntityFireball extends Entity {
	public EntityFireball(World world) {
		super(world);
	}

	@Override
	protected void func_70088_a() {
	}
}

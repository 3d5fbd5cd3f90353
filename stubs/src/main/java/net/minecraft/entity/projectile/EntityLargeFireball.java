// Stand-in for Minecraft 1.12.2: a ghast's fireball.
package net.minecraft.entity.projectile;

import net.minecraft.world.World;

public class EntityLargeFireball extends EntityFireball {
	public EntityLargeFireball(World world) {
		super(world);
	}
}

// Stand-in for Minecraft 1.12.2: the wolf, an animal.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityWolf extends EntityAnimal {
	public EntityWolf(World world) {
		super(world);
	}
}

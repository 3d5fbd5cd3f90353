// Stand-in for Minecraft 1.12.2: primed TNT.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Unlike the game's, this TNT never explodes.
 */
public class EntityTNTPrimed extends Entity {
	public EntityTNTPrimed(World world) {
		super(world);
	}

	@Override
	protected void func_70088_a() {
	}
}

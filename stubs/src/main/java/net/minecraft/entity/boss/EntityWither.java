// Stand-in for Minecraft 1.12.2: the wither.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityWither extends EntityMob implements IRangedAttackMob {
	public EntityWither(World world) {
		super(world);
	}

	/**
	 * Unlike the game's wither, this stub fires no skulls.
	 */
	@Override
	public void func_82196_d(EntityLivingBase target, float distanceFactor) {
	}

	@Override
	public void func_184724_a(boolean swingingArms) {
	}
}

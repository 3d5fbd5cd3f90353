// Stand-in for Minecraft 1.12.2: now and then looks around for a while.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/**
 * This stub counts idle time but never turns the mob's head.
 */
public class EntityAILookIdle extends EntityAIBase {
	private final EntityLiving idle;
	private int idleTime;

	public EntityAILookIdle(EntityLiving entity) {
		this.idle = entity;
		func_75248_a(3);
	}

	@Override
	public boolean func_75250_a() {
		return idle.func_70681_au().nextFloat() < 0.02F;
	}

	@Override
	public boolean func_75253_b() {
		return idleTime >= 0;
	}

	@Override
	public void func_75249_e() {
		idleTime = 20 + idle.func_70681_au().nextInt(20);
	}

	@Override
	public void func_75246_d() {
		idleTime--;
	}
}

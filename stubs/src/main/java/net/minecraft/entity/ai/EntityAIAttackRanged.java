// Stand-in for Minecraft 1.12.2: keeps near the attack target and fires the ranged attack every attack interval.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.util.math.MathHelper;

/**
 * Unlike the game, there is no line-of-sight check, so it stops as soon as the target is in range
 * and fires without first seeing the target for 20 ticks.
 */
public class EntityAIAttackRanged extends EntityAIBase {
	private final EntityLiving entity;
	private final IRangedAttackMob rangedAttacker;
	private final double speed;
	private final int minInterval, maxInterval;
	private final float maxDistance;
	private int rangedAttackTime = -1;

	public EntityAIAttackRanged(IRangedAttackMob attacker, double speed, int maxAttackTime, float maxAttackDistance) {
		this(attacker, speed, maxAttackTime, maxAttackTime, maxAttackDistance);
	}

	public EntityAIAttackRanged(IRangedAttackMob attacker, double speed, int minAttackTime, int maxAttackTime, float maxAttackDistance) {
		this.rangedAttacker = attacker;
		this.entity = (EntityLiving) attacker;
		this.speed = speed;
		this.minInterval = minAttackTime;
		this.maxInterval = maxAttackTime;
		this.maxDistance = maxAttackDistance;
		func_75248_a(3);
	}

	@Override
	public boolean func_75250_a() {
		return entity.func_70638_az() != null && entity.func_70638_az().func_70089_S();
	}

	@Override
	public void func_75251_c() {
		rangedAttackTime = -1;
		entity.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75246_d() {
		EntityLivingBase target = entity.func_70638_az();
		double distanceSq = entity.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
		if (distanceSq <= maxDistance * maxDistance)
			entity.func_70661_as().func_75499_g();
		else
			entity.func_70661_as().func_75497_a(target, speed);
		float f = MathHelper.func_76133_a(distanceSq) / maxDistance;
		if (--rangedAttackTime == 0) {
			rangedAttacker.func_82196_d(target, Math.max(0.1F, Math.min(1.0F, f)));
			rangedAttackTime = MathHelper.func_76128_c(f * (maxInterval - minInterval) + minInterval);
		} else if (rangedAttackTime < 0) {
			rangedAttackTime = MathHelper.func_76128_c(f * (maxInterval - minInterval) + minInterval);
		}
	}
}

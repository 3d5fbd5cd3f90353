// Stand-in for Minecraft 1.12.2: walks to the attack target and hits it when within reach, once every 20 ticks.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;

/**
 * Unlike the game, this ignores useLongMemory and line of sight, requests a fresh path every tick
 * and never turns the mob to look at its target.
 */
public class EntityAIAttackMelee extends EntityAIBase {
	protected EntityCreature field_75441_b;
	protected int field_75439_d;
	private final double speed;

	public EntityAIAttackMelee(EntityCreature creature, double speed, boolean useLongMemory) {
		this.field_75441_b = creature;
		this.speed = speed;
		func_75248_a(3);
	}

	private boolean valid(EntityLivingBase target) {
		return target != null && target.func_70089_S() && !(target instanceof EntityPlayer && (((EntityPlayer) target).func_175149_v() || ((EntityPlayer) target).func_184812_l_()));
	}

	@Override
	public boolean func_75250_a() {
		return valid(field_75441_b.func_70638_az());
	}

	@Override
	public boolean func_75253_b() {
		return valid(field_75441_b.func_70638_az());
	}

	@Override
	public void func_75249_e() {
		field_75441_b.func_70661_as().func_75497_a(field_75441_b.func_70638_az(), speed);
	}

	@Override
	public void func_75251_c() {
		field_75441_b.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75246_d() {
		EntityLivingBase target = field_75441_b.func_70638_az();
		field_75441_b.func_70661_as().func_75497_a(target, speed);
		field_75439_d = Math.max(field_75439_d - 1, 0);
		double distance = field_75441_b.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
		if (distance <= func_179512_a(target) && field_75439_d <= 0) {
			field_75439_d = 20;
			field_75441_b.func_184609_a(EnumHand.MAIN_HAND);
			field_75441_b.func_70652_k(target);
		}
	}

	protected double func_179512_a(EntityLivingBase target) {
		return field_75441_b.field_70130_N * 2.0F * field_75441_b.field_70130_N * 2.0F + target.field_70130_N;
	}
}

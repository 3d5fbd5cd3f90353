// Stand-in for Minecraft 1.12.2: on one tick in ten, makes the nearest living entity of a class within follow range
// the attack target; creative and spectator players are left alone.
package net.minecraft.entity.ai;

import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Unlike the game, checkSight and onlyNearby are ignored, so a target is chosen and kept with no
 * sight or reachability check, and team membership is never checked.
 */
public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAIBase {
	private final EntityCreature owner;
	private final Class<T> targetClass;
	private EntityLivingBase target;

	public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> targetClass, boolean checkSight) {
		this(creature, targetClass, checkSight, false);
	}

	public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> targetClass, boolean checkSight, boolean onlyNearby) {
		this.owner = creature;
		this.targetClass = targetClass;
		func_75248_a(1);
	}

	private double range() {
		return owner.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
	}

	private boolean suitable(EntityLivingBase e) {
		return e != owner && e.func_70089_S() && !(e instanceof EntityPlayer && (((EntityPlayer) e).func_175149_v() || ((EntityPlayer) e).func_184812_l_()))
				&& owner.func_70068_e(e) <= range() * range();
	}

	@Override
	public boolean func_75250_a() {
		if (owner.func_70681_au().nextInt(10) != 0)
			return false;
		List<T> found = owner.field_70170_p.func_72872_a(targetClass, owner.func_174813_aQ().func_72314_b(range(), 4.0D, range()));
		found.removeIf(e -> !suitable(e));
		found.sort(Comparator.comparingDouble(owner::func_70068_e));
		target = found.isEmpty() ? null : found.get(0);
		return target != null;
	}

	@Override
	public boolean func_75253_b() {
		EntityLivingBase current = owner.func_70638_az();
		return current != null && suitable(current);
	}

	@Override
	public void func_75249_e() {
		owner.func_70624_b(target);
	}

	@Override
	public void func_75251_c() {
		owner.func_70624_b(null);
	}
}

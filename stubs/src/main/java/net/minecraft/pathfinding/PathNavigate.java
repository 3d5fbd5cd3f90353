// Stand-in for Minecraft 1.12.2: steers a mob toward a point or an entity in a straight line, at its movement speed
// times the given factor, until it is there.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class PathNavigate {
	protected final EntityLiving field_75515_a;
	protected final World field_75513_b;
	private Entity targetEntity;
	private Vec3d targetPos;
	private double speed;

	public PathNavigate(EntityLiving entity, World world) {
		this.field_75515_a = entity;
		this.field_75513_b = world;
	}

	/**
	 * Always true, with no path search; 1.12.2 gives false when no path is found.
	 */
	public boolean func_75497_a(Entity target, double speed) {
		this.targetEntity = target;
		this.targetPos = null;
		this.speed = speed;
		return true;
	}

	public boolean func_75492_a(double x, double y, double z, double speed) {
		this.targetEntity = null;
		this.targetPos = new Vec3d(x, y, z);
		this.speed = speed;
		return true;
	}

	public boolean func_75500_f() {
		return targetEntity == null && targetPos == null;
	}

	public void func_75499_g() {
		targetEntity = null;
		targetPos = null;
	}

	/**
	 * Heads straight at the target, ignoring blocks; 1.12.2 follows a computed path.
	 */
	public void func_75501_e() {
		Vec3d to = targetEntity != null ? targetEntity.func_174791_d() : targetPos;
		if (to == null)
			return;
		double dx = to.field_72450_a - field_75515_a.field_70165_t, dz = to.field_72449_c - field_75515_a.field_70161_v;
		double dist = Math.sqrt(dx * dx + dz * dz);
		if (dist < 0.5D) {
			if (targetEntity == null)
				func_75499_g();
			return;
		}
		double step = Math.min(dist, field_75515_a.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * speed);
		field_75515_a.field_70177_z = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
		field_75515_a.field_70159_w = dx / dist * step;
		field_75515_a.field_70179_y = dz / dist * step;
	}
}

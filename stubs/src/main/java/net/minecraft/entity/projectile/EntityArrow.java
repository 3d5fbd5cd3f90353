// Stand-in for Minecraft 1.12.2: an arrow. Each tick it flies by its motion under gravity and hits the first block
// or entity on its path (not its shooter in its first ticks).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityArrow extends Entity {
	public Entity field_70250_c;
	private double damage = 2.0D;
	private int ticksInAir;

	public EntityArrow(World world) {
		super(world);
		func_70105_a(0.5F, 0.5F);
	}

	public EntityArrow(World world, double x, double y, double z) {
		this(world);
		func_70107_b(x, y, z);
	}

	public EntityArrow(World world, EntityLivingBase shooter) {
		this(world, shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
		this.field_70250_c = shooter;
	}

	@Override
	protected void func_70088_a() {
	}

	public void func_70239_b(double damage) {
		this.damage = damage;
	}

	/**
	 * Sets only the yaw; Minecraft also sets the pitch from the motion.
	 */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		float length = MathHelper.func_76133_a(x * x + y * y + z * z);
		x = x / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
		y = y / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
		z = z / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
		field_70159_w = x * velocity;
		field_70181_x = y * velocity;
		field_70179_y = z * velocity;
		field_70177_z = (float) (Math.atan2(x, z) * (180D / Math.PI));
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		ticksInAir++;
		Vec3d from = func_174791_d();
		Vec3d to = from.func_72441_c(field_70159_w, field_70181_x, field_70179_y);
		RayTraceResult hit = field_70170_p.func_147447_a(from, to, false, true, false);
		if (hit != null)
			to = hit.field_72307_f;
		Entity struck = null;
		double nearest = Double.MAX_VALUE;
		AxisAlignedBB sweep = func_174813_aQ().func_72314_b(Math.abs(field_70159_w), Math.abs(field_70181_x), Math.abs(field_70179_y)).func_186662_g(1.0D);
		for (Entity e : field_70170_p.func_72839_b(this, sweep)) {
			if (e == field_70250_c && ticksInAir < 5)
				continue;
			RayTraceResult r = e.func_174813_aQ().func_186662_g(0.3D).func_72327_a(from, to);
			if (r != null && from.func_72436_e(r.field_72307_f) < nearest) {
				nearest = from.func_72436_e(r.field_72307_f);
				struck = e;
			}
		}
		if (struck != null)
			hit = new RayTraceResult(struck);
		if (hit != null)
			func_184549_a(hit);
		if (!field_70128_L) {
			func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
			field_70159_w *= 0.99D;
			field_70181_x = field_70181_x * 0.99D - 0.05D;
			field_70179_y *= 0.99D;
		}
	}

	/**
	 * Deals the flat damage value, where Minecraft scales it by the arrow's speed, and always
	 * removes the arrow, where Minecraft leaves one that hits a block stuck in it.
	 */
	protected void func_184549_a(RayTraceResult result) {
		if (result.field_72308_g != null) {
			result.field_72308_g.func_70097_a(DamageSource.func_76353_a(this, field_70250_c), (float) damage);
			if (result.field_72308_g instanceof EntityLivingBase)
				func_184548_a((EntityLivingBase) result.field_72308_g);
		}
		func_70106_y();
	}

	protected void func_184548_a(EntityLivingBase living) {
	}

	protected abstract ItemStack func_184550_j();
}

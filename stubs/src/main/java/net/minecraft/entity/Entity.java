// Stand-in for Minecraft 1.12.2 with Forge: an entity: position, box, motion with block collision and gravity
// where it applies, rotation and look, tags, Forge's entity data (kept in its save tag), and the update hooks.
package net.minecraft.entity;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public boolean field_70122_E;
	public boolean field_70128_L;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public int field_70173_aa;
	public int field_70172_ad;
	public boolean field_70178_ae;
	public boolean field_70133_I;
	public float field_70140_Q, field_70141_P;
	public Random field_70146_Z = new Random();
	protected final EntityDataManager field_70180_af;
	protected UUID field_96093_i = UUID.randomUUID();
	private AxisAlignedBB boundingBox;
	private final Set<String> tags = new HashSet<>();
	private NBTTagCompound customEntityData;
	private boolean sneaking;

	public Entity(World world) {
		this.field_70170_p = world;
		this.field_70180_af = new EntityDataManager(this);
		func_70107_b(0, 0, 0);
		func_70088_a();
	}

	protected abstract void func_70088_a();

	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		float w = field_70130_N / 2.0F;
		boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public void func_70634_a(double x, double y, double z) {
		func_70012_b(x, y, z, field_70177_z, field_70125_A);
	}

	protected void func_70105_a(float width, float height) {
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public AxisAlignedBB func_174813_aQ() {
		return boundingBox;
	}

	public void func_70071_h_() {
		func_70030_z();
	}

	/**
	 * Only keeps the previous walk distance and counts ticks; Minecraft's also tracks the previous
	 * position, fire, water and falling out of the world.
	 */
	public void func_70030_z() {
		field_70141_P = field_70140_Q;
		field_70173_aa++;
	}

	/** Moves by the given amount, stopping on each axis where a solid block is in the way. */
	public void func_70091_d(double dx, double dy, double dz) {
		// Each axis moves fully or not at all; Minecraft clips the move to the gap and can step
		// up.
		double x = field_70165_t, y = field_70163_u, z = field_70161_v;
		AxisAlignedBB box = boundingBox;
		if (dy != 0 && field_70170_p.collidesWithBlocks(box.func_72317_d(0, dy, 0))) {
			field_70122_E = dy < 0;
			field_70181_x = 0;
			dy = 0;
		} else if (dy != 0) {
			field_70122_E = false;
		}
		box = box.func_72317_d(0, dy, 0);
		if (dx != 0 && field_70170_p.collidesWithBlocks(box.func_72317_d(dx, 0, 0))) {
			field_70159_w = 0;
			dx = 0;
		}
		box = box.func_72317_d(dx, 0, 0);
		if (dz != 0 && field_70170_p.collidesWithBlocks(box.func_72317_d(0, 0, dz))) {
			field_70179_y = 0;
			dz = 0;
		}
		func_70107_b(x + dx, y + dy, z + dz);
		field_70140_Q += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
	}

	public void func_70106_y() {
		field_70128_L = true;
	}

	public boolean func_70089_S() {
		return !field_70128_L;
	}

	public float func_70032_d(Entity other) {
		return (float) Math.sqrt(func_70068_e(other));
	}

	public double func_70068_e(Entity other) {
		return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public BlockPos func_180425_c() {
		return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
	}

	@Override
	public Vec3d func_174791_d() {
		return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
	}

	public Set<String> func_184216_O() {
		return tags;
	}

	/**
	 * No cap on tag count here; Minecraft refuses a tag once 1024 are held.
	 */
	public boolean func_184211_a(String tag) {
		return tags.add(tag);
	}

	public NBTTagCompound getEntityData() {
		if (customEntityData == null)
			customEntityData = new NBTTagCompound();
		return customEntityData;
	}

	/** Stand-in: the save tag holds only Forge's entity data, under ForgeData. */
	public NBTTagCompound func_189511_e(NBTTagCompound compound) {
		if (customEntityData != null)
			compound.func_74782_a("ForgeData", customEntityData);
		return compound;
	}

	public void func_70020_e(NBTTagCompound compound) {
		if (compound.func_74764_b("ForgeData"))
			customEntityData = compound.func_74775_l("ForgeData");
	}

	public UUID func_110124_au() {
		return field_96093_i;
	}

	@Override
	public String func_70005_c_() {
		// Minecraft gives a custom name or the translated entity name instead of this registry
		// path or class name.
		ResourceLocation key = EntityList.func_191301_a(this);
		return key == null ? getClass().getSimpleName() : key.func_110623_a();
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		return permLevel <= 0;
	}

	@Override
	public World func_130014_f_() {
		return field_70170_p;
	}

	@Override
	public Entity func_174793_f() {
		return this;
	}

	@Override
	public MinecraftServer func_184102_h() {
		return field_70170_p.func_73046_m();
	}

	public EnumFacing func_174811_aO() {
		return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
	}

	public float func_70047_e() {
		return field_70131_O * 0.85F;
	}

	public Vec3d func_174824_e(float partialTicks) {
		// partialTicks is ignored; Minecraft interpolates from the previous tick's position.
		return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
	}

	public Vec3d func_70676_i(float partialTicks) {
		// partialTicks is ignored here as well; Minecraft interpolates the rotation.
		float f = MathHelper.func_76134_b(-field_70177_z * 0.017453292F - (float) Math.PI);
		float f1 = MathHelper.func_76126_a(-field_70177_z * 0.017453292F - (float) Math.PI);
		float f2 = -MathHelper.func_76134_b(-field_70125_A * 0.017453292F);
		float f3 = MathHelper.func_76126_a(-field_70125_A * 0.017453292F);
		return new Vec3d(f1 * f2, f3, f * f2);
	}

	public RayTraceResult func_174822_a(double distance, float partialTicks) {
		Vec3d eyes = func_174824_e(partialTicks);
		Vec3d look = func_70676_i(partialTicks);
		return field_70170_p.func_147447_a(eyes, eyes.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance), false,
				false, true);
	}

	public boolean func_70093_af() {
		return sneaking;
	}

	public void func_70095_a(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount) {
		return false;
	}

	public SoundCategory func_184176_by() {
		return SoundCategory.NEUTRAL;
	}

	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
		// Plays even for a silent entity; Minecraft checks that first.
		field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, func_184176_by(), volume, pitch);
	}

	/**
	 * Empty here; Minecraft plays the block's step sound.
	 */
	protected void func_180429_a(BlockPos pos, Block block) {
	}

	public void func_70100_b_(EntityPlayer player) {
	}

	public boolean func_184222_aU() {
		return true;
	}

	public EntityItem func_145779_a(Item item, int amount) {
		return func_70099_a(new ItemStack(item, amount), 0.0F);
	}

	public EntityItem func_70099_a(ItemStack stack, float offsetY) {
		// Minecraft does not return null for a client world here, and it also sets a pickup delay.
		if (stack.func_190926_b() || field_70170_p.field_72995_K)
			return null;
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		field_70170_p.func_72838_d(item);
		return item;
	}
}

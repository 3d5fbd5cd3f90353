// Stand-in for Minecraft 1.12.2 with Forge: a living entity: attributes, health clamped to its maximum, damage with
// a hurt cooldown, death and its drops, potion effects that run out, held items and item use, and movement by motion.
package net.minecraft.entity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	private AbstractAttributeMap attributes;
	private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<>();
	private float health;
	protected float field_110153_bc;
	public int field_70737_aN;
	public int field_70725_aQ;
	protected int field_70718_bc;
	public float field_191988_bg;
	protected ItemStack field_184627_bm = ItemStack.field_190927_a;
	protected int field_184628_bn;
	private EnumHand activeHand = EnumHand.MAIN_HAND;
	public EnumHand field_184622_au;
	public boolean field_82175_bq;
	private EntityLivingBase revengeTarget;

	public EntityLivingBase(World world) {
		super(world);
		func_110147_ax();
		func_70606_j(func_110138_aP());
	}

	@Override
	protected void func_70088_a() {
	}

	protected void func_110147_ax() {
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
	}

	public AbstractAttributeMap func_110140_aT() {
		if (attributes == null)
			attributes = new AbstractAttributeMap();
		return attributes;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return func_110140_aT().func_111151_a(attribute);
	}

	public java.util.Random func_70681_au() {
		return field_70146_Z;
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float value) {
		health = Math.max(0.0F, Math.min(value, func_110138_aP()));
	}

	public final float func_110138_aP() {
		return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	public EnumCreatureAttribute func_70668_bt() {
		return EnumCreatureAttribute.UNDEFINED;
	}

	@Override
	public boolean func_70089_S() {
		return !field_70128_L && health > 0.0F;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (field_70170_p.field_72995_K || health <= 0.0F)
			return false;
		if (field_70172_ad > 10) {
			if (amount <= field_110153_bc)
				return false;
			func_70665_d(source, amount - field_110153_bc);
		} else {
			func_70665_d(source, amount);
			field_70172_ad = 20;
			field_70737_aN = 10;
		}
		field_110153_bc = amount;
		if (source.func_76346_g() instanceof EntityLivingBase)
			revengeTarget = (EntityLivingBase) source.func_76346_g();
		if (source.func_76346_g() instanceof net.minecraft.entity.player.EntityPlayer)
			field_70718_bc = 100;
		if (health <= 0.0F) {
			SoundEvent death = func_184615_bR();
			if (death != null)
				func_184185_a(death, func_70599_aP(), 1.0F);
			func_70645_a(source);
		} else {
			SoundEvent hurt = func_184601_bQ(source);
			if (hurt != null)
				func_184185_a(hurt, func_70599_aP(), 1.0F);
		}
		return true;
	}

	/**
	 * Unlike the game, armor, absorption and resistance effects do not reduce the damage here;
	 * health just drops by the amount.
	 */
	protected void func_70665_d(DamageSource source, float amount) {
		func_70606_j(health - amount);
	}

	public void func_70645_a(DamageSource cause) {
		// Unlike the game, the looting level passed on is always 0, whatever killed the entity.
		if (!field_70170_p.field_72995_K && field_70170_p.func_82736_K().func_82766_b("doMobLoot"))
			func_70628_a(field_70718_bc > 0, 0);
	}

	protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) {
	}

	public EntityLivingBase func_70643_av() {
		return revengeTarget;
	}

	public SoundEvent func_184639_G() {
		return null;
	}

	protected SoundEvent func_184601_bQ(DamageSource source) {
		return null;
	}

	protected SoundEvent func_184615_bR() {
		return null;
	}

	protected float func_70599_aP() {
		return 1.0F;
	}

	public boolean func_70644_a(Potion potion) {
		return activePotions.containsKey(potion);
	}

	public PotionEffect func_70660_b(Potion potion) {
		return activePotions.get(potion);
	}

	public void func_70690_d(PotionEffect effect) {
		// Unlike the game, a new effect replaces an existing one of the same potion instead of
		// combining with it, and it is never refused as inapplicable.
		activePotions.put(effect.func_188419_a(), effect);
	}

	public void func_184589_d(Potion potion) {
		activePotions.remove(potion);
	}

	public boolean func_70674_bp() {
		boolean had = !activePotions.isEmpty();
		activePotions.clear();
		return had;
	}

	public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

	public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack);

	public ItemStack func_184614_ca() {
		return func_184586_b(EnumHand.MAIN_HAND);
	}

	public ItemStack func_184586_b(EnumHand hand) {
		return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
	}

	public void func_184611_a(EnumHand hand, ItemStack stack) {
		func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}

	public void func_184598_c(EnumHand hand) {
		ItemStack stack = func_184586_b(hand);
		if (!stack.func_190926_b() && !func_184587_cr()) {
			int duration = stack.func_77973_b().func_77626_a(stack);
			if (duration <= 0)
				return;
			field_184627_bm = stack;
			field_184628_bn = duration;
			activeHand = hand;
		}
	}

	public boolean func_184587_cr() {
		return !field_184627_bm.func_190926_b();
	}

	public EnumHand func_184600_cs() {
		return activeHand;
	}

	public void func_184597_cx() {
		if (!field_184627_bm.func_190926_b())
			field_184627_bm.func_77973_b().func_77615_a(field_184627_bm, field_70170_p, this, field_184628_bn);
		func_184602_cy();
	}

	public void func_184602_cy() {
		field_184627_bm = ItemStack.field_190927_a;
		field_184628_bn = 0;
	}

	protected void onItemUseFinish() {
		if (!field_184627_bm.func_190926_b() && func_184587_cr()) {
			ItemStack result = field_184627_bm.func_77973_b().func_77654_b(field_184627_bm, field_70170_p, this);
			func_184611_a(activeHand, result);
			func_184602_cy();
		}
	}

	protected void updateActiveHand() {
		if (!func_184587_cr())
			return;
		if (func_184586_b(activeHand) != field_184627_bm) {
			func_184602_cy();
			return;
		}
		if (field_184628_bn > 0)
			field_184627_bm.func_77973_b().onUsingTick(field_184627_bm, this, field_184628_bn);
		if (func_184587_cr() && --field_184628_bn <= 0 && !field_70170_p.field_72995_K)
			onItemUseFinish();
	}

	public void func_184609_a(EnumHand hand) {
		field_82175_bq = true;
		field_184622_au = hand;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		updateActiveHand();
		func_70636_d();
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		if (field_70172_ad > 0)
			field_70172_ad--;
		if (field_70737_aN > 0)
			field_70737_aN--;
		if (field_70718_bc > 0)
			field_70718_bc--;
		// At 20 death ticks the game also drops experience; this stub only removes the body.
		if (health <= 0.0F && ++field_70725_aQ >= 20)
			func_70106_y();
		for (Iterator<PotionEffect> it = activePotions.values().iterator(); it.hasNext();)
			if (!it.next().tick())
				it.remove();
	}

	public void func_70636_d() {
		if (!field_70170_p.field_72995_K && health > 0.0F)
			func_70626_be();
		func_191986_a();
	}

	protected void func_70626_be() {
	}

	/** Moves by motion with gravity, then slows on the ground or in the air. */
	public void func_191986_a() {
		// Unlike the game, no strafe or forward input is applied, and water, lava and ladders are
		// not handled.
		field_70181_x -= 0.08D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70181_x *= 0.98D;
		// The game derives ground friction from the block underfoot; here it is fixed at the value
		// for ordinary blocks.
		double friction = field_70122_E ? 0.546D : 0.91D;
		field_70159_w *= friction;
		field_70179_y *= friction;
	}

}

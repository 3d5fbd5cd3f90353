// Stand-in for Minecraft 1.12.2: a mob: AI tasks and target tasks run on the server each tick, a navigator steers it,
// it may despawn far from players unless persistent, and it drops 0 to 2 of its drop item on death.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/**
 * Unlike the game, this does not add a random bonus of up to lootingModifier to the drop count.
 */
public abstract class EntityLiving extends EntityLivingBase {
	public final EntityAITasks field_70714_bg = new EntityAITasks();
	public final EntityAITasks field_70715_bh = new EntityAITasks();
	protected PathNavigate field_70699_by;
	protected int field_70728_aV;
	private EntityLivingBase attackTarget;
	private boolean persistenceRequired;
	private boolean noAI;
	private final NonNullList<ItemStack> inventoryHands = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
	private final NonNullList<ItemStack> inventoryArmor = NonNullList.func_191197_a(4, ItemStack.field_190927_a);

	public EntityLiving(World world) {
		super(world);
		this.field_70699_by = new PathNavigateGround(this, world);
		if (world != null && !world.field_72995_K)
			func_184651_r();
	}

	protected void func_184651_r() {
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
	}

	public PathNavigate func_70661_as() {
		return field_70699_by;
	}

	public EntityLivingBase func_70638_az() {
		return attackTarget;
	}

	public void func_70624_b(EntityLivingBase target) {
		this.attackTarget = target;
	}

	public void func_110163_bv() {
		persistenceRequired = true;
	}

	public boolean func_104002_bU() {
		return persistenceRequired;
	}

	public void func_94061_f(boolean disable) {
		noAI = disable;
	}

	protected boolean func_70692_ba() {
		return true;
	}

	protected Item func_146068_u() {
		return null;
	}

	@Override
	protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) {
		Item item = func_146068_u();
		if (item != null) {
			// Unlike the game, the count here is always 0 to 2, whatever the looting level.
			int count = field_70146_Z.nextInt(3);
			for (int i = 0; i < count; i++)
				func_145779_a(item, 1);
		}
	}

	/**
	 * Unlike the game, the hit uses only the attack damage attribute, with no enchantment bonus,
	 * knockback or fire.
	 */
	public boolean func_70652_k(Entity target) {
		float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		return target.func_70097_a(net.minecraft.util.DamageSource.func_76358_a(this), damage);
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		switch (slot) {
			case MAINHAND:
				return inventoryHands.get(0);
			case OFFHAND:
				return inventoryHands.get(1);
			default:
				return inventoryArmor.get(slot.ordinal() - 2);
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND:
				inventoryHands.set(0, stack);
				break;
			case OFFHAND:
				inventoryHands.set(1, stack);
				break;
			default:
				inventoryArmor.set(slot.ordinal() - 2, stack);
		}
	}

	/**
	 * Unlike the game, there is no chance of despawning between 32 and 128 blocks. With no players
	 * at all, this stub removes the mob, where the game keeps it.
	 */
	protected void func_70623_bb() {
		if (persistenceRequired || !func_70692_ba())
			return;
		double nearest = Double.MAX_VALUE;
		for (EntityPlayer p : field_70170_p.field_73010_i)
			nearest = Math.min(nearest, func_70068_e(p));
		if (nearest > 128.0D * 128.0D)
			func_70106_y();
	}

	@Override
	protected void func_70626_be() {
		func_70623_bb();
		if (noAI || field_70128_L)
			return;
		field_70715_bh.func_75774_a();
		field_70714_bg.func_75774_a();
		field_70699_by.func_75501_e();
	}
}

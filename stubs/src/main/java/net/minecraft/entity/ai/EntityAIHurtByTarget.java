// Stand-in for Minecraft 1.12.2: makes whoever last hurt the mob its attack target.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/**
 * Unlike the game, entityCallsForHelp and the excluded classes are ignored.
 */
public class EntityAIHurtByTarget extends EntityAIBase {
	private final EntityCreature owner;

	public EntityAIHurtByTarget(EntityCreature creature, boolean entityCallsForHelp, Class<?>... excluded) {
		this.owner = creature;
		func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() {
		return owner.func_70643_av() != null && owner.func_70643_av().func_70089_S() && owner.func_70643_av() != owner.func_70638_az();
	}

	@Override
	public boolean func_75253_b() {
		return owner.func_70638_az() != null && owner.func_70638_az().func_70089_S();
	}

	@Override
	public void func_75249_e() {
		owner.func_70624_b(owner.func_70643_av());
	}
}

// Stand-in for Minecraft 1.12.2: now and then walks to a random spot within ten blocks.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;

/**
 * Unlike the game, the chosen spot keeps the current height and is never checked for reachability.
 */
public class EntityAIWander extends EntityAIBase {
	private final EntityCreature entity;
	private final double speed;

	public EntityAIWander(EntityCreature creature, double speed) {
		this.entity = creature;
		this.speed = speed;
		func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() {
		return entity.func_70681_au().nextInt(120) == 0;
	}

	@Override
	public boolean func_75253_b() {
		return !entity.func_70661_as().func_75500_f();
	}

	@Override
	public void func_75249_e() {
		Random r = entity.func_70681_au();
		entity.func_70661_as().func_75492_a(entity.field_70165_t + r.nextInt(21) - 10, entity.field_70163_u, entity.field_70161_v + r.nextInt(21) - 10, speed);
	}
}

// Stand-in for Minecraft 1.12.2: keeps a mob afloat in water (the stand-in has no water to swim in).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
	public EntityAISwimming(EntityLiving entity) {
		func_75248_a(4);
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}

/*
 * Wraps the walk-forward AI so that each of its two overridden checks stores the superclass's
 * answer in isRunning before returning it. isRunning then reports whichever answer came last, and
 * it is false before either check has run.
 */
package efw.util;

import efw.ai.EntityAIWalkForward;

import net.minecraft.entity.EntityCreature;

public class EntityAIWalkForwardCustom extends EntityAIWalkForward {

    private boolean isRunning = false;

    public EntityAIWalkForwardCustom(EntityCreature creature, double speedIn, double distanceMin) {
        super(creature, speedIn, distanceMin);
    }

    @Override
    public boolean func_75250_a() {
        boolean result = super.func_75250_a();
        isRunning = result;
        return result;
    }

    @Override
    public boolean func_75253_b() {
        boolean result = super.func_75253_b();
        isRunning = result;
        return result;
    }

    public boolean isRunning() {
        return isRunning;
    }
}

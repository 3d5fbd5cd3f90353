/*
 * On the END phase of each player tick, when field_72995_K is false and the player is an
 * EntityPlayerMP, fetches the MobEffects.field_76444_x PotionEffect and calls func_184589_d for it
 * once its func_76459_b value exceeds MAX_ABSORPTION_DURATION_TICKS; at or under that value
 * nothing is changed.
 */
package efw.events;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
public class AbsorptionLimiter {

    /**
     * The test is strictly greater-than, so a func_76459_b of 600 is kept and 601 triggers
     * func_184589_d.
     */
    private static final int MAX_ABSORPTION_DURATION_TICKS = 600;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) {
            return;
        }
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.player;

            if (player.func_70644_a(MobEffects.field_76444_x)) {
                PotionEffect absorptionEffect = player.func_70660_b(MobEffects.field_76444_x);

                if (absorptionEffect != null && absorptionEffect.func_76459_b() > MAX_ABSORPTION_DURATION_TICKS) {
                    player.func_184589_d(MobEffects.field_76444_x);
                }
            }
        }
    }
}

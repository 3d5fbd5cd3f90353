/*
 * Drives a creature that walks straight along its yaw, turns in place when blocked or idle, and
 * targets nearby moving players. func_75246_d is the per-tick entry. It counts idle ticks. Then,
 * on the server side only, it picks a target, measures movement since an anchor point, and either
 * continues an eased turn begun by setTurn or calls moveForward. tryTurnSmart probes sideways with
 * getPathClearDistance and starts a 90-degree turn toward open space.
 */
package efw.ai;

import efw.entity.EntityClicker;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityAIWalkForward extends EntityAIBase {
    private final EntityCreature entity;
    private final double walkSpeed;
    private final double chaseSpeed;
    private final World world;

    /**
     * Consecutive ticks spent within 0.05 blocks (0.0025 squared) of the anchor in lastX, lastY
     * and lastZ; the anchor moves only when that distance is exceeded, so slow creeping eventually
     * clears the count.
     */
    private int stuckTime;
    private double lastX, lastY, lastZ;
    private boolean turning = false;
    private float targetYaw = 0;
    private int turnTicks = 0;
    /**
     * Blocks new turns for 10 ticks after setTurn; it counts down only in the server-side part of
     * func_75246_d.
     */
    private int turnCooldown = 0;

    /**
     * Ticks with no target and horizontal motion under 0.001 on both axes; 20 in a row trigger a
     * 180-degree turn.
     */
    private int noMotionTicks = 0;

    private final HashMap<UUID, Long> memoryMap = new HashMap<>();
    private final long memoryDuration = 10000; // 10 секунд
    private final HashMap<UUID, Long> soundCooldownMap = new HashMap<>();
    private final long SOUND_COOLDOWN = 30000; // 30 секунд
    private static final SoundEvent SCREAM_SOUND = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw", "screamersound"));
    private final long forgetTargetAfter = 30000; // 30 секунд

    public EntityAIWalkForward(EntityCreature entity, double walkSpeed, double chaseSpeed) {
        this.entity = entity;
        this.walkSpeed = walkSpeed;
        this.chaseSpeed = chaseSpeed;
        this.world = entity.field_70170_p;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        return true;
    }

    @Override
    public void func_75249_e() {
        lastX = entity.field_70165_t;
        lastY = entity.field_70163_u;
        lastZ = entity.field_70161_v;
        stuckTime = 0;
        turning = false;
        turnTicks = 0;
        turnCooldown = 0;
    }

    @Override
    public void func_75246_d() {
        // Проверка на отсутствие движения
        if (entity.func_70638_az() == null && Math.abs(entity.field_70159_w) < 0.001 && Math.abs(entity.field_70179_y) < 0.001) {
            noMotionTicks++;
        } else {
            noMotionTicks = 0;
        }

        // This runs before the client-side return, so it is decided on both sides.
        if (!turning && noMotionTicks >= 20 && turnCooldown == 0) {
            setTurn(entity.field_70177_z + 180);
            System.out.println("Turned 180 due to inactivity.");
        }

        if (world.field_72995_K) return;

        // Периодическая проверка пути (даже если не застрял)
        if (entity.field_70173_aa % 20 == 0 && entity.func_70638_az() == null && !turning) {
            // Every 20 ticks an untargeted entity probes sideways and turns into any opening of at
            // least 10 clear blocks, even when nothing blocks it ahead.
            tryTurnSmart();
        }

        long now = System.currentTimeMillis();

        // Поиск игрока
        List<EntityPlayer> players = world.func_72872_a(EntityPlayer.class,
            entity.func_174813_aQ().func_186662_g(30));

        EntityPlayer targetPlayer = null;
        for (EntityPlayer player : players) {
            if (player.func_184812_l_() || player.func_175149_v()) continue;
            // Players on a different floored Y are skipped, so one block up or down is ignored.
            if (MathHelper.func_76128_c(player.field_70163_u) != MathHelper.func_76128_c(entity.field_70163_u)) continue;

            double dx = player.field_70165_t - entity.field_70165_t;
            double dz = player.field_70161_v - entity.field_70161_v;
            double distanceSqXZ = dx * dx + dz * dz;

            // 900 is 30 squared: the player must be within 30 blocks horizontally.
            if (distanceSqXZ > 900.0) continue;

            UUID uuid = player.func_110124_au();
            boolean recentlySeen = memoryMap.containsKey(uuid) &&
                (now - memoryMap.get(uuid) < memoryDuration);
            double moved = player.field_70140_Q - player.field_70141_P;
            boolean isMoving = moved > 0.01;

            // Sneaking or still players are skipped unless seen within memoryDuration. The put
            // below refreshes the timestamp on each qualifying tick, so a spotted player stays
            // targeted while still or sneaking as long as they remain in range.
            if ((player.func_70093_af() || !isMoving) && !recentlySeen) continue;

            memoryMap.put(uuid, now);
            targetPlayer = player;

            double angle = Math.atan2(player.field_70161_v - entity.field_70161_v, player.field_70165_t - entity.field_70165_t);
            // A player straight along +Z gives atan2 of 90 degrees, hence yaw 0, and moveForward
            // at yaw 0 yields forwardX 0 and forwardZ 1, walking toward them.
            entity.field_70177_z = (float) (angle * (180D / Math.PI)) - 90F;

            long lastSound = soundCooldownMap.getOrDefault(uuid, 0L);
            // A missing entry reads as 0, so the first sighting always plays the scream; later
            // ones need 30000 ms to have passed.
            if (now - lastSound >= SOUND_COOLDOWN) {
                world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                    SCREAM_SOUND, SoundCategory.MASTER, 3.0F, 1.0F);
                soundCooldownMap.put(uuid, now);
            }
            break;
        }

        if (targetPlayer != null) {
            entity.func_70624_b(targetPlayer);
        } else if (entity.func_70638_az() != null) {
            // Если цель не найдена — проверяем таймер
            long lastSeen = memoryMap.getOrDefault(entity.func_70638_az().func_110124_au(), 0L);
            // A target absent from memoryMap reads as 0 and is cleared at once; a remembered one
            // is dropped 30000 ms after its last qualifying sighting.
            if (now - lastSeen > forgetTargetAfter) {
                entity.func_70624_b(null);
            }
        }

        // Проверка, застрял ли
        double dx = entity.field_70165_t - lastX;
        double dy = entity.field_70163_u - lastY;
        double dz = entity.field_70161_v - lastZ;
        double distanceSq = dx * dx + dy * dy + dz * dz;

        if (distanceSq < 0.0025) {
            stuckTime++;
        } else {
            stuckTime = 0;
            lastX = entity.field_70165_t;
            lastY = entity.field_70163_u;
            lastZ = entity.field_70161_v;
        }

        // Кулдаун
        if (turnCooldown > 0) turnCooldown--;

        // Поворот при заклинивании
        if (!turning && stuckTime > 10 && turnCooldown == 0) {
            // If neither side is open nothing starts, so the probe repeats on every stuck tick.
            tryTurnSmart();
        }

        if (turning) {
            float diff = MathHelper.func_76142_g(targetYaw - entity.field_70177_z);
            // Each tick closes 30 percent of the remaining angle. From 90 degrees off it turns 27
            // degrees, then 18.9, and so on, leaving about 2.5 degrees when turnTicks runs out and
            // the yaw snaps to targetYaw.
            float step = diff * 0.3f;
            entity.field_70177_z += step;
            turnTicks--;

            // Horizontal motion is zeroed so the entity rotates in place.
            entity.field_70159_w = 0.0;
            entity.field_70179_y = 0.0;

            if (turnTicks <= 0 || Math.abs(diff) < 1.0f) {
                entity.field_70177_z = targetYaw;
                turning = false;
                moveForward();
            }
        } else {
            moveForward();
        }
    }

    private void setTurn(float yaw) {
        targetYaw = MathHelper.func_76142_g(yaw);
        turning = true;
        turnTicks = 10;
        // Clearing stuckTime and arming the cooldown keep the stuck check from starting another
        // turn straight away.
        stuckTime = 0;
        lastFailedYaw = null;
        turnCooldown = 10;
    }

    private void tryTurnSmart() {
        // A side counts as open when at least 10 of 12 probed steps are clear; if both are open
        // the side is picked at random.
        boolean canTurnLeft = getPathClearDistance(entity.field_70177_z - 90, 12) >= 10;
        boolean canTurnRight = getPathClearDistance(entity.field_70177_z + 90, 12) >= 10;

        if (canTurnLeft && canTurnRight) {
            Random rand = new Random();
            float chosenYaw = rand.nextBoolean() ? entity.field_70177_z - 90 : entity.field_70177_z + 90;
            setTurn(chosenYaw);
            System.out.println("Smart turn: random turn left or right.");
        } else if (canTurnLeft) {
            setTurn(entity.field_70177_z - 90);
            System.out.println("Smart turn: turning left.");
        } else if (canTurnRight) {
            setTurn(entity.field_70177_z + 90);
            System.out.println("Smart turn: turning right.");
        }
    }

    /**
     * Steps outward one block at a time along the yaw and returns the number of clear steps before
     * the first blocked one: a wall at step 4 gives 3, and no obstruction gives maxDistance.
     */
    private int getPathClearDistance(float yawDegrees, int maxDistance) {
        float yawRad = yawDegrees * 3.1415927F / 180.0F;
        double dx = -MathHelper.func_76126_a(yawRad);
        double dz =  MathHelper.func_76134_b(yawRad);

        for (int i = 1; i <= maxDistance; i++) {
            BlockPos pos = new BlockPos(entity.field_70165_t + dx * i, entity.field_70163_u, entity.field_70161_v + dz * i);
            BlockPos posUp = pos.func_177984_a();

            // Both the block at the entity's Y and the one above must have a material for which
            // func_76222_j is true.
            if (!world.func_180495_p(pos).func_185904_a().func_76222_j() ||
                !world.func_180495_p(posUp).func_185904_a().func_76222_j()) {
                return i - 1;
            }
        }

        return maxDistance;
    }

    private void moveForward() {
        float yawRad = entity.field_70177_z * 3.1415927F / 180.0F;
        double forwardX = -MathHelper.func_76126_a(yawRad);
        double forwardZ = MathHelper.func_76134_b(yawRad);
        // The velocity is overwritten, not added to; chaseSpeed applies whenever func_70638_az is
        // non-null.
        double currentSpeed = entity.func_70638_az() != null ? chaseSpeed : walkSpeed;
        entity.field_70159_w = forwardX * currentSpeed;
        entity.field_70179_y = forwardZ * currentSpeed;
        entity.field_70133_I = true;

        if (entity instanceof EntityClicker) {
            EntityClicker clicker = (EntityClicker) entity;
            // 0.0004 is 0.02 squared, so the flag is set only with no target and a horizontal
            // speed above 0.02 per tick.
            boolean isWalking = (entity.func_70638_az() == null) && (entity.field_70159_w * entity.field_70159_w + entity.field_70179_y * entity.field_70179_y > 0.0004);
            clicker.setWalkingNormally(isWalking);
        }
    }

    private Float lastFailedYaw = null;
}

package efw.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Блокирует спавн враждебных мобов и летучих мышей внутри радиуса RADIUS от точек, отслеживаемых MobDespawnerTracker.
 * После первого заблокированного спавна каждый тик сервера игрокам в радиусе последней такой точки
 * отправляется команда "/stopsound @s music".
 * Чтобы не зашумлять чат, отключаем вывод logAdminCommands, пока выполняется команда, а потом возвращаем настройку.
 */
@Mod.EventBusSubscriber
public class MobSpawnEventHandler {
    /**
     * Half-width in blocks of both the spawn check and the music box below; with 200 the box spans
     * 400 blocks on each axis.
     */
    private static final double RADIUS = 200.0;
    /**
     * With 1 the counter reaches the limit on every tick a tracked player stays in the box, so the
     * command goes out each tick after the first.
     */
    private static final int STOP_SOUND_INTERVAL_TICKS = 1;
    /**
     * Keys are player UUIDs; an entry exists only while that player was found in the box on an
     * earlier tick.
     */
    private static final Map<UUID, Integer> playerTickMap = new HashMap<>();
    /**
     * Only onCheckSpawn assigns this, always to a non-null position, so once any spawn is denied
     * the tick handler keeps running from then on.
     */
    private static BlockPos lastTriggerPos = null;
    private static World lastTriggerWorld = null;

    @SubscribeEvent
    public static void onCheckSpawn(LivingSpawnEvent.CheckSpawn event) {
        World world = event.getWorld();
        Entity entity = event.getEntity();

        if (world.field_72995_K) return;
        // Only hostile mobs and bats are checked; every other entity keeps its normal spawn
        // result.
        if (!(entity instanceof IMob) && !(entity instanceof EntityBat)) return;

        BlockPos pos = entity.func_180425_c();
        MobDespawnerTracker tracker = MobDespawnerTracker.get(world);

        if (tracker.isNear(pos, RADIUS)) {
            // The latest denied position replaces the previous one, so the box always follows the
            // most recent block.
            event.setResult(Event.Result.DENY);
            lastTriggerPos = pos;
            lastTriggerWorld = world;
        }
    }

    /**
     * Каждый серверный тик (END) рассылает "/stopsound @s music" игрокам, которые находятся
     * внутри бокса [lastTriggerPos ± RADIUS] по осям X, Y и Z. Чтобы не спамить чат,
     * временно выключаем правило logAdminCommands в GameRules.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || lastTriggerPos == null) {
            return;
        }

        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;

        // The box is searched in the world the latest denied spawn came from.
        World world = lastTriggerWorld;
        if (world == null) return;

        AxisAlignedBB box = new AxisAlignedBB(
                lastTriggerPos.func_177958_n() - RADIUS, lastTriggerPos.func_177956_o() - RADIUS, lastTriggerPos.func_177952_p() - RADIUS,
                lastTriggerPos.func_177958_n() + RADIUS, lastTriggerPos.func_177956_o() + RADIUS, lastTriggerPos.func_177952_p() + RADIUS
        );

        ICommandManager commandManager = server.func_71187_D();

        // Обновляем счётчики тиков для находящихся в радиусе игроков
        Iterator<Map.Entry<UUID, Integer>> it = playerTickMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> entry = it.next();
            // A UUID that no longer maps to an online player falls to the else branch and is
            // dropped.
            EntityPlayerMP player = server.func_184103_al().func_177451_a(entry.getKey());

            if (player != null && player.func_174813_aQ().func_72326_a(box)) {
                int ticks = entry.getValue() + 1;
                if (ticks >= STOP_SOUND_INTERVAL_TICKS) {
                    // ─── Отключаем логирование команд, чтобы не шуметь в чате ───
                    GameRules gameRules = world.func_82736_K();
                    // The raw string is kept so the restore writes back exactly what was stored.
                    String originalLogAdminCommands = gameRules.func_82767_a("logAdminCommands");
                    boolean wasLogging = gameRules.func_82766_b("logAdminCommands");

                    // The finally block restores the rule even when the command throws, so a
                    // failure never leaves logging switched off.
                    try {
                        if (wasLogging) {
                            gameRules.func_82764_b("logAdminCommands", "false");
                        }
                        ICommandSender silentSender = createSilentSender(player);
                        commandManager.func_71556_a(silentSender, "stopsound @s music");
                    } finally {
                        // ─── Восстанавливаем значение, если оно было true ───
                        if (wasLogging) {
                            gameRules.func_82764_b("logAdminCommands", originalLogAdminCommands);
                        }
                    }
                    // With an interval of 1, the next tick in the box triggers again.
                    ticks = 0; // Сбрасываем счётчик
                }
                entry.setValue(ticks);
            } else {
                // Игрок вне бокса — удаляем из карты
                it.remove();
            }
        }

        // Находим игроков, которые вошли в бокс впервые, и начинаем отсчёт на них
        List<EntityPlayerMP> playersInBox = world.func_72872_a(EntityPlayerMP.class, box);
        for (EntityPlayerMP player : playersInBox) {
            // putIfAbsent keeps the running count of players already tracked; leaving and
            // re-entering restarts it from 0.
            playerTickMap.putIfAbsent(player.func_110124_au(), 0);
        }
    }

    private static ICommandSender createSilentSender(EntityPlayerMP player) {
        return new ICommandSender() {
            @Override
            public String func_70005_c_() {
                return player.func_70005_c_();
            }

            @Override
            public ITextComponent func_145748_c_() {
                return new TextComponentString(func_70005_c_());
            }

            @Override
            public void func_145747_a(ITextComponent component) {
                // Ничего не пишем в чат
            }

            @Override
            public boolean func_70003_b(int permLevel, String commandName) {
                return true;
            }

            @Override
            public BlockPos func_180425_c() {
                return player.func_180425_c();
            }

            @Override
            public Vec3d func_174791_d() {
                return new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v);
            }

            @Override
            public World func_130014_f_() {
                return player.func_130014_f_();
            }

            @Override
            public Entity func_174793_f() {
                return player;
            }

            @Override
            public boolean func_174792_t_() {
                return false; // Глушим вывод в чат
            }

            @Override
            public void func_174794_a(CommandResultStats.Type type, int amount) {
                // Ничего не делаем
            }

            @Override
            public MinecraftServer func_184102_h() {
                return player.func_184102_h();
            }
        };
    }
}

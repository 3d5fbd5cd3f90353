/*
 * Runs boss-fight logic on every server player tick while the world's vigilante flag is set: it
 * finds a boss-tagged srparasites:vigilante near the player, scales its max health by player count
 * once, runs a single regeneration phase below half health, loops the boss music and sends bossbar
 * packets through BossbarPacketHandler. All state is held in static maps keyed by player UUID,
 * boss UUID or World, and every player's tick reads and writes the same maps, so one player's tick
 * can start a phase that another player's tick continues. A boss death schedules a victory title
 * 120 ticks later, which the first player tick past that time delivers, clearing the vigilante
 * flag. Respawn events only mark the player, and the tick handler later consumes that mark.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;
import efw.network.BossbarPacketHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@ElementsEfwMod.ModElement.Tag
public class ProcedurePlayerTickVigilanteMusic extends ElementsEfwMod.ModElement {
	public ProcedurePlayerTickVigilanteMusic(ElementsEfwMod instance) {
		super(instance, 314);
	}
	private static final Map<UUID, Long> lastPlayedTick = new HashMap<>(); // Тик последнего запуска музыки для игрока
	private static final Map<World, Long> delayedTitleTick = new HashMap<>(); // Создатель задержек для победы над Вигилом
	private static final Map<World, Long> delayedAdvTick = new HashMap<>();
	private static final Map<World, Vec3d> delayedTitlePos = new HashMap<>(); // Позиция, вокруг которой ищутся игроки для титула победы
	private static final Map<World, Vec3d> delayedAdvPos = new HashMap<>();
	/**
	 * A player's UUID stays here from the first tick that sees the boss dead until a tick finds it
	 * alive again, so the end track and the title schedule run once per player per kill.
	 */
	private static final Set<UUID> endPlayedFor = new HashSet<>(); // Проиграна ли мелодия победы
	private static final Set<UUID> recentlyRespawned = new HashSet<>(); // Игроки, недавно возродившиеся
	private static final Set<UUID> healingInProgress = new HashSet<>(); // Начался ли процесс исцеления
	private static final Map<UUID, List<Long>> hitTimestamps = new HashMap<>(); // Время последних попаданий по Вигилю
	private static final Map<UUID, Long> invulnerableUntil = new HashMap<>(); // Таймер бессмертия Вигиля
	private static final Set<UUID> usedHealOnce = new HashSet<>();
	private static final Map<UUID, Long> lastOSTTick = new HashMap<>();
	private static final Map<UUID, Boolean> playingOST1 = new HashMap<>();
	private static Map<UUID, Long> healStartTick = new HashMap<>(); // Когда начался хил
	private static final Map<UUID, Long> vigilanteProximityStartTime = new HashMap<>();
	private static final Set<UUID> healOnceDone = new HashSet<>();
	private static final Map<UUID, Long> lastSummonTick = new HashMap<>();
	private static final Map<UUID, Integer> ticksAfterDeath = new HashMap<>(); // Есть запись, когда Вигиля уложили
	/**
	 * With 0, the first tick that no longer finds the boss near computes ticksLeft = -1 and hides
	 * the bar at once; a positive value would keep an empty bar shown for that many ticks.
	 */
	private static final int DEATH_BAR_DURATION_TICKS = 0;
	/**
	 * Stores five times the boss's max health as first read and is not reset with vigilanteHPSet,
	 * so a later rescale multiplies this stored base instead of an already scaled value; both maps
	 * are cleared when the vigilante flag goes off.
	 */
	private static final Map<UUID, Float> initialVigilanteMaxHealth = new HashMap<>();
	private static final Map<UUID, Boolean> vigilanteHPSet = new HashMap<>(); // Высчитали ли хп босса или нет
	/**
	 * Used both as the 3D distance limit and as the separate vertical limit in every proximity
	 * test below.
	 */
	private static final int DETECTION_RADIUS = 60;
	private static final float BASE_HP_MULTIPLIER = 5.0F;

	/**
	 * Only the server side records the mark, and only while the flag is set; onPlayerTick consumes
	 * it to replay the music 40 ticks after the last play instead of waiting for the full track
	 * interval.
	 */
	@SubscribeEvent
	public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		EntityPlayer player = event.player;
		World world = player.field_70170_p;
		if ((EfwModVariables.MapVariables.get(world).vigilante) == false)
			return;
		if (!event.player.field_70170_p.field_72995_K) {
			// Добавляем в набор "recentlyRespawned" UUID игрока
			recentlyRespawned.add(event.player.func_110124_au());
		}
	}
	/**
	 * Steps run in a fixed order each tick: pending victory title, search for the boss near this
	 * player, a damage-spam pass over every vigilante, bossbar countdown, then music start or
	 * stop.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;

		EntityPlayer player = event.player;
		World world = player.field_70170_p;
		if (world.field_72995_K) return;

		boolean vigilanteActive = EfwModVariables.MapVariables.get(world).vigilante;
		// Dropping the scaling state here means a new fight after the flag is set again rescales
		// from the boss's then-current max health.
		if (!vigilanteActive) {
			initialVigilanteMaxHealth.clear();
			vigilanteHPSet.clear();
			return;
		};

		UUID playerId = player.func_110124_au();
		long worldTime = world.func_82737_E();

		// A dead player only gets both tracks stopped and touches no other state, so timers resume
		// once the player is alive again.
		if (player.field_70128_L || (player.func_110143_aJ() <= 0)) {
			executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:vigilanteost");
			executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:vigilanteost2");
			return;
		}

// Отложенный титул победы после смерти босса
		if (delayedTitleTick.containsKey(world) && worldTime >= delayedTitleTick.get(world)) {
			Vec3d pos = delayedTitlePos.get(world);

			// Получаем игроков в радиусе (например, 30 блоков кубом)
			List<EntityPlayerMP> nearbyPlayers = world.func_72872_a(
					EntityPlayerMP.class,
					new AxisAlignedBB(
							pos.field_72450_a - 30, pos.field_72448_b - 30, pos.field_72449_c - 30,
							pos.field_72450_a + 30, pos.field_72448_b + 30, pos.field_72449_c + 30
					)
			);

			MinecraftServer server = world.func_73046_m();
			if (server != null) {
				for (EntityPlayerMP p : nearbyPlayers) {
					// The map flags are changed only inside this loop, so with no player in the
					// 60-block cube the vigilante flag stays set while the schedule below is still
					// dropped.
					EfwModVariables.MapVariables.get(world).breakableboss = true;
					executeCommand(p, world, "title " + p.func_70005_c_() + " times 7 50 7");
					executeCommand(p, world, "title " + p.func_70005_c_() + " title {\"text\":\"Sin Defeated\",\"color\":\"gold\",\"bold\":true}");
					executeCommand(p, world, "playsound efw:defeat record " + p.func_70005_c_() + " ~ ~ ~ 150 1");
					executeCommand(p, world, "advancement grant " + p.func_70005_c_() + " only efw:lust");
					// Вся хуйня для победы!
					EfwModVariables.MapVariables.get(world).vigilante = false;
					EfwModVariables.MapVariables.get(world).breakable = false;
					EfwModVariables.MapVariables.get(world).breakableboss = true;
					EfwModVariables.MapVariables.get(world).syncData(world);
				}
			}

			// Removing both entries makes the title fire once per scheduled death.
			delayedTitleTick.remove(world);
			delayedTitlePos.remove(world);
		}
// Обработка Вигиля
		boolean isNearVigilante = false;
		boolean vigilanteDead = false;
		float healthPercent = 0f;
		UUID currentVigilanteId = null;
		// Only an entity whose registry id is srparasites:vigilante and whose func_184216_O() set
		// contains "boss" qualifies; the first one in range is handled and the loop breaks.
		for (Entity e : world.field_72996_f) {
			if (EntityList.func_191301_a(e) == null) continue; // Пропускаем не-моба

			if (!EntityList.func_191301_a(e).toString().equals("srparasites:vigilante") ||
					!e.func_184216_O().contains("boss")) continue;

			UUID vigilanteId = e.func_110124_au();
			double dist = e.func_70032_d(player);

			if (e instanceof EntityLivingBase) {
				EntityLivingBase living = (EntityLivingBase) e;
				living.func_70674_bp();
			}
			// The vertical test compares y values truncated to int, on top of the 3D distance
			// check.
			if (dist <= DETECTION_RADIUS && Math.abs((int)e.field_70163_u - (int)player.field_70163_u) <= DETECTION_RADIUS) {

				// --- Блок скалирования HP ---
				// Устанавливаем HP только один раз (при первом обнаружении)
				if (!vigilanteHPSet.getOrDefault(vigilanteId, false) && e instanceof EntityLivingBase) {
					EntityLivingBase livingVigilante = (EntityLivingBase) e;
					float baseMaxHealth = livingVigilante.func_110138_aP();

					// Сохраняем начальное HP (если еще не сохранено)
					if (!initialVigilanteMaxHealth.containsKey(vigilanteId)) {
						initialVigilanteMaxHealth.put(vigilanteId, baseMaxHealth * BASE_HP_MULTIPLIER);
					}

					// Используем сохраненное начальное HP
					baseMaxHealth = initialVigilanteMaxHealth.get(vigilanteId);

					// Поиск игроков в радиусе
					List<EntityPlayerMP> playersInRadius = world.func_72872_a(
							EntityPlayerMP.class,
							e.func_174813_aQ().func_72314_b(DETECTION_RADIUS, DETECTION_RADIUS, DETECTION_RADIUS)
					);
					// The box grows the boss's bounding box by 60 on every axis, and this filter
					// then limits the vertical gap to 60 measured from the boss's own y.
					playersInRadius.removeIf(p -> Math.abs(p.field_70163_u - e.field_70163_u) > DETECTION_RADIUS);
					int playerCount = playersInRadius.size();

					// Расчет множителя
					float healthMultiplier = 1.0f;
					// Each player after the first adds 0.25, capped at 2.0: with a stored base of
					// 1000, three players give 1.5 and 1500 health, and five or more give 2000.
					if (playerCount >= 2) {
						healthMultiplier = 1.0f + (playerCount-1) * 0.25f;
						healthMultiplier = healthMultiplier > 2.0f ? 2.0f : healthMultiplier; // Макс 2.0x
					}

					// Применяем HP
					if (playerCount > 0) {
						float newMaxHealth = baseMaxHealth * healthMultiplier;
						livingVigilante.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(newMaxHealth);
						livingVigilante.func_70606_j(newMaxHealth); // Полное исцеление

						vigilanteHPSet.put(vigilanteId, true); // Помечаем, что HP установлено
					}
				}

				// Calls func_70106_y on every EntityLiving within 60 blocks of the boss except
				// srparasites:vigilante and srparasites:rupter; mobs with no registry id are
				// skipped.
				List<EntityLiving> nearbyMobs = world.func_72872_a(EntityLiving.class, e.func_174813_aQ().func_186662_g(60.0D));
				for (EntityLiving mob : nearbyMobs) {
					ResourceLocation rl = EntityList.func_191301_a(mob);
					if (rl != null) {
						String mobId = rl.toString();
						if (!mobId.equals("srparasites:vigilante") && !mobId.equals("srparasites:rupter")) {
							mob.func_70106_y();
						}
					}
				}

				currentVigilanteId = vigilanteId;
				isNearVigilante = true;

				if (!e.func_70089_S()) {
					// === Логика смерти босса ===
					if (!endPlayedFor.contains(playerId)) {
						executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:vigilanteost");
						executeCommand(player, world, "playsound efw:vigilanteend record " + player.func_70005_c_() + " ~ ~ ~ 100 1");
						// The schedule is per world, so a later death tick from another player
						// overwrites it with that tick's worldTime + 120; the endPlayedFor check
						// limits each player to one overwrite.
						delayedTitleTick.put(world, worldTime + 120L);
						delayedTitlePos.put(world, new Vec3d(e.field_70165_t, e.field_70163_u, e.field_70161_v));
						endPlayedFor.add(playerId);
					}
					// Bossbar тоже убираем сразу
					ticksAfterDeath.put(playerId, DEATH_BAR_DURATION_TICKS);
					vigilanteDead = true;

				} else {
					// === Логика для живого Вигиля ===
					vigilanteDead = false;
					endPlayedFor.remove(playerId);

					if (e instanceof EntityLivingBase) {
						EntityLivingBase living = (EntityLivingBase) e;
						float currentHealth = living.func_110143_aJ();
						float maxHealth = living.func_110138_aP();
						// This ratio is what the bossbar packet below carries, so the bar tracks
						// both damage and the regeneration phase.
						healthPercent = currentHealth / maxHealth;

						// Запуск таймера исцеления
						if (!healOnceDone.contains(vigilanteId) && !healStartTick.containsKey(vigilanteId) && currentHealth / maxHealth <= 0.5f) {
							for (EntityPlayer p : world.func_72872_a(EntityPlayer.class, e.func_174813_aQ().func_186662_g(60.0D))) {
								executeCommand(p, world, "stopsound " + p.func_70005_c_() + " record efw:vigilanteost");
								executeCommand(p, world, "playsound efw:vigilanteost2 record " + p.func_70005_c_() + " ~ ~ ~ 100 1");
							}
							healStartTick.put(vigilanteId, worldTime);
						}

						// Логика исцеления
						if (healStartTick.containsKey(vigilanteId)) {
							long elapsed = worldTime - healStartTick.get(vigilanteId);
							// The healing flag is set on the first pass once elapsed reaches 70.
							if (elapsed >= 70L) healingInProgress.add(vigilanteId);
							// Since the flag is set at elapsed 70 and this needs more than 70,
							// healing starts at elapsed 71; the stop condition further down is
							// only checked once healing has started.
							if (elapsed > 70L && healingInProgress.contains(vigilanteId)) {
								if (living instanceof net.minecraft.entity.EntityLiving) {
									((net.minecraft.entity.EntityLiving)living).func_70624_b(null);
								}
								if (currentHealth < maxHealth) {
									if (elapsed % 1 == 0) { // Лечим по 0.7% от максимального хп за тик
										// Each pass adds 0.7% of max health: at 1500 max that is
										// 10.5, so going from 750 to full takes about 72 passes.
										// Each player tick that reaches here runs a pass, so two
										// players in range double the rate per world tick.
										float healAmount = maxHealth * 0.007f;
										float newHealth = Math.min(currentHealth + healAmount, maxHealth);
										living.func_70606_j(newHealth);
										// The sender has every permission, is placed at the boss
										// and drops all feedback, so the commands run from the
										// boss's position with no chat output.
										net.minecraft.command.ICommandSender silentCommandSender = new net.minecraft.command.ICommandSender() {
											@Override
											public String func_70005_c_() { return "SilentSender"; }
											@Override
											public boolean func_70003_b(int permission, String commandName) { return true; }
											@Override
											public World func_130014_f_() { return living.field_70170_p; }
											@Override
											public MinecraftServer func_184102_h() { return living.func_184102_h(); }
											@Override
											public boolean func_174792_t_() { return false; }
											@Override
											public void func_145747_a(net.minecraft.util.text.ITextComponent component) { }
											@Override
											public net.minecraft.util.math.BlockPos func_180425_c() { return living.func_180425_c(); }
											@Override
											public Vec3d func_174791_d() { return new Vec3d(living.field_70165_t, living.field_70163_u, living.field_70161_v); }
										};
										if (living.func_184102_h() != null && !living.field_70170_p.field_72995_K) {
											net.minecraft.world.GameRules gameRules = living.field_70170_p.func_82736_K();
											// The string value is saved so the finally block can
											// restore exactly what was there, even if a command
											// throws.
											String originalValue = gameRules.func_82767_a("logAdminCommands");
											boolean wasLogging = gameRules.func_82766_b("logAdminCommands");
											try {
												if (wasLogging) {
													gameRules.func_82764_b("logAdminCommands", "false");
												}
												// The @e selector targets every
												// srparasites:vigilante in the world, not only the
												// boss being healed.
												living.func_184102_h().func_71187_D().func_71556_a(
														silentCommandSender,
														"effect @e[type=srparasites:vigilante] slowness 1 255 true"
												);
												living.func_184102_h().func_71187_D().func_71556_a(
														silentCommandSender,
														"effect @e[type=srparasites:vigilante] strength 10000 3 true"
												);
												if (living instanceof EntityLiving) {
													((EntityLiving) living).func_70624_b(null);
												}
												// Locale.ROOT keeps a dot as the decimal separator,
												// so the coordinates parse whatever the server's
												// default locale is.
												String particleCmd = String.format(Locale.ROOT,
														"particle largesmoke %f %f %f 0.8 0.8 0.8 0.015 2",
														living.field_70165_t,
														living.field_70163_u + 2,
														living.field_70161_v
												);
												living.func_184102_h().func_71187_D().func_71556_a(
														silentCommandSender,
														particleCmd
												);
											} finally {
												if (wasLogging) {
													gameRules.func_82764_b("logAdminCommands", originalValue);
												}
											}
										}
									}
								} else {
									// Reaching full health ends the phase for good: healOnceDone
									// blocks a second trigger and switches the music to the second
									// track, until the no-player reset below clears it.
									healingInProgress.remove(vigilanteId);
									healOnceDone.add(vigilanteId);
									healStartTick.remove(vigilanteId);
								}
							}
						}
					}

					if (!world.field_72995_K && e.field_70173_aa > 300) {
						long last = lastSummonTick.getOrDefault(vigilanteId, -99999L);
						List<EntityPlayerMP> nearby = world.func_72872_a(EntityPlayerMP.class, e.func_174813_aQ().func_186662_g(60.0D));
						EntityPlayerMP playerInRange = null;
						for (EntityPlayerMP p : nearby) {
							if (Math.abs(p.field_70163_u - e.field_70163_u) <= 60) {
								playerInRange = p;
								break;
							}
						}
						if (playerInRange != null) {
							if (!healOnceDone.contains(vigilanteId) && worldTime - last >= 600L) {
							}
						}
					}
					// Sent on every tick the boss is alive and near, so the bar stays current
					// without a separate update path.
					if (player instanceof EntityPlayerMP) {
						BossbarPacketHandler.INSTANCE.sendTo(
								new BossbarPacketHandler.BossbarPacket(true, healthPercent, "Vigilante"),
								(EntityPlayerMP) player
						);
					}
				}
				// Only the first in-range boss is handled for this player, so isNearVigilante and
				// currentVigilanteId refer to that one.
				break; // Нашли босса, дальше не ищем
			} else {
				// Out-of-range bosses lose their proximity start time even if a later boss in the
				// list is in range.
				vigilanteProximityStartTime.remove(vigilanteId);
			}
		}
		// === Проверка игроков вблизи Вигиля для неуязвимости ===
		for (Entity e : world.field_72996_f) {
			if (EntityList.func_191301_a(e) != null &&
					EntityList.func_191301_a(e).toString().equals("srparasites:vigilante") &&
					e instanceof EntityLivingBase) {

				EntityLivingBase living = (EntityLivingBase) e;
				UUID vigilanteId = e.func_110124_au();

				// === Поиск игроков в радиусе 60 блоков ===
				List<EntityPlayer> nearbyPlayers = world.func_72872_a(
						EntityPlayer.class,
						e.func_174813_aQ().func_186662_g(DETECTION_RADIUS)
				);

				// Proximity here is a cylinder: horizontal distance within 60 and vertical gap
				// within 60, unlike the 3D distance used when searching for the boss.
				boolean anyPlayerNear = false;
				for (EntityPlayer p : nearbyPlayers) {
					double dx = p.field_70165_t - e.field_70165_t;
					double dz = p.field_70161_v - e.field_70161_v;
					double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
					double verticalDistance = Math.abs(p.field_70163_u - e.field_70163_u);

					if (horizontalDistance <= DETECTION_RADIUS && verticalDistance <= DETECTION_RADIUS) {
						anyPlayerNear = true;
						break;
					}
				}

				// === Если ни одного игрока в радиусе => сброс всего ===
				if (!anyPlayerNear) {
					// Восстановить полное здоровье
					living.func_70606_j(living.func_110138_aP());

					// Сбросить таймеры и состояния
					vigilanteProximityStartTime.remove(vigilanteId);
					hitTimestamps.remove(vigilanteId);
					invulnerableUntil.remove(vigilanteId);
					healOnceDone.remove(vigilanteId);
					healingInProgress.remove(vigilanteId);
					healStartTick.remove(vigilanteId);

					// --- Сброс скалированного HP ---
					vigilanteHPSet.remove(vigilanteId);
				}

				// === Отслеживание получаемого урона для избежания спама ===
				float currentHealth = living.func_110143_aJ();
				float prevHealth = living.getEntityData().func_74760_g("prevHealth");

				// A health drop since the last stored value counts as a hit; only hits within the
				// last 40 ticks are kept, so a seventh hit inside that window sets field_70172_ad
				// to 20 and starts a 20-tick window.
				if (currentHealth < prevHealth) {
					long now = world.func_82737_E();
					List<Long> hits = hitTimestamps.computeIfAbsent(vigilanteId, k -> new ArrayList<>());
					hits.add(now);
					hits.removeIf(t -> now - t > 40);

					if (hits.size() > 6) {
						// A new window is only started once the previous one has passed, so steady
						// damage cannot keep extending it.
						if (invulnerableUntil.getOrDefault(vigilanteId, 0L) < now) {
							living.field_70172_ad = 20;
							invulnerableUntil.put(vigilanteId, now + 20L);
						}
					}
				}

				// Storing the value in the entity's own data keeps it with the boss across player
				// ticks; a second player's tick in the same world tick sees no drop.
				living.getEntityData().func_74776_a("prevHealth", currentHealth);
			}
		}

		// === Bossbar ===
		if (!isNearVigilante && ticksAfterDeath.containsKey(playerId)) {
			int ticksLeft = ticksAfterDeath.get(playerId) - 1;
			if (ticksLeft <= 0) {
				BossbarPacketHandler.INSTANCE.sendTo(
						new BossbarPacketHandler.BossbarPacket(false, 0.0f, ""),
						(EntityPlayerMP) player
				);
				ticksAfterDeath.remove(playerId);
			} else {
				BossbarPacketHandler.INSTANCE.sendTo(
						new BossbarPacketHandler.BossbarPacket(true, 0.0f, "Vigilante"),
						(EntityPlayerMP) player
				);
				ticksAfterDeath.put(playerId, ticksLeft);
			}
		}

		// === Музыка (всегда играет, если рядом с живым Вигилем) ===
		if (isNearVigilante && !vigilanteDead && currentVigilanteId != null) {
			boolean isHealed = healOnceDone.contains(currentVigilanteId); // Вигиль исцелился?
			long lastTick = lastPlayedTick.getOrDefault(playerId, -99999L);

			// Выбираем длительность в зависимости от состояния
			long interval = isHealed ? 1326L : 1551L;
			String soundName = isHealed ? "efw:vigilanteost2" : "efw:vigilanteost";

			// Проверяем условия: рестарт после смерти ИЛИ таймер интервала
			boolean shouldPlay = false;
			long delayAfterRespawn = 40L;
			// Example: last played at 10000 and respawned at 10020, the track plays again on the
			// first tick at or after 10040 and the mark is cleared.
			if (recentlyRespawned.contains(playerId)) {
				// Если недавно респавнились — проигрываем звук только по таймеру + короткая задержка
				if (worldTime - lastTick >= delayAfterRespawn) {
					shouldPlay = true;
					recentlyRespawned.remove(playerId); // Сбрасываем флаг после первого звука
				}
			} else if (worldTime - lastTick >= interval || lastTick == -99999L) {
				// Обычный режим — играем по таймеру или если первый запуск
				shouldPlay = true;
			}

			if (shouldPlay) {
				executeCommand(player, world, "playsound " + soundName + " record " + player.func_70005_c_() + " ~ ~ ~ 100 1");
				lastPlayedTick.put(playerId, worldTime);
			}
		}
		else if (!isNearVigilante && !ticksAfterDeath.containsKey(playerId)) {
			lastPlayedTick.remove(playerId);
			executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:vigilanteost");
			executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:vigilanteost2");
			BossbarPacketHandler.INSTANCE.sendTo(
					new BossbarPacketHandler.BossbarPacket(false, 0.0f, ""),
					(EntityPlayerMP) player
			);
		}
		// While a death entry exists both fight tracks are stopped on every tick; efw:vigilanteend
		// is not named in these commands.
		if (ticksAfterDeath.containsKey(playerId)) {
			executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:vigilanteost");
			executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:vigilanteost2");
		}
	}
	/**
	 * Runs the command on the server only, through a sender with an empty name and every
	 * permission that is placed at the player, so ~ ~ ~ resolves to the player's position. The
	 * logAdminCommands rule is switched off for the call and restored in finally.
	 */
	private void executeCommand(EntityPlayer player, World world, String command) {
		MinecraftServer server = world.func_73046_m();
		if (server != null && !world.field_72995_K) {
			// Temporarily disable command logging to avoid spam
			GameRules gameRules = world.func_82736_K();
			String originalValue = gameRules.func_82767_a("logAdminCommands");
			boolean wasLogging = gameRules.func_82766_b("logAdminCommands");
			try {
				if (wasLogging) {
					gameRules.func_82764_b("logAdminCommands", "false");
				}
				server.func_71187_D().func_71556_a(new ICommandSender() {
							public String func_70005_c_() {
								return "";
							}

							public boolean func_70003_b(int perm, String cmd) {
								return true;
							}

							public World func_130014_f_() {
								return world;
							}

							public MinecraftServer func_184102_h() {
								return server;
							}

							public boolean func_174792_t_() {
								return false;
							}

							public void func_145747_a(ITextComponent component) {
							}

							@Override
							public BlockPos func_180425_c() {
								return player.func_180425_c();
							}

							public Vec3d func_174791_d() {
								return player.func_174791_d();
							}

						},
						command);
			} finally {
				// Restore original logging state
				if (wasLogging) {
					gameRules.func_82764_b("logAdminCommands", originalValue);
				}
			}
		}
	}
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Registration makes Forge deliver the respawn and player tick events to this instance's
		// @SubscribeEvent methods.
		MinecraftForge.EVENT_BUS.register(this);
	}
}

/*
 * Runs a server-side boss encounter for a "srparasites:monarch" entity tagged "boss", active only
 * while the world's monarch map flag is set. Each END-phase player tick finds the first such boss
 * within 60 blocks and does several things: it scales the boss's max health once by player count,
 * calls func_70106_y on other living entities near it, runs a one-time regen at half health,
 * spawns rupters afterwards, and drives the music and the boss bar. Arena upkeep (web removal,
 * glowstone restore) runs once per world tick, gated by a shared tick stamp. All fight state lives
 * in static maps keyed by player or boss UUID, shared by every player's tick. A boss death queues
 * a title 120 ticks later, which the next player tick past that time fires.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;
import efw.network.BossbarPacketHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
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
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@ElementsEfwMod.ModElement.Tag
public class ProcedureMonarchBoss extends ElementsEfwMod.ModElement {
	/**
	 * Tick at which each player's boss track was last started; a missing entry reads as -99999,
	 * which means "never played".
	 */
	private static final Map<UUID, Long> lastPlayedTick = new HashMap<>();
	/**
	 * Tick at which a world's defeat title fires; always set and removed together with
	 * delayedTitlePos.
	 */
	private static final Map<World, Long> delayedTitleTick = new HashMap<>();
	private static final Map<World, Long> delayedAdvTick = new HashMap<>();
	private static final Map<World, Vec3d> delayedTitlePos = new HashMap<>();
	private static final Map<World, Vec3d> delayedAdvPos = new HashMap<>();
	/**
	 * Players who already heard the end track for the current death; a player is removed again
	 * once a living boss is seen near them.
	 */
	private static final Set<UUID> endPlayedFor = new HashSet<>();
	/**
	 * Players whose music should restart 40 ticks after the last play, instead of waiting for a
	 * full loop.
	 */
	private static final Set<UUID> recentlyRespawned = new HashSet<>();
	/**
	 * Bosses whose regen phase is armed; entries are added 70 ticks after half health and removed
	 * at full health or when no player is near.
	 */
	private static final Set<UUID> healingInProgress = new HashSet<>();
	/**
	 * Ticks at which each boss lost health, pruned to the last 40 ticks.
	 */
	private static final Map<UUID, List<Long>> hitTimestamps = new HashMap<>();
	/**
	 * Tick before which a new burst lock is not applied to a boss.
	 */
	private static final Map<UUID, Long> invulnerableUntil = new HashMap<>();
	private static final Set<UUID> usedHealOnce = new HashSet<>();
	private static final Map<UUID, Long> lastOSTTick = new HashMap<>();
	private static final Map<UUID, Boolean> playingOST1 = new HashMap<>();
	/**
	 * Tick at which a boss first fell to half health; while an entry is present, the heal phase is
	 * pending or running.
	 */
	private static Map<UUID, Long> healStartTick = new HashMap<>();
	private static final Map<UUID, Long> monarchProximityStartTime = new HashMap<>();
	/**
	 * Bosses that finished their single heal; this switches the track to monarchost2 on an
	 * 1800-tick loop and enables rupter summons.
	 */
	private static final Set<UUID> healOnceDone = new HashSet<>();
	/**
	 * Tick of each boss's last rupter summon.
	 */
	private static final Map<UUID, Long> lastSummonTick = new HashMap<>();
	/**
	 * Per-player countdown for the boss bar after a death.
	 */
	private static final Map<UUID, Integer> ticksAfterDeath = new HashMap<>();
	/**
	 * With 0, the countdown at the bottom of onPlayerTick computes 0 - 1 = -1, so the bar is
	 * hidden on the first tick where no boss is found.
	 */
	private static final int DEATH_BAR_DURATION_TICKS = 0;
	/**
	 * First tick at which a web was seen at each position; entries older than 20 ticks are
	 * removed.
	 */
	private static final Map<BlockPos, Long> webBlockTimers = new HashMap<>();
	/**
	 * One value for every world and player, so the arena pass runs once per tick value; -1 lets
	 * the first tick through.
	 */
	private static long lastWebCheckTick = -1;
	/**
	 * Glowstone positions recorded by the one-time arena scan and restored while the fight runs.
	 */
	private static final Set<BlockPos> protectedGlowstonePositions = new HashSet<>();
	private static boolean arenaScannedForGlowstone = false;
	
	/**
	 * Boss max health times 5, recorded the first time the boss is scaled, so later rescales start
	 * from it instead of compounding.
	 */
	private static final Map<UUID, Float> initialMonarchMaxHealth = new HashMap<>();
	/**
	 * Whether a boss's health was already scaled; removing an entry lets the boss be scaled again.
	 */
	private static final Map<UUID, Boolean> monarchHPSet = new HashMap<>();
	/**
	 * Used as the box expansion and as the limit for both horizontal and vertical distance checks.
	 */
	private static final int DETECTION_RADIUS = 60;
	private static final float BASE_HP_MULTIPLIER = 5.0f;

	public ProcedureMonarchBoss(ElementsEfwMod instance) {
		super(instance, 314);
	}

	@SubscribeEvent
	public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		EntityPlayer player = event.player;
		World world = player.field_70170_p;
		if (!EfwModVariables.MapVariables.get(world).monarch) {
			return;
		}
		if (!event.player.field_70170_p.field_72995_K) {
			recentlyRespawned.add(event.player.func_110124_au());
		}
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the body runs once per player per tick.
		if (event.phase != TickEvent.Phase.END)
			return;
		EntityPlayer player = event.player;
		World world = player.field_70170_p;
		if (world.field_72995_K)
			return;
	
		// This block ensures web cleanup and glowstone protection run once per tick.
		long currentTick = world.func_82737_E();
		// With two players ticked at world tick 1000, the first sets the stamp to 1000 and the
		// second sees 1000 < 1000 fail, so it skips the arena work.
		if (lastWebCheckTick < currentTick) {
			lastWebCheckTick = currentTick;
			
			if (EfwModVariables.MapVariables.get(world).monarch) {
				// Find the Monarch to use its position as the center of our scan
				Entity monarchForWebCheck = null;
				// The first boss-tagged monarch that passes func_70089_S() is the centre of both
				// scans.
				for (Entity e : world.field_72996_f) {
					ResourceLocation rl = EntityList.func_191301_a(e);
					if (rl != null && rl.toString().equals("srparasites:monarch") && e.func_184216_O().contains("boss") && e.func_70089_S()) {
						monarchForWebCheck = e;
						break;
					}
				}
	
				if (monarchForWebCheck != null) {
					// --- Web Block Cleaning Logic (only in the arena) ---
					Block srpWeb = Block.func_149684_b("srparasites:srpweb");
					if (srpWeb != null) {
						// The box is the boss's box grown by 60 horizontally and 15 vertically;
						// the int casts truncate toward zero.
						AxisAlignedBB area = monarchForWebCheck.func_174813_aQ().func_72314_b(DETECTION_RADIUS, 15D, DETECTION_RADIUS);
						for (BlockPos.MutableBlockPos mutablePos : BlockPos.func_191531_b((int) area.field_72340_a, (int) area.field_72338_b, (int) area.field_72339_c,
								(int) area.field_72336_d, (int) area.field_72337_e, (int) area.field_72334_f)) {
							if (world.func_180495_p(mutablePos).func_177230_c() == srpWeb) {
								// putIfAbsent keeps the first-seen tick, so a web's age counts
								// from when it was discovered.
								webBlockTimers.putIfAbsent(mutablePos.func_185334_h(), currentTick);
							}
						}
						if (!webBlockTimers.isEmpty()) {
							Iterator<Map.Entry<BlockPos, Long>> iter = webBlockTimers.entrySet().iterator();
							while (iter.hasNext()) {
								Map.Entry<BlockPos, Long> entry = iter.next();
								// A web first seen at tick 500 is handled at tick 520; the entry
								// is dropped whether or not the block is still a web.
								if (currentTick - entry.getValue() >= 20) {
									if (world.func_180495_p(entry.getKey()).func_177230_c() == srpWeb) {
										world.func_175698_g(entry.getKey());
									}
									iter.remove();
								}
							}
						}
					}
	
					// --- Glowstone Protection Logic ---
					// Scan the arena only once to find all glowstone positions
					if (!arenaScannedForGlowstone) {
						protectedGlowstonePositions.clear();
						Block glowstone = Block.func_149684_b("chisel:glowstone");
						if (glowstone != null) {
							AxisAlignedBB area = monarchForWebCheck.func_174813_aQ().func_72314_b(DETECTION_RADIUS, 15D, DETECTION_RADIUS);
							for (BlockPos.MutableBlockPos mutablePos : BlockPos.func_191531_b((int) area.field_72340_a, (int) area.field_72338_b, (int) area.field_72339_c,
									(int) area.field_72336_d, (int) area.field_72337_e, (int) area.field_72334_f)) {
								if (world.func_180495_p(mutablePos).func_177230_c() == glowstone) {
									protectedGlowstonePositions.add(mutablePos.func_185334_h());
								}
							}
						}
						arenaScannedForGlowstone = true; // Mark as scanned
					}
	
					// If players have broken some glowstone, replace it every tick.
					if (!protectedGlowstonePositions.isEmpty()) {
						Block glowstone = Block.func_149684_b("chisel:glowstone");
						if (glowstone != null) {
							IBlockState glowstoneState = glowstone.func_176223_P();
							for (BlockPos pos : protectedGlowstonePositions) {
								// Check if the block is still a glowstone block
								if (world.func_180495_p(pos).func_177230_c() != glowstone) {
									// If not, set it back with flag 2 (no neighbour update)
									world.func_180501_a(pos, glowstoneState, 2);
								}
							}
						}
					}
				}
			} else {
				// If monarch is not active, clear the cached arena data
				if (!webBlockTimers.isEmpty()) webBlockTimers.clear();
				// Clearing here makes the next fight rescan the arena and rescale boss health.
				if (arenaScannedForGlowstone) {
					protectedGlowstonePositions.clear();
					arenaScannedForGlowstone = false; // Reset scan flag
				}
				initialMonarchMaxHealth.clear();
				monarchHPSet.clear();
			}
		}
	
		if (!EfwModVariables.MapVariables.get(world).monarch)
			return;
		UUID playerUUID = player.func_110124_au();
		// A dead player gets both tracks stopped, and the rest of the tick, including the delayed
		// title check, is skipped.
		if (player.field_70128_L || player.func_110143_aJ() <= 0) {
			executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:monarchost");
			executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:monarchost2");
			return;
		}
		long worldTime = world.func_82737_E();
		// The first player ticked after the delay handles the title for everyone within 30 blocks
		// on each axis of the death position. The entries are removed afterwards, so it fires once.
		if (delayedTitleTick.containsKey(world) && worldTime >= delayedTitleTick.get(world)) {
			// If no player is inside the box, the map flags stay unchanged, but the entries are
			// still removed.
			Vec3d pos = delayedTitlePos.get(world);
			List<EntityPlayerMP> nearbyPlayers = world.func_72872_a(EntityPlayerMP.class,
					new AxisAlignedBB(pos.field_72450_a - 30, pos.field_72448_b - 30, pos.field_72449_c - 30, pos.field_72450_a + 30, pos.field_72448_b + 30, pos.field_72449_c + 30));
			MinecraftServer server = world.func_73046_m();
			if (server != null) {
				for (EntityPlayerMP nearbyPlayer : nearbyPlayers) {
					EfwModVariables.MapVariables.get(world).breakableboss = true;
					executeCommand(nearbyPlayer, world, "title " + nearbyPlayer.func_70005_c_() + " times 7 50 7");
					executeCommand(nearbyPlayer, world, "title " + nearbyPlayer.func_70005_c_() + " title {\"text\":\"Sin Defeated\",\"color\":\"gold\",\"bold\":true}");
					executeCommand(nearbyPlayer, world, "playsound efw:defeat record " + nearbyPlayer.func_70005_c_() + " ~ ~ ~ 150 1");
					executeCommand(nearbyPlayer, world, "advancement grant " + nearbyPlayer.func_70005_c_() + " only efw:lust");
					EfwModVariables.MapVariables.get(world).monarch = false;
					EfwModVariables.MapVariables.get(world).breakable = false;
					EfwModVariables.MapVariables.get(world).breakableboss = true;
					EfwModVariables.MapVariables.get(world).syncData(world);
				}
			}
			delayedTitleTick.remove(world);
			delayedTitlePos.remove(world);
		}
		UUID monarchId = null;
		boolean nearMonarch = false;
		boolean found = false;
		boolean dead = false;
		float healthRatio = 0.0f;
		// Only the first boss-tagged monarch in range is handled (break at the end); a boss that
		// fails func_70089_S() still counts as found.
		for (Entity entity : world.field_72996_f) {
			if (EntityList.func_191301_a(entity) == null || !EntityList.func_191301_a(entity).toString().equals("srparasites:monarch") || !entity.func_184216_O().contains("boss")) {
				continue;
			}
			UUID currentMonarchId = entity.func_110124_au();
			double distance = entity.func_70032_d(player);
			boolean inDistance = distance <= DETECTION_RADIUS;

			// Vertical distance check
			int verticalDistance = Math.abs((int) entity.field_70163_u - (int) player.field_70163_u);
			boolean verticalInRange = verticalDistance <= DETECTION_RADIUS;

			if (!inDistance || !verticalInRange) {
				monarchProximityStartTime.remove(currentMonarchId); // Clear start time if out of range
				continue;
			}
			// Scale HP by nearby player count once when a player first gets close
			if (!monarchHPSet.getOrDefault(currentMonarchId, false) && entity instanceof EntityLivingBase) {
				EntityLivingBase monarchEntity = (EntityLivingBase) entity;
				float baseMaxHealth = monarchEntity.func_110138_aP();

				if (!initialMonarchMaxHealth.containsKey(currentMonarchId)) {
					// Multiply the base health by the base HP multiplier
					initialMonarchMaxHealth.put(currentMonarchId, baseMaxHealth * BASE_HP_MULTIPLIER);
				}
				baseMaxHealth = initialMonarchMaxHealth.get(currentMonarchId);
				// Find nearby players but filter by vertical distance as well
				List<EntityPlayerMP> nearbyPlayers = world.func_72872_a(EntityPlayerMP.class, entity.func_174813_aQ().func_72314_b(DETECTION_RADIUS, DETECTION_RADIUS, DETECTION_RADIUS));
				nearbyPlayers.removeIf(p -> Math.abs(p.field_70163_u - entity.field_70163_u) > DETECTION_RADIUS);

				int playerCount = nearbyPlayers.size();
				float healthMultiplier = 1.0f; // Default to 1x health for a single player
                
				if (playerCount >= 2) {
					healthMultiplier = 1.0f + ((playerCount - 1) * 0.25f);
					if (healthMultiplier > 2.0f) {
						healthMultiplier = 2.0f; // Cap the scaling at 2x
					}
				}
				if (playerCount > 0) {
					float newMaxHealth = baseMaxHealth * healthMultiplier;
					monarchEntity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(newMaxHealth);
					monarchEntity.func_70606_j(newMaxHealth);
					monarchHPSet.put(currentMonarchId, true);
				}
			}
			// Runs every tick a player is in range, against every EntityLiving within 60 of the
			// boss except monarchs and rupters. Players are EntityLivingBase, not EntityLiving, so
			// they fall outside this list.
			List<EntityLiving> nearbyEntities = world.func_72872_a(EntityLiving.class,	entity.func_174813_aQ().func_186662_g(DETECTION_RADIUS));
			for (EntityLiving e : nearbyEntities) {
				ResourceLocation rl = EntityList.func_191301_a(e);
				if (rl != null) {
					String entityId = rl.toString();
					if (!entityId.equals("srparasites:monarch") && !entityId.equals("srparasites:rupter")) {
						e.func_70106_y();
					}
				}
			}
			monarchId = currentMonarchId;
			nearMonarch = true;
			found = true;
			// The end track plays once per player per death, and the title is queued for 120 ticks
			// later: a death seen at 2000 fires the title at 2120.
			if (!entity.func_70089_S()) {
				if (!endPlayedFor.contains(playerUUID)) {
					executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:monarchost");
					executeCommand(player, world, "playsound efw:monarchend record " + player.func_70005_c_() + " ~ ~ ~ 100 1");
					delayedTitleTick.put(world, worldTime + 120);
					delayedTitlePos.put(world, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
					endPlayedFor.add(playerUUID);
				}
				ticksAfterDeath.put(playerUUID, DEATH_BAR_DURATION_TICKS);
				dead = true;
			} else {
				dead = false; 
				endPlayedFor.remove(playerUUID);
				if (entity instanceof EntityLivingBase) {
					EntityLivingBase lb = (EntityLivingBase) entity;
					float health = lb.func_110143_aJ();
					float maxHealth = lb.func_110138_aP();
					healthRatio = health / maxHealth;
					// Triggers at most once per boss, when health over maxHealth reaches 0.5 (for
					// example 400 of 1000); every player within 60 switches to the second track.
					if (!healOnceDone.contains(currentMonarchId) && !healStartTick.containsKey(currentMonarchId) && (health / maxHealth) <= 0.5f) {
						List<EntityPlayer> nearbyPlayersForSound = world.func_72872_a(EntityPlayer.class,	entity.func_174813_aQ().func_186662_g(60));
						for (EntityPlayer p : nearbyPlayersForSound) {
							executeCommand(p, world, "stopsound " + p.func_70005_c_() + " record efw:monarchost");
							executeCommand(p, world, "playsound efw:monarchost2 record " + p.func_70005_c_() + " ~ ~ ~ 100 1");
						}
						healStartTick.put(currentMonarchId, worldTime);
					}
					if (healStartTick.containsKey(currentMonarchId)) {
						long elapsed = worldTime - healStartTick.get(currentMonarchId);
						// Healing is armed 70 ticks or more after the half-health threshold,
						// giving the second track time to start first.
						if (elapsed >= 70) {
							healingInProgress.add(currentMonarchId);
						}
						if (elapsed > 70 && healingInProgress.contains(currentMonarchId)) {
							if (lb instanceof EntityLiving) ((EntityLiving) lb).func_70624_b(null);
							if (health < maxHealth) {
								if (elapsed % 1 == 0) {
									// Each tick heals 0.7% of max: with max 1000, that is 7 per
									// tick, so 500 to 1000 takes about 72 ticks.
									float healAmount = maxHealth * 0.007f;
									float newHealth = Math.min(health + healAmount, maxHealth);
									lb.func_70606_j(newHealth);
									// Sender whose permission check always passes, positioned at
									// the boss, so the particle and selector commands run from
									// there.
									ICommandSender commandSender = new ICommandSender() {
										@Override public String func_70005_c_() { return "SilentSender"; }
										@Override public boolean func_70003_b(int permLevel, String commandName) { return true; }
										@Override public World func_130014_f_() { return lb.field_70170_p; }
										@Override public MinecraftServer func_184102_h() { return lb.func_184102_h(); }
										@Override public boolean func_174792_t_() { return false; }
										@Override public void func_145747_a(net.minecraft.util.text.ITextComponent component) { }
										@Override public net.minecraft.util.math.BlockPos func_180425_c() { return lb.func_180425_c(); }
										@Override public net.minecraft.util.math.Vec3d func_174791_d() { return new net.minecraft.util.math.Vec3d(lb.field_70165_t, lb.field_70163_u, lb.field_70161_v);	}
									};
									if (lb.func_184102_h() != null && !lb.field_70170_p.field_72995_K) {
										net.minecraft.world.GameRules gameRules = lb.field_70170_p.func_82736_K();
										// The rule's value is saved and restored in the finally
										// block, so a failing command does not leave logging off.
										final String originalLogValue = gameRules.func_82767_a("logAdminCommands");
										final boolean wasLogEnabled = gameRules.func_82766_b("logAdminCommands");
										try {
											if (wasLogEnabled) {
												gameRules.func_82764_b("logAdminCommands", "false");
											}
											// These selectors match every monarch and every player
											// in the world, not only those near this boss.
											lb.func_184102_h().func_71187_D().func_71556_a(commandSender, "effect @e[type=srparasites:monarch] slowness 1 255 true");
											lb.func_184102_h().func_71187_D().func_71556_a(commandSender, "stopsound @a record efw:monarchost");
											if (lb instanceof EntityLiving)
												((EntityLiving) lb).func_70624_b(null);
											// Locale.ROOT keeps '.' as the decimal separator,
											// which the command parser needs.
											String particleCommand = String.format(Locale.ROOT, "particle largesmoke %f %f %f 0.8 0.8 0.8 0.015 2", lb.field_70165_t, lb.field_70163_u + 2, lb.field_70161_v);
											lb.func_184102_h().func_71187_D().func_71556_a(commandSender, particleCommand);
										} finally {
											if (wasLogEnabled) {
												gameRules.func_82764_b("logAdminCommands", originalLogValue);
											}
										}
									}
								}
							} else {
								// Full health ends the phase; removing the start tick and marking
								// it done keeps the half-health check from restarting it.
								healingInProgress.remove(currentMonarchId);
								healOnceDone.add(currentMonarchId);
								healStartTick.remove(currentMonarchId);
							}
						}
					}
				}
				// Summons are considered only once the boss's func_70173_aa exceeds 300; the
				// -99999 default makes the first summon eligible at once.
				if (!world.field_72995_K && entity.field_70173_aa > 300) {
					long elapsed = worldTime - lastSummonTick.getOrDefault(currentMonarchId, -99999L);
					List<EntityPlayerMP> nearbyPlayers = world.func_72872_a(EntityPlayerMP.class, entity.func_174813_aQ().func_186662_g(60));
					EntityPlayerMP foundPlayer = null;
					for (EntityPlayerMP p : nearbyPlayers) {
						// Only a player within 60 vertically counts as present for summoning.
						if (Math.abs(p.field_70163_u - entity.field_70163_u) <= 60) {
							foundPlayer = p;
							break;
						}
					}
					if (foundPlayer != null) {
						if (healOnceDone.contains(currentMonarchId)) {
							// After the heal, every 400 ticks and only if no rupter is within 60,
							// three rupters tagged "boss" spawn 1 block above the boss. The timer
							// moves only when they spawn, so while rupters live the check repeats
							// each tick.
							if (elapsed >= 400) {
								List<EntityLiving> rupters = world.func_175647_a(EntityLiving.class, entity.func_174813_aQ().func_186662_g(60),
										e -> {
											ResourceLocation rl = EntityList.func_191301_a(e);
											return rl != null && rl.toString().equals("srparasites:rupter");
										});
								long count = rupters.size();
								if (count == 0) {
									for (int i = 0; i < 3; i++) {
										String command = String.format(Locale.ROOT, "summon srparasites:rupter %.2f %.2f %.2f {Tags:[\"boss\"]}", entity.field_70165_t, entity.field_70163_u + 1, entity.field_70161_v);
										executeCommand(foundPlayer, world, command);
									}
									lastSummonTick.put(currentMonarchId, worldTime);
								}
							}
						} else {
							if (elapsed >= 600) {
								List<EntityLiving> rupters = world.func_175647_a(EntityLiving.class, entity.func_174813_aQ().func_186662_g(4),
										e -> {
											ResourceLocation rl = EntityList.func_191301_a(e);
											return rl != null && rl.toString().equals("srparasites:rupter");
										});
								long count = rupters.size();
							}
						}
					} else {
						// With no qualifying player, func_70106_y is called on rupters within 60.
						List<Entity> rupters = world.func_175647_a(Entity.class, entity.func_174813_aQ().func_186662_g(60),
								e -> {
									ResourceLocation rl = EntityList.func_191301_a(e);
									return rl != null && rl.toString().equals("srparasites:rupter");
								});
						for (Entity rupter : rupters) rupter.func_70106_y();
					}
				}
				if (player instanceof EntityPlayerMP) {
					// Sends the boss bar with this tick's health ratio.
					BossbarPacketHandler.INSTANCE.sendTo(new BossbarPacketHandler.BossbarPacket(true, healthRatio, "Monarch"),(EntityPlayerMP) player);
				}
			}
			break;
		}
		
		// Covers every monarch, with or without the "boss" tag, once per player tick; since
		// prevHealth is updated each pass, a health drop counts as a hit only on the first pass of
		// a tick.
		for (Entity entity : world.field_72996_f) {
			ResourceLocation rl = EntityList.func_191301_a(entity);
			if (rl == null || !rl.toString().equals("srparasites:monarch")) continue;
			
			if (entity instanceof EntityLivingBase) {
				EntityLivingBase lb = (EntityLivingBase) entity;
				UUID id = entity.func_110124_au();

				List<EntityPlayer> nearbyPlayers = world.func_72872_a(
					EntityPlayer.class, entity.func_174813_aQ().func_186662_g(DETECTION_RADIUS)
				);

				boolean playerNear = false;
				for (EntityPlayer p : nearbyPlayers) {
					// Horizontal distance and vertical gap are each checked against 60.
					double distXZ = Math.sqrt((p.field_70165_t - entity.field_70165_t)*(p.field_70165_t - entity.field_70165_t) + (p.field_70161_v - entity.field_70161_v)*(p.field_70161_v - entity.field_70161_v));
					double dy = Math.abs(p.field_70163_u - entity.field_70163_u);
					if (distXZ <= DETECTION_RADIUS && dy <= DETECTION_RADIUS) {
						playerNear = true;
						break;
					}
				}

				// When no player is near, the boss is set back to its max and its fight state is
				// cleared, so re-engaging restarts scaling and the heal phase; the stored base
				// health is kept.
				if (!playerNear) {
					lb.func_70606_j(lb.func_110138_aP());
					monarchProximityStartTime.remove(id);
					hitTimestamps.remove(id);
					invulnerableUntil.remove(id);
					healOnceDone.remove(id);
					healingInProgress.remove(id);
					healStartTick.remove(id);
					monarchHPSet.remove(id);
				}

				float currentHealth = lb.func_110143_aJ();
				float prevHealth = lb.getEntityData().func_74760_g("prevHealth");

				// A drop below the value stored in the entity data under "prevHealth" counts as a
				// hit.
				if (currentHealth < prevHealth) {
					long ticks = world.func_82737_E();
					List<Long> hits = hitTimestamps.computeIfAbsent(id, k -> new ArrayList<>());
					hits.add(ticks);
					hits.removeIf(t -> ticks - t > 40);

					// A seventh hit within 40 ticks sets field_70172_ad to 20 and blocks a new
					// lock for 20 ticks: hits at ticks 100 to 106 lock at 106 until 126.
					if (hits.size() > 6 && invulnerableUntil.getOrDefault(id, 0L) < ticks) {
						lb.field_70172_ad = 20;
						invulnerableUntil.put(id, ticks + 20);
					}
				}
				lb.getEntityData().func_74776_a("prevHealth", currentHealth);
			}
		}

		// The countdown runs only on ticks where no boss was found in range.
		if (!found && ticksAfterDeath.containsKey(playerUUID)) {
			int ticksLeft = ticksAfterDeath.get(playerUUID) - 1;
			if (ticksLeft <= 0) {
				BossbarPacketHandler.INSTANCE.sendTo(new BossbarPacketHandler.BossbarPacket(false, 0.0f, ""),(EntityPlayerMP) player);
				ticksAfterDeath.remove(playerUUID);
			} else {
				BossbarPacketHandler.INSTANCE.sendTo(new BossbarPacketHandler.BossbarPacket(true, 0.0f, "Monarch"),(EntityPlayerMP) player);
				ticksAfterDeath.put(playerUUID, ticksLeft);
			}
		}
		// The track loops every 790 ticks, or 1800 after the heal; with lastPlay at 1000 before
		// the heal, it replays at 1790, and a respawned player hears it 40 ticks after the last
		// play.
		if (nearMonarch && !dead && monarchId != null) {
			boolean healed = healOnceDone.contains(monarchId);
			long lastPlay = lastPlayedTick.getOrDefault(playerUUID, -99999L);
			long needed = healed ? 1800 : 790;
			String sound = healed ? "efw:monarchost2" : "efw:monarchost";
			long respawnPlayDelay = 40L;
			boolean shouldPlay = false;
			if (recentlyRespawned.contains(playerUUID)) {
				if (worldTime - lastPlay >= respawnPlayDelay) {
					shouldPlay = true;
					recentlyRespawned.remove(playerUUID);
				}
			} else if (worldTime - lastPlay >= needed || lastPlay == -99999L) {
				shouldPlay = true;
			}
			if (shouldPlay) {
				lastPlayedTick.put(playerUUID, worldTime);
				executeCommand(player, world, "playsound " + sound + " record " + player.func_70005_c_() + " ~ ~ ~ 100 1");
			}
		} else {
			// With no boss in range and no death countdown, the last-play time is forgotten so
			// approaching again starts the track at once; both tracks stop and the bar is hidden.
			if (!nearMonarch && !ticksAfterDeath.containsKey(playerUUID)) {
				lastPlayedTick.remove(playerUUID);
				executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:monarchost");
				executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:monarchost2");
				BossbarPacketHandler.INSTANCE.sendTo(new BossbarPacketHandler.BossbarPacket(false, 0.0F, ""), (EntityPlayerMP) player);
			} else if (ticksAfterDeath.containsKey(playerUUID)) {
				executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:monarchost");
				executeCommand(player, world, "stopsound " + player.func_70005_c_() + " record efw:monarchost2");
			}
		}
	}

	/**
	 * Runs a command on the server only, through a sender with an empty name, a permission check
	 * that always passes, and the player's position, while logAdminCommands is switched off.
	 */
	private void executeCommand(EntityPlayer player, World world, String command) {
		MinecraftServer server = world.func_73046_m();
		// Only execute commands on the server side.
		if (server != null && !world.field_72995_K) {
			
			// Find the 'logAdminCommands' game rule.
			net.minecraft.world.GameRules gameRules = world.func_82736_K();
			final String originalValue = gameRules.func_82767_a("logAdminCommands");
			final boolean wasLogEnabled = gameRules.func_82766_b("logAdminCommands");
			
			try {
				// If it's enabled, disable it.
				if (wasLogEnabled) {
					gameRules.func_82764_b("logAdminCommands", "false");
				}
				
				// Execute the command.
				server.func_71187_D().func_71556_a(new ICommandSender() {
					@Override public String func_70005_c_() { return ""; }
					@Override public boolean func_70003_b(int perm, String cmd) { return true; }
					@Override public World func_130014_f_() { return world; }
					@Override public MinecraftServer func_184102_h() { return server; }
					@Override public boolean func_174792_t_() { return false; }
					@Override public void func_145747_a(net.minecraft.util.text.ITextComponent component) { }
					@Override public net.minecraft.util.math.BlockPos func_180425_c() { return player.func_180425_c(); }
					@Override public net.minecraft.util.math.Vec3d func_174791_d() { return player.func_174791_d(); }
				}, command);
				
			} finally {
				// Always restore the rule if it was on before.
				if (wasLogEnabled) {
					gameRules.func_82764_b("logAdminCommands", originalValue);
				}
			}
		}
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Registration puts this instance's @SubscribeEvent handlers on the Forge event bus.
		MinecraftForge.EVENT_BUS.register(this);
	}
}

// Stand-in for Minecraft Forge 1.12.2: chunk tickets. A mod must register its loading callback before it asks for a
// ticket; it holds at most 200 tickets a world (past that it gets none) and a ticket at most 25 chunks (forcing one
// more lets its earliest go). A forced chunk is loaded and stays loaded until its ticket lets it go or is released.
// Tickets are kept with the server's save when a world unloads, and when the world loads again each mod's callback
// gets its restored tickets, their chunks to be forced anew.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

public class ForgeChunkManager {
	public enum Type {
		NORMAL, ENTITY
	}

	public interface LoadingCallback {
		void ticketsLoaded(List<Ticket> tickets, World world);
	}

	public static class Ticket {
		private final String modId;
		private final Type type;
		private final World world;
		private final Set<ChunkPos> chunks = new LinkedHashSet<>();

		Ticket(String modId, Type type, World world) {
			this.modId = modId;
			this.type = type;
			this.world = world;
		}

		public Type getType() {
			return type;
		}

		public World world() {
			return world;
		}

		public ImmutableSet<ChunkPos> getChunkList() {
			return ImmutableSet.copyOf(chunks);
		}

		public int getChunkListDepth() {
			return MAX_CHUNKS;
		}
	}

	private static final int MAX_TICKETS = 200;
	private static final int MAX_CHUNKS = 25;
	private static final Map<String, LoadingCallback> callbacks = new HashMap<>();
	private static final Map<World, List<Ticket>> tickets = new HashMap<>();
	private static final Map<MinecraftServer, Map<Integer, List<Ticket>>> saved = new HashMap<>();

	public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) {
		callbacks.put(Loader.instance().modIdOf(mod), callback);
	}

	public static Ticket requestTicket(Object mod, World world, Type type) {
		String modId = Loader.instance().modIdOf(mod);
		if (!callbacks.containsKey(modId))
			throw new RuntimeException("Invalid ticket request: the mod " + modId + " has requested a ticket without a LoadingCallback in place");
		List<Ticket> held = tickets.computeIfAbsent(world, w -> new ArrayList<>());
		if (held.stream().filter(t -> t.modId.equals(modId)).count() >= MAX_TICKETS)
			return null;
		Ticket ticket = new Ticket(modId, type, world);
		held.add(ticket);
		return ticket;
	}

	public static void forceChunk(Ticket ticket, ChunkPos pos) {
		if (ticket == null || pos == null)
			return;
		ticket.chunks.add(pos);
		if (ticket.chunks.size() > MAX_CHUNKS)
			ticket.chunks.remove(ticket.chunks.iterator().next());
		ticket.world.func_72964_e(pos.field_77276_a, pos.field_77275_b);
	}

	public static void releaseTicket(Ticket ticket) {
		if (ticket == null)
			return;
		ticket.chunks.clear();
		tickets.getOrDefault(ticket.world, new ArrayList<>()).remove(ticket);
	}

	public static ImmutableSetMultimap<ChunkPos, Ticket> getPersistentChunksFor(World world) {
		ImmutableSetMultimap.Builder<ChunkPos, Ticket> b = ImmutableSetMultimap.builder();
		for (Ticket t : tickets.getOrDefault(world, new ArrayList<>()))
			for (ChunkPos pos : t.chunks)
				b.put(pos, t);
		return b.build();
	}

	/** Called by the host as a world unloads: its tickets go to the save. */
	public static void unloadWorld(World world) {
		List<Ticket> kept = tickets.remove(world);
		if (kept != null && world.func_73046_m() != null)
			saved.computeIfAbsent(world.func_73046_m(), s -> new HashMap<>()).put(world.field_73011_w.getDimension(), kept);
	}

	/** Called by the host as a world loads: each mod's callback gets the tickets restored from the save. */
	public static void loadWorld(World world) {
		Map<Integer, List<Ticket>> byDimension = saved.get(world.func_73046_m());
		List<Ticket> restored = byDimension == null ? null : byDimension.remove(world.field_73011_w.getDimension());
		if (restored == null)
			return;
		Map<String, List<Ticket>> byMod = new HashMap<>();
		for (Ticket old : restored) {
			Ticket t = new Ticket(old.modId, old.type, world);
			tickets.computeIfAbsent(world, w -> new ArrayList<>()).add(t);
			byMod.computeIfAbsent(old.modId, m -> new ArrayList<>()).add(t);
		}
		for (Map.Entry<String, List<Ticket>> e : byMod.entrySet())
			if (callbacks.containsKey(e.getKey()))
				callbacks.get(e.getKey()).ticketsLoaded(e.getValue(), world);
	}
}

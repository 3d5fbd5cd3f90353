// Stand-in for Minecraft 1.12.2 with Forge: a world of flat chunks made when first read, with block changes
// (onBlockAdded, tile entities), scheduled block ticks, ticking tile entities, entities, and recorded sounds,
// events, particles and explosions. A sound that is not registered is not heard.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess {
	/** A sound played in this world that players can hear. */
	public static final class PlayedSound {
		public final EntityPlayer except;
		public final SoundEvent sound;
		public final double x, y, z;
		public final SoundCategory category;
		public final float volume, pitch;

		PlayedSound(EntityPlayer except, SoundEvent sound, double x, double y, double z, SoundCategory category, float volume, float pitch) {
			this.except = except;
			this.sound = sound;
			this.x = x;
			this.y = y;
			this.z = z;
			this.category = category;
			this.volume = volume;
			this.pitch = pitch;
		}
	}

	private static final class TickEntry implements Comparable<TickEntry> {
		final BlockPos pos;
		final Block block;
		final long due;
		final long seq;

		TickEntry(BlockPos pos, Block block, long due, long seq) {
			this.pos = pos;
			this.block = block;
			this.due = due;
			this.seq = seq;
		}

		@Override
		public int compareTo(TickEntry o) {
			return due != o.due ? Long.compare(due, o.due) : Long.compare(seq, o.seq);
		}
	}

	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	public final WorldProvider field_73011_w;
	public final List<PlayedSound> playedSounds = new ArrayList<>();
	public final List<int[]> playedEvents = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<EnumParticleTypes> particles = new ArrayList<>();
	protected final MapStorage mapStorage;
	protected final MapStorage perWorldStorage;
	private final GameRules gameRules;
	private final Map<ChunkPos, Chunk> chunks = new HashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private final Map<BlockPos, Biome> biomes = new HashMap<>();
	private final TreeSet<TickEntry> pendingTicks = new TreeSet<>();
	private long tickSeq;
	protected long totalTime;
	private final IChunkProvider chunkProvider = new IChunkProvider() {
		@Override
		public Chunk func_186026_b(int x, int z) {
			return chunks.get(new ChunkPos(x, z));
		}

		@Override
		public Chunk func_186025_d(int x, int z) {
			ChunkPos pos = new ChunkPos(x, z);
			Chunk chunk = chunks.get(pos);
			if (chunk == null) {
				chunk = new Chunk(World.this, x, z);
				chunks.put(pos, chunk);
				onChunkMade(chunk);
			}
			return chunk;
		}
	};

	protected World(boolean remote, int dimension, MapStorage mapStorage, MapStorage perWorldStorage, GameRules gameRules) {
		this.field_72995_K = remote;
		this.field_73011_w = new WorldProvider(dimension);
		this.mapStorage = mapStorage;
		this.perWorldStorage = perWorldStorage;
		this.gameRules = gameRules;
	}

	protected void onChunkMade(Chunk chunk) {
	}

	public MinecraftServer func_73046_m() {
		return null;
	}

	public IChunkProvider func_72863_F() {
		return chunkProvider;
	}

	private Chunk lastChunk;

	public Chunk func_72964_e(int x, int z) {
		Chunk last = lastChunk;
		if (last != null && last.field_76635_g == x && last.field_76647_h == z)
			return last;
		return lastChunk = chunkProvider.func_186025_d(x, z);
	}

	public Chunk func_175726_f(BlockPos pos) {
		return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	/**
	 * Ignores y; Minecraft also answers false outside heights 0 to 255.
	 */
	public boolean func_175667_e(BlockPos pos) {
		return chunkProvider.func_186026_b(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4) != null;
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		return func_175726_f(pos).getState(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		return func_180501_a(pos, state, 3);
	}

	/**
	 * Flags are ignored: no neighbour updates and no client sync, which Minecraft does for bits 1
	 * and 2.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255)
			return false;
		pos = pos.func_185334_h();
		IBlockState old = func_175726_f(pos).setState(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), state);
		if (old == state)
			return false;
		Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
		if (oldBlock != block) {
			if (!field_72995_K)
				oldBlock.func_180663_b(this, pos, old);
			// Drops the tile entity on any block change; Forge asks TileEntity.shouldRefresh
			// instead.
			func_175713_t(pos);
			if (!field_72995_K)
				block.func_176213_c(this, pos, state);
			if (block.hasTileEntity(state) && !tileEntities.containsKey(pos) && func_180495_p(pos) == state)
				func_175690_a(pos, block.createTileEntity(this, state));
		}
		return true;
	}

	public boolean func_175698_g(BlockPos pos) {
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		IBlockState state = func_180495_p(pos);
		if (state.func_177230_c() == Blocks.field_150350_a)
			return false;
		// Data is 0 here; Minecraft passes the broken state's id.
		func_180498_a(null, 2001, pos, 0);
		if (dropBlock)
			state.func_177230_c().func_176226_b(this, pos, state, 0);
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	/**
	 * Empty here; Minecraft passes it to the world listeners, which send the change to clients.
	 */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos.func_185334_h());
	}

	public void func_175690_a(BlockPos pos, TileEntity te) {
		if (te == null)
			return;
		te.func_145834_a(this);
		te.func_174878_a(pos);
		// The old tile entity is not invalidated and the block is not checked, unlike Minecraft's
		// chunk.
		tileEntities.put(pos.func_185334_h(), te);
	}

	public void func_175713_t(BlockPos pos) {
		TileEntity te = tileEntities.remove(pos.func_185334_h());
		if (te != null)
			te.func_145843_s();
	}

	public void func_175684_a(BlockPos pos, Block block, int delay) {
		if (field_72995_K)
			return;
		// Queued even in unloaded chunks, which Minecraft's server skips.
		for (TickEntry e : pendingTicks)
			if (e.pos.equals(pos) && e.block == block)
				return;
		pendingTicks.add(new TickEntry(pos.func_185334_h(), block, totalTime + delay, tickSeq++));
	}

	public long func_82737_E() {
		return totalTime;
	}

	public void func_82738_a(long time) {
		totalTime = time;
	}

	/** One game tick: due block ticks, ticking tile entities, then every entity. */
	public void func_72835_b() {
		totalTime++;
		// No per-tick cap, and ticks scheduled with delay 0 during this loop run now; Minecraft
		// caps a tick at 65536 and defers new entries.
		while (!pendingTicks.isEmpty() && pendingTicks.first().due <= totalTime) {
			TickEntry e = pendingTicks.pollFirst();
			IBlockState state = func_180495_p(e.pos);
			if (state.func_177230_c() == e.block)
				e.block.func_180650_b(this, e.pos, state, field_73012_v);
		}
		// Tile entities tick before entities here; Minecraft ticks entities first.
		for (TileEntity te : new ArrayList<>(tileEntities.values()))
			if (te instanceof ITickable && !te.func_145837_r())
				((ITickable) te).func_73660_a();
		func_72939_s();
	}

	public void func_72939_s() {
		for (Entity e : new ArrayList<>(field_72996_f))
			if (!e.field_70128_L)
				e.func_70071_h_();
		for (Iterator<Entity> it = field_72996_f.iterator(); it.hasNext();) {
			Entity e = it.next();
			if (e.field_70128_L) {
				it.remove();
				field_73010_i.remove(e);
			}
		}
	}

	public boolean func_72838_d(Entity entity) {
		boolean player = entity instanceof EntityPlayer;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !player)
			return false;
		if (player)
			field_73010_i.add((EntityPlayer) entity);
		// Creates a missing chunk, so no entity is refused for an unloaded chunk, as Minecraft
		// refuses non-players.
		func_175726_f(entity.func_180425_c());
		field_72996_f.add(entity);
		return true;
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box) {
		return func_175647_a(clazz, box, e -> !(e instanceof EntityPlayer) || !((EntityPlayer) e).func_175149_v());
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : field_72996_f)
			if (clazz.isInstance(e) && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply((T) e)))
				found.add((T) e);
		return found;
	}

	public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
		List<Entity> found = func_72872_a(Entity.class, box);
		found.remove(except);
		return found;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_175661_b(Class<? extends T> clazz, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (EntityPlayer p : field_73010_i)
			if (clazz.isInstance(p) && filter.apply((T) p))
				found.add((T) p);
		return found;
	}

	public void func_184133_a(EntityPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		func_184148_a(except, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, sound, category, volume, pitch);
	}

	/**
	 * No PlaySoundAtEntityEvent is posted, unlike Forge's world.
	 */
	public void func_184148_a(EntityPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		if (sound != null && SoundEvent.field_187505_a.func_177774_c(sound) != null)
			playedSounds.add(new PlayedSound(except, sound, x, y, z, category, volume, pitch));
	}

	public void func_180498_a(EntityPlayer player, int type, BlockPos pos, int data) {
		playedEvents.add(new int[] {type, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), data});
	}

	public Explosion func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean damagesTerrain) {
		// No entity is hurt and no ExplosionEvent.Start is posted, unlike Forge's world.
		Explosion explosion = new Explosion(exploder, x, y, z, strength, damagesTerrain);
		explosions.add(explosion);
		return explosion;
	}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
		particles.add(type);
	}

	public MapStorage func_175693_T() {
		return mapStorage;
	}

	public MapStorage getPerWorldStorage() {
		return perWorldStorage;
	}

	public GameRules func_82736_K() {
		return gameRules;
	}

	public Biome func_180494_b(BlockPos pos) {
		return biomes.getOrDefault(new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p()), Biomes.field_76772_c);
	}

	/** Stand-in: sets the biome of one column. */
	public void setBiome(BlockPos pos, Biome biome) {
		biomes.put(new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p()), biome);
	}

	/** Walks the segment block by block and returns the first block whose box it crosses. */
	public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
		double length = Math.sqrt(start.func_72436_e(end));
		// Samples every 0.02 blocks, so a shorter clip through a block can be missed; Minecraft
		// steps block by block.
		int steps = Math.max(1, (int) Math.ceil(length / 0.02));
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			double t = (double) i / steps;
			BlockPos pos = new BlockPos(start.field_72450_a + (end.field_72450_a - start.field_72450_a) * t, start.field_72448_b + (end.field_72448_b - start.field_72448_b) * t,
					start.field_72449_c + (end.field_72449_c - start.field_72449_c) * t);
			if (pos.equals(last))
				continue;
			last = pos;
			IBlockState state = func_180495_p(pos);
			// ignoreBlockWithoutBoundingBox is ignored, and the state's bounding box is tested
			// where Minecraft calls collisionRayTrace.
			if (state.func_177230_c() == Blocks.field_150350_a || (!stopOnLiquid && state.func_185904_a().func_76224_d()))
				continue;
			AxisAlignedBB box = state.func_185900_c(this, pos).func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			RayTraceResult hit = box.func_72327_a(start, end);
			if (hit != null)
				return new RayTraceResult(RayTraceResult.Type.BLOCK, hit.field_72307_f, sideOf(box, hit.field_72307_f), pos);
		}
		// Always a MISS at the end, facing up; Minecraft gives the last uncollidable block passed,
		// or null.
		return returnLastUncollidableBlock ? new RayTraceResult(RayTraceResult.Type.MISS, end, EnumFacing.UP, new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c)) : null;
	}

	private static EnumFacing sideOf(AxisAlignedBB box, Vec3d hit) {
		double e = 1.0E-7;
		if (Math.abs(hit.field_72450_a - box.field_72340_a) < e)
			return EnumFacing.WEST;
		if (Math.abs(hit.field_72450_a - box.field_72336_d) < e)
			return EnumFacing.EAST;
		if (Math.abs(hit.field_72448_b - box.field_72338_b) < e)
			return EnumFacing.DOWN;
		if (Math.abs(hit.field_72448_b - box.field_72337_e) < e)
			return EnumFacing.UP;
		return Math.abs(hit.field_72449_c - box.field_72339_c) < e ? EnumFacing.NORTH : EnumFacing.SOUTH;
	}

	/** True when a full block that blocks movement stands in the box. */
	public boolean collidesWithBlocks(AxisAlignedBB box) {
		for (int x = MathHelper.func_76128_c(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++)
			for (int y = MathHelper.func_76128_c(box.field_72338_b); y < Math.ceil(box.field_72337_e); y++)
				for (int z = MathHelper.func_76128_c(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++)
					if (func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76230_c())
						return true;
		return false;
	}
}

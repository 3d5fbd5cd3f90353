// Stand-in for Minecraft 1.12.2: a 16x256x16 column. The stand-in terrain is flat: bedrock at y 0, stone to 59,
// dirt to 62 and grass at 63; blocks set since are kept over it.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

public class Chunk {
	public static final int SURFACE = 63;
	public final int field_76635_g;
	public final int field_76647_h;
	private final World world;
	private final Map<Integer, IBlockState> blocks = new HashMap<>();

	public Chunk(World world, int x, int z) {
		this.world = world;
		this.field_76635_g = x;
		this.field_76647_h = z;
	}

	public ChunkPos func_76632_l() {
		return new ChunkPos(field_76635_g, field_76647_h);
	}

	private static int key(int x, int y, int z) {
		return (y << 8) | ((x & 15) << 4) | (z & 15);
	}

	public IBlockState getState(int x, int y, int z) {
		if (y < 0 || y > 255)
			return Blocks.field_150350_a.func_176223_P();
		IBlockState set = blocks.isEmpty() ? null : blocks.get(key(x, y, z));
		return set != null ? set : terrain(y);
	}

	/**
	 * Minecraft returns null for an unchanged state and runs block add and break hooks; this stub
	 * always returns the old state and runs none.
	 */
	public IBlockState setState(int x, int y, int z, IBlockState state) {
		IBlockState old = getState(x, y, z);
		if (y >= 0 && y <= 255)
			blocks.put(key(x, y, z), state);
		return old;
	}

	private static IBlockState terrain(int y) {
		if (y == 0)
			return Blocks.field_150357_h.func_176223_P();
		if (y < 60)
			return Blocks.field_150348_b.func_176223_P();
		if (y < SURFACE)
			return Blocks.field_150346_d.func_176223_P();
		return y == SURFACE ? Blocks.field_150349_c.func_176223_P() : Blocks.field_150350_a.func_176223_P();
	}
}

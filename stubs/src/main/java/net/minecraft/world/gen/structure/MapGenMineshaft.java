// Stand-in for Minecraft 1.12.2: the mineshaft generator; a chunk starts a mineshaft by the host's odds (the flat
// stand-in terrain runs no generator, so it places none).
package net.minecraft.world.gen.structure;

import java.util.Random;

public class MapGenMineshaft extends MapGenStructure {
	private final Random rand = new Random();

	protected boolean func_75047_a(int chunkX, int chunkZ) {
		return rand.nextDouble() < 0.004D && rand.nextInt(80) < Math.max(Math.abs(chunkX), Math.abs(chunkZ));
	}
}

/*
 * Adds a world-generation step that, in dimension 0 only, may pick a block near the generated
 * chunk and pass it to StructureSpawnHelper. When that returns a position, the bunker procedure
 * runs with its coordinates and the world.
 */
package efw.world.structure;

import efw.ElementsEfwMod;
import efw.procedure.ProcedureBunkerNaPrimierieStrukturySghienierirovano;
import efw.util.StructureSpawnHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;

@ElementsEfwMod.ModElement.Tag
public class StructureBunker extends ElementsEfwMod.ModElement {
	public StructureBunker(ElementsEfwMod instance) {
		super(instance, 3);
	}

	@Override
	public void generateWorld(Random random, int chunkX, int chunkZ, World world, int dimID, IChunkGenerator cg,
			IChunkProvider cp) {
		if (dimID != 0)
			return;
		if (random.nextInt(1000000) + 1 <= 0) {
			// nextInt(1) is always 0, so i is 1 and exactly one origin is tried.
			int i = random.nextInt(1) + 1;
			for (int j = 0; j < i; j++) {
				// The +8 puts x and z 8 to 23 blocks past the chunk's first block, so the origin
				// can lie in the next chunk.
				int x = chunkX * 16 + random.nextInt(16) + 8;
				int z = chunkZ * 16 + random.nextInt(16) + 8;
				BlockPos origin = new BlockPos(x, 64, z); // スポーンを試みる位置
				generate(world, origin);
			}
		}
	}

	public static void generate(World world, BlockPos pos) {
		if (world.field_72995_K)
			return;

		BlockPos spawnPos = StructureSpawnHelper.trySpawnStructure(world, pos);

		if (spawnPos != null) {
			// The procedure gets its inputs through this map under the keys x, y, z and world.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", spawnPos.func_177958_n());
			dependencies.put("y", spawnPos.func_177956_o());
			dependencies.put("z", spawnPos.func_177952_p());
			dependencies.put("world", world);
			ProcedureBunkerNaPrimierieStrukturySghienierirovano.executeProcedure(dependencies);
		}
	}
}

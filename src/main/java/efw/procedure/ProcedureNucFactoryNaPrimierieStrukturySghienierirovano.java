package efw.procedure;

import efw.ElementsEfwMod;
import efw.util.ChunkLocatorData;

import java.util.Map;

import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureNucFactoryNaPrimierieStrukturySghienierirovano extends ElementsEfwMod.ModElement {
	public ProcedureNucFactoryNaPrimierieStrukturySghienierirovano(ElementsEfwMod instance) {
		super(instance, 142);
	}

	/**
	 * Force-loads the chunk containing x,z and records it in ChunkLocatorData; y is not needed.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null || dependencies.get("z") == null || dependencies.get("world") == null) {
			System.err.println("Missing dependencies for procedure NucFactoryNaPrimierieStrukturySghienierirovano!");
			return;
		}
		int x = (int) dependencies.get("x");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		
		// Shifting by 4 floors to chunk coordinates: x = 35 gives 2, x = -1 gives -1.
		int chunkX = x >> 4;
		int chunkZ = z >> 4;
		
		if (!world.field_72995_K) {
			// Keep the structure's chunk loaded and remember its location
			// Without a ticket the chunk is not forced but is still recorded.
			ChunkLocatorData.get(world).markChunk(world, chunkX, chunkZ);
		}
	}
}

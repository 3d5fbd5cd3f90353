// Stand-in for Minecraft 1.12.2 with Forge: the overworld generator; making it posts InitMapGenEvent for its
// mineshaft generator on the terrain-generation bus, which may swap it.
package net.minecraft.world.gen;

import net.minecraft.world.gen.structure.MapGenMineshaft;
import net.minecraft.world.gen.structure.MapGenStructure;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.InitMapGenEvent;

public class ChunkGeneratorOverworld implements IChunkGenerator {
	public final MapGenStructure mineshaftGenerator;

	public ChunkGeneratorOverworld() {
		InitMapGenEvent event = new InitMapGenEvent(InitMapGenEvent.EventType.MINESHAFT, new MapGenMineshaft());
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		this.mineshaftGenerator = (MapGenStructure) event.getNewGen();
	}
}

// Stand-in for Minecraft 1.12.2: a structure generator of the terrain generator.
package net.minecraft.world.gen.structure;

public abstract class MapGenStructure {
}

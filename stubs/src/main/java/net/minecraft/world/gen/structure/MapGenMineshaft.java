// Stand-in for Minecraft 1.12.2: the mineshaft generator (the flat stand-in terrain places none).
package net.minecraft.world.gen.structure;

public class MapGenMineshaft extends MapGenStructure {
}

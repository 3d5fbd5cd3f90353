// Stand-in for Minecraft 1.12.2: marks hostile mobs.
package net.minecraft.entity.monster;

public interface IMob {
}

// Stand-in for Minecraft 1.12.2: the particle kinds the mod sends.
package net.minecraft.util;

public enum EnumParticleTypes {
	SMOKE_LARGE, SLIME
}

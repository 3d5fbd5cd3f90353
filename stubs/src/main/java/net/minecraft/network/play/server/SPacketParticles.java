// Stand-in for Minecraft 1.12.2: tells a client to show particles.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.EnumParticleTypes;

public class SPacketParticles implements Packet<Object> {
	private final EnumParticleTypes type;

	public SPacketParticles(EnumParticleTypes type, boolean longDistance, float x, float y, float z, float xOffset, float yOffset, float zOffset, float speed, int count,
			int... args) {
		// Only the type is kept; the other arguments are dropped.
		this.type = type;
	}

	public EnumParticleTypes func_179749_a() {
		return type;
	}
}

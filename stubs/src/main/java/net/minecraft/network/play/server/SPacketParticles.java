// Stand-in for Minecraft 1.12.2: tells a client to show particles.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.EnumParticleTypes;

public class SPacketParticles implements Packet<Object> {
	private final EnumParticleTypes type;
	private final float x, y, z;
	private final int count;

	public SPacketParticles(EnumParticleTypes type, boolean longDistance, float x, float y, float z, float xOffset, float yOffset, float zOffset, float speed, int count,
			int... args) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
		this.count = count;
	}

	public EnumParticleTypes func_179749_a() {
		return type;
	}

	public double func_149220_d() {
		return x;
	}

	public double func_149226_e() {
		return y;
	}

	public double func_149225_f() {
		return z;
	}

	public int func_149222_k() {
		return count;
	}
}

// Stand-in for Minecraft 1.12.2: a player's connection on the server; packets sent on it are recorded.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
	public final EntityPlayerMP field_147369_b;
	public final List<Packet<?>> sentPackets = new ArrayList<>();

	public NetHandlerPlayServer(EntityPlayerMP player) {
		this.field_147369_b = player;
		player.field_71135_a = this;
	}

	public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
		field_147369_b.func_70012_b(x, y, z, yaw, pitch);
	}

	public void func_147359_a(Packet<?> packet) {
		sentPackets.add(packet);
	}
}

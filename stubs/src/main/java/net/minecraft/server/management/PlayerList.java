// Stand-in for Minecraft 1.12.2: the players on the server; logging in places a player in its world.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
	private final List<EntityPlayerMP> players = new ArrayList<>();

	public void func_72377_c(EntityPlayerMP player) {
		players.add(player);
		player.field_70170_p.func_72838_d(player);
	}

	public EntityPlayerMP func_177451_a(UUID id) {
		for (EntityPlayerMP p : players)
			if (p.func_110124_au().equals(id))
				return p;
		return null;
	}
}

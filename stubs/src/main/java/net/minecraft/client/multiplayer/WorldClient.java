// Stand-in for Minecraft 1.12.2: the client's copy of a world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;

public class WorldClient extends World {
	public WorldClient(int dimension) {
		super(true, dimension, new MapStorage(), new MapStorage(), new GameRules());
	}
}

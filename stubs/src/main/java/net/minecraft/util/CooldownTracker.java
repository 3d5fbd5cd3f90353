// Stand-in for Minecraft 1.12.2: per-item use cooldowns, counted in the player's ticks.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
	private final Map<Item, Integer> until = new HashMap<>();
	private int ticks;

	public boolean func_185141_a(Item item) {
		return until.getOrDefault(item, 0) > ticks;
	}

	public void func_185145_a(Item item, int duration) {
		until.put(item, ticks + duration);
	}

	public void func_185144_a() {
		ticks++;
	}
}

// Stand-in for Minecraft 1.12.2: the game rules, kept as strings.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	private final Map<String, String> rules = new HashMap<>();

	public GameRules() {
		// Only these rules start set; Minecraft defines many more rules with defaults.
		for (String rule : new String[] {"logAdminCommands", "commandBlockOutput", "sendCommandFeedback", "doMobLoot", "doMobSpawning", "mobGriefing", "doTileDrops"})
			rules.put(rule, "true");
	}

	public String func_82767_a(String name) {
		return rules.getOrDefault(name, "");
	}

	public boolean func_82766_b(String name) {
		return "true".equals(rules.get(name));
	}

	public void func_82764_b(String name, String value) {
		rules.put(name, value);
	}
}

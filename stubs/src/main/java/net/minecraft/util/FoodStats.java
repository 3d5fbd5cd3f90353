// Stand-in for Minecraft 1.12.2: a player's hunger.
package net.minecraft.util;

public class FoodStats {
	private int foodLevel = 20;

	public void func_75122_a(int food, float saturationModifier) {
		foodLevel = Math.min(food + foodLevel, 20);
	}

	public boolean func_75121_c() {
		return foodLevel < 20;
	}
}

// Stand-in for Minecraft 1.12.2: the client's settings the mod reads: the camera view (0 first person).
package net.minecraft.client.settings;

public class GameSettings {
	public int field_74320_O;
}

// Stand-in for Minecraft 1.12.2: an open inventory view; the stand-in counts its syncs to the client.
package net.minecraft.inventory;

public class Container {
	private int syncs;

	public void func_75142_b() {
		syncs++;
	}

	public int getSyncs() {
		return syncs;
	}
}

// Stand-in for Minecraft 1.12.2: a status effect type.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
	private final boolean bad;

	public Potion(boolean bad) {
		this.bad = bad;
	}
}

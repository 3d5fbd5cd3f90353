// Stand-in for Minecraft 1.12.2: the dirt block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDirt extends Block {
	public BlockDirt() {
		super(Material.field_151578_c);
	}
}

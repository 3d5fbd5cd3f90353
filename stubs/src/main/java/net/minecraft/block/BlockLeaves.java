// Stand-in for Minecraft 1.12.2: the leaves blocks.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockLeaves extends Block {
	public BlockLeaves() {
		super(Material.field_151584_j);
	}
}

// Stand-in for Minecraft 1.12.2 with Forge: data held at a block position, with Forge's free-form tile data.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	protected boolean field_145846_f;
	private NBTTagCompound customTileData;

	public void func_145834_a(World world) {
		this.field_145850_b = world;
	}

	public BlockPos func_174877_v() {
		return field_174879_c;
	}

	public void func_174878_a(BlockPos pos) {
		this.field_174879_c = pos.func_185334_h();
	}

	public NBTTagCompound getTileData() {
		if (customTileData == null)
			customTileData = new NBTTagCompound();
		return customTileData;
	}

	/**
	 * Does nothing here; 1.12.2 marks the chunk dirty so the change is saved.
	 */
	public void func_70296_d() {
	}

	public boolean func_145837_r() {
		return field_145846_f;
	}

	public void func_145843_s() {
		field_145846_f = true;
	}
}

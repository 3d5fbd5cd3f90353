// Stand-in for Modern Warfare Cubed: the state of one stack in a player's hands, kept with the stack and read back
// from its NBT.
package com.paneedah.mwc.instancing;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PlayerItemInstance {
	protected final EntityLivingBase player;
	protected final ItemStack itemStack;
	protected NBTTagCompound state = new NBTTagCompound();

	public PlayerItemInstance(EntityLivingBase player, ItemStack itemStack) {
		this.player = player;
		this.itemStack = itemStack;
		Tags.setInstance(itemStack, this);
	}

	public EntityLivingBase getPlayer() {
		return player;
	}

	public void readStateFromNBT(NBTTagCompound tagCompound) {
		state = (NBTTagCompound) tagCompound.func_74781_a("State");
	}
}

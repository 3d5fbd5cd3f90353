// Stand-in for Modern Warfare Cubed: finds the item instance that belongs to a stack.
package com.paneedah.mwc.instancing;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.item.ItemStack;

public class Tags {
	private static final Map<ItemStack, PlayerItemInstance> instances = new WeakHashMap<>();

	static void setInstance(ItemStack stack, PlayerItemInstance instance) {
		instances.put(stack, instance);
	}

	public static <T extends PlayerItemInstance> T getInstance(ItemStack stack, Class<T> type) {
		PlayerItemInstance instance = instances.get(stack);
		return type.isInstance(instance) ? type.cast(instance) : null;
	}
}

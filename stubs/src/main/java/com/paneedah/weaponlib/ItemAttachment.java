// Stand-in for Modern Warfare Cubed (weaponlib): an attachment item of one category.
package com.paneedah.weaponlib;

import net.minecraft.item.Item;

public class ItemAttachment<T> extends Item {
	private final AttachmentCategory category;

	public ItemAttachment(AttachmentCategory category) {
		this.category = category;
	}

	public AttachmentCategory getCategory() {
		return category;
	}
}

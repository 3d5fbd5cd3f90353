// Stand-in for Modern Warfare Cubed (weaponlib): a magazine and the rounds it holds.
package com.paneedah.weaponlib;

public class ItemMagazine extends ItemAttachment<Weapon> {
	private final int capacity;

	public ItemMagazine(int capacity) {
		super(AttachmentCategory.MAGAZINE);
		this.capacity = capacity;
	}

	public int getCapacity() {
		return capacity;
	}
}

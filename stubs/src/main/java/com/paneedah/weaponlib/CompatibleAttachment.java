// Stand-in for Modern Warfare Cubed (weaponlib): an attachment a weapon accepts, and whether it comes installed.
package com.paneedah.weaponlib;

public class CompatibleAttachment<T> {
	private final ItemAttachment<T> attachment;
	private final boolean isDefault;

	public CompatibleAttachment(ItemAttachment<T> attachment, boolean isDefault) {
		this.attachment = attachment;
		this.isDefault = isDefault;
	}

	public ItemAttachment<T> getAttachment() {
		return attachment;
	}

	public boolean isDefault() {
		return isDefault;
	}
}

// Stand-in for Modern Warfare Cubed (weaponlib): a cartridge loaded straight into a weapon.
package com.paneedah.weaponlib;

public class ItemBullet extends ItemAttachment<Weapon> {
	public ItemBullet() {
		super(AttachmentCategory.BULLET);
	}
}

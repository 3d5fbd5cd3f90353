// Stand-in for Modern Warfare Cubed (weaponlib): the kinds of weapon attachment.
package com.paneedah.weaponlib;

public enum AttachmentCategory {
	SCOPE, GRIP, SILENCER, LASER, STOCK, SKIN, BULLET, MAGAZINE
}

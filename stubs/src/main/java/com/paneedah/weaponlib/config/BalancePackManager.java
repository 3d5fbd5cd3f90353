// Stand-in for Modern Warfare Cubed (weaponlib): the balance pack; with no pack loaded, a weapon's own damage and fire rate apply.
package com.paneedah.weaponlib.config;

import com.paneedah.weaponlib.Weapon;

public class BalancePackManager {
	public static double getNetGunDamage(Weapon weapon) {
		return weapon.builderDamage();
	}

	public static float getFirerate(Weapon weapon) {
		return weapon.builderFireRate();
	}
}

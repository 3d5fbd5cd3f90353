// Stand-in for Modern Warfare Cubed (weaponlib): the reloading of weapons and its load permit.
package com.paneedah.weaponlib;

import com.paneedah.weaponlib.state.Permit;

public class WeaponReloadAspect {
	public static class LoadPermit extends Permit {
	}
}

// Stand-in for LWJGL 2's keyboard: no window here; held keys are set by the host.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
	public static final int KEY_LSHIFT = 42;
	private static final Set<Integer> held = new HashSet<>();

	public static void enableRepeatEvents(boolean enable) {
	}

	public static boolean isKeyDown(int key) {
		return held.contains(key);
	}

	/** Stand-in: holds or releases a key. */
	public static void setKeyDown(int key, boolean down) {
		if (down)
			held.add(key);
		else
			held.remove(key);
	}
}

// Stand-in for LWJGL 2's mouse: no window here; grabbing is only remembered.
package org.lwjgl.input;

public class Mouse {
	private static boolean grabbed;

	public static void setGrabbed(boolean grab) {
		grabbed = grab;
	}

	public static boolean isGrabbed() {
		return grabbed;
	}
}

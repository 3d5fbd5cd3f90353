// Stand-in for LWJGL 2's OpenGL 1.1: no GL here, so this does nothing.
package org.lwjgl.opengl;

public class GL11 {
	public static void glColor4f(float red, float green, float blue, float alpha) {
	}
}

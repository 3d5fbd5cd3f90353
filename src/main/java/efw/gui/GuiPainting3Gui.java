package efw.gui;

/**
 * The GUI id of painting 3; its screen is GuiPainting1Gui.GuiWindow drawing painting 3.
 */
public class GuiPainting3Gui {
	public static final int GUIID = 3;
}

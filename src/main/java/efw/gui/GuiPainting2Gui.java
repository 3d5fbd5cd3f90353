package efw.gui;

/**
 * The GUI id of painting 2; its screen is GuiPainting1Gui.GuiWindow drawing painting 2.
 */
public class GuiPainting2Gui {
	public static final int GUIID = 2;
}

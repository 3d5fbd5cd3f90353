// Stand-in for Minecraft 1.12.2: the in-game HUD.
package net.minecraft.client.gui;

public class GuiIngame extends Gui {
}

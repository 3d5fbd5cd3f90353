// Stand-in for Minecraft 1.12.2: the item renderer.
package net.minecraft.client.renderer;

public class RenderItem {
}

// Stand-in for Minecraft 1.12.2: the entity render dispatcher.
package net.minecraft.client.renderer.entity;

public class RenderManager {
}

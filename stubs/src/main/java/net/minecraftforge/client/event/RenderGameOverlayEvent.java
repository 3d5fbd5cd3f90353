// Stand-in for Minecraft Forge 1.12.2: posted around each HUD element drawn; a cancelled Pre skips the element.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	/**
	 * Only some of Forge's element types are listed; Forge also has others such as ARMOR, FOOD and
	 * EXPERIENCE.
	 */
	public enum ElementType {
		ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, HEALTH, CHAT, HOTBAR, TEXT
	}

	private final float partialTicks;
	private final ScaledResolution resolution;
	private final ElementType type;

	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, ElementType type) {
		this.partialTicks = partialTicks;
		this.resolution = resolution;
		this.type = type;
	}

	public ElementType getType() {
		return type;
	}

	@Cancelable
	public static class Pre extends RenderGameOverlayEvent {
		public Pre(float partialTicks, ScaledResolution resolution, ElementType type) {
			super(partialTicks, resolution, type);
		}
	}

	public static class Post extends RenderGameOverlayEvent {
		public Post(float partialTicks, ScaledResolution resolution, ElementType type) {
			super(partialTicks, resolution, type);
		}
	}
}

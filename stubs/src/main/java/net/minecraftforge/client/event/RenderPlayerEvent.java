// Stand-in for Minecraft Forge 1.12.2: events around drawing a player.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderPlayerEvent extends Event {
	private final EntityPlayer player;
	private final RenderPlayer renderer;
	/**
	 * Forge has getPartialRenderTick for this; the stub stores it without a getter.
	 */
	private final float partialRenderTick;

	public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer, float partialRenderTick) {
		this.player = player;
		this.renderer = renderer;
		this.partialRenderTick = partialRenderTick;
	}

	public EntityPlayer getEntityPlayer() {
		return player;
	}

	public RenderPlayer getRenderer() {
		return renderer;
	}

	public static class Specials extends RenderPlayerEvent {
		public Specials(EntityPlayer player, RenderPlayer renderer, float partialTicks) {
			super(player, renderer, partialTicks);
		}

		public static class Pre extends Specials {
			public Pre(EntityPlayer player, RenderPlayer renderer, float partialTicks) {
				super(player, renderer, partialTicks);
			}
		}
	}
}

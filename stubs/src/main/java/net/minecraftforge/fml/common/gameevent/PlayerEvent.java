// Stand-in for Minecraft Forge 1.12.2: the FML player events.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {
	public final EntityPlayer player;

	public PlayerEvent(EntityPlayer player) {
		this.player = player;
	}

	public static class PlayerRespawnEvent extends PlayerEvent {
		/**
		 * Forge's constructor also takes whether the End was conquered; this one doesn't.
		 */
		public PlayerRespawnEvent(EntityPlayer player) {
			super(player);
		}
	}

	public static class PlayerLoggedOutEvent extends PlayerEvent {
		public PlayerLoggedOutEvent(EntityPlayer player) {
			super(player);
		}
	}
}

// Stand-in for Minecraft Forge 1.12.2: posted on the terrain-generation bus for each map generator a terrain generator makes.
package net.minecraftforge.event.terraingen;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InitMapGenEvent extends Event {
	public enum EventType {
		CAVE, MINESHAFT, NETHER_BRIDGE, NETHER_CAVE, RAVINE, SCATTERED_FEATURE, STRONGHOLD, VILLAGE, OCEAN_MONUMENT, WOODLAND_MANSION, CUSTOM
	}

	private final EventType type;
	private Object newGen;

	public InitMapGenEvent(EventType type, Object original) {
		this.type = type;
		this.newGen = original;
	}

	public EventType getType() {
		return type;
	}

	public Object getNewGen() {
		return newGen;
	}

	public void setNewGen(Object newGen) {
		this.newGen = newGen;
	}
}

// Stand-in for Minecraft Forge 1.12.2: posted on a client for mods to name their item models.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}

// Stand-in for Minecraft Forge 1.12.2: how the game asks the mods whether a mob may spawn naturally.
package net.minecraftforge.event;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ForgeEventFactory {
	public static Event.Result canEntitySpawn(EntityLiving entity, World world, float x, float y, float z) {
		LivingSpawnEvent.CheckSpawn event = new LivingSpawnEvent.CheckSpawn(entity, world, x, y, z);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult();
	}
}

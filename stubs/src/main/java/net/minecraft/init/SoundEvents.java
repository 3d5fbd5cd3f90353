// Stand-in for Minecraft 1.12.2: the vanilla sounds the mod plays, registered under vanilla ids.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SoundEvents {
	public static final SoundEvent field_187566_ao = register("block.stone.step");
	public static final SoundEvent field_187730_dW = register("entity.zombie.break_door_wood");

	static {
		// Registered with no field, unlike Minecraft, which keeps a field for it.
		register("entity.llama.spit");
	}

	private static SoundEvent register(String name) {
		ResourceLocation id = new ResourceLocation(name);
		SoundEvent sound = new SoundEvent(id).setRegistryName(id);
		ForgeRegistries.SOUND_EVENTS.register(sound);
		return sound;
	}
}

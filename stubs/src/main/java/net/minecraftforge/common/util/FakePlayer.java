// Stand-in for Minecraft Forge 1.12.2: a player that machines act as; nothing it is told goes anywhere.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayerMP {
	public FakePlayer(WorldServer world, GameProfile name) {
		super(world.func_73046_m(), world, name, new PlayerInteractionManager(world));
	}

	@Override
	public void func_145747_a(ITextComponent component) {
	}
}

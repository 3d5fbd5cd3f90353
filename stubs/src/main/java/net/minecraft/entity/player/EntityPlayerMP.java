// Stand-in for Minecraft 1.12.2: a player on the server, with its connection and game mode. A message to it
// reaches the integrated client when that client plays as this player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
	public NetHandlerPlayServer field_71135_a;
	public final PlayerInteractionManager field_71134_c;
	public final MinecraftServer field_71133_b;

	public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractionManager interactionManager) {
		super(world, profile);
		this.field_71133_b = server;
		this.field_71134_c = interactionManager;
		interactionManager.field_73090_b = this;
		interactionManager.func_73076_a(interactionManager.func_73081_b());
		new NetHandlerPlayServer(this);
	}

	public WorldServer func_71121_q() {
		return (WorldServer) field_70170_p;
	}

	@Override
	public boolean func_175149_v() {
		return field_71134_c.func_73081_b() == GameType.SPECTATOR;
	}

	@Override
	public void func_145747_a(ITextComponent component) {
		super.func_145747_a(component);
		Minecraft mc = Minecraft.func_71410_x();
		if (mc != null && mc.isConnectedAs(this))
			mc.receiveChat(component);
	}
}

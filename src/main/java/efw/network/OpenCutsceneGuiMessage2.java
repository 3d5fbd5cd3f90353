/*
 * Carries no payload, since both serialization methods read and write nothing. Inside the runnable
 * given to func_152344_a, the handler passes a new CutsceneScreen2 to func_147108_a. It returns
 * null, so no reply is sent.
 */
package efw.network;

import efw.gui.CutsceneScreen2;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OpenCutsceneGuiMessage2 implements IMessage {
	public void fromBytes(ByteBuf buf) {

	}

	public void toBytes(ByteBuf buf) {

	}

	public static class Handler implements IMessageHandler<OpenCutsceneGuiMessage2, IMessage> {
		@Override
		public IMessage onMessage(OpenCutsceneGuiMessage2 message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(() -> Minecraft.func_71410_x().func_147108_a(new CutsceneScreen2()));
			return null;
		}
	}
}

// Stand-in for Minecraft Forge 1.12.2: handles a received message; a reply is sent back when it returns one.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
	REPLY onMessage(REQ message, MessageContext ctx);
}

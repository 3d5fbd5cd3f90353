// Stand-in for Minecraft Forge 1.12.2: a channel of messages by discriminator. Sending writes the message to a buffer,
// reads a fresh instance from it and hands it to the handler registered for the receiving side; the client is the
// one integrated client of this JVM, reached while it is connected.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	private final String channel;
	private final Map<Class<?>, Integer> discriminators = new HashMap<>();
	private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
	private final Map<String, IMessageHandler<IMessage, IMessage>> handlers = new HashMap<>();

	public SimpleNetworkWrapper(String channel) {
		this.channel = channel;
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator,
			Side side) {
		Class<?> known = types.get(discriminator);
		if (known != null && known != type)
			throw new IllegalArgumentException("Discriminator " + discriminator + " of channel " + channel + " is taken by " + known.getName());
		discriminators.put(type, discriminator);
		types.put(discriminator, type);
		try {
			java.lang.reflect.Constructor<?> c = handler.getDeclaredConstructor();
			c.setAccessible(true);
			handlers.put(discriminator + "/" + side, (IMessageHandler<IMessage, IMessage>) c.newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		if (Minecraft.func_71410_x() != null && Minecraft.func_71410_x().isConnectedAs(player))
			deliver(message, Side.CLIENT, null);
	}

	public void sendToAll(IMessage message) {
		if (Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71439_g != null)
			deliver(message, Side.CLIENT, null);
	}

	/**
	 * The dimension is ignored here, unlike Forge, which sends only to players in that dimension.
	 */
	public void sendToDimension(IMessage message, int dimension) {
		sendToAll(message);
	}

	public void sendToServer(IMessage message) {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc != null && mc.serverPlayer() != null)
			deliver(message, Side.SERVER, mc.serverPlayer().field_71135_a);
	}

	private void deliver(IMessage message, Side side, net.minecraft.network.NetHandlerPlayServer connection) {
		Integer discriminator = discriminators.get(message.getClass());
		if (discriminator == null)
			throw new IllegalArgumentException("Undefined message for channel " + channel + ": " + message.getClass().getName());
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);
		int received = buf.readByte();
		IMessageHandler<IMessage, IMessage> handler = handlers.get(received + "/" + side);
		if (handler == null)
			return;
		try {
			IMessage copy = types.get(received).getDeclaredConstructor().newInstance();
			copy.fromBytes(buf);
			// The handler runs at once on the sending thread; Forge runs it on a network thread.
			IMessage reply = handler.onMessage(copy, new MessageContext(side, connection));
			// Forge also sends a client handler's reply to the server; here only server replies go
			// on.
			if (reply != null && side == Side.SERVER)
				deliver(reply, Side.CLIENT, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			buf.release();
		}
	}
}

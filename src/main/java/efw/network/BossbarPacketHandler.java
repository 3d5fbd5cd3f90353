/*
 * Defines the efwmod network channel and one client-handled message that shows or hides the boss
 * bar overlay. register adds that message under discriminator 0 and must be called before any
 * packet is sent. On receipt the handler passes name and percent to ClientBossBarOverlay.show, or
 * calls hide when show is false.
 */
package efw.network;

import efw.client.ClientBossBarOverlay;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class BossbarPacketHandler {
    public static final SimpleNetworkWrapper INSTANCE = new SimpleNetworkWrapper("efwmod");

    public static void register() {
        INSTANCE.registerMessage(BossbarPacket.Handler.class, BossbarPacket.class, 0, Side.CLIENT);
    }

    public static class BossbarPacket implements IMessage {
        private boolean show;
        private float percent;
        private String name;

        /**
         * SimpleNetworkWrapper creates incoming messages through this empty constructor before
         * calling fromBytes.
         */
        public BossbarPacket() {}

        public BossbarPacket(boolean show, float percent, String name) {
            this.show = show;
            this.percent = percent;
            this.name = name;
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            // The layout mirrors toBytes: a boolean, then only when it is true a float, an int
            // byte count and that many UTF-8 bytes, so "Boss" takes 1 + 4 + 4 + 4 = 13 bytes. A
            // hide packet leaves percent at 0 and name null.
            show = buf.readBoolean();
            if (show) {
                percent = buf.readFloat();
                int len = buf.readInt();
                // A negative or oversize count throws here instead of allocating or reading past
                // the buffer.
                if (len < 0 || len > buf.readableBytes()) {
                    throw new IndexOutOfBoundsException("Invalid name length: " + len);
                }
                byte[] strBytes = new byte[len];
                buf.readBytes(strBytes);
                name = new String(strBytes, StandardCharsets.UTF_8);
            }
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeBoolean(show);
            if (show) {
                buf.writeFloat(percent);
                // name must be non-null whenever show is true.
                byte[] strBytes = name.getBytes(StandardCharsets.UTF_8);
                buf.writeInt(strBytes.length);
                buf.writeBytes(strBytes);
            }
        }

        public static class Handler implements IMessageHandler<BossbarPacket, IMessage> {
            @Override
            public IMessage onMessage(BossbarPacket message, MessageContext ctx) {
                Minecraft.func_71410_x().func_152344_a(() -> {
                    ClientBossBarOverlay overlay = ClientBossBarOverlay.getInstance();
                    if (message.show) {
                        overlay.show(message.name, message.percent);
                    } else {
                        overlay.hide();
                    }
                });
                return null;
            }
        }
    }
}

/*
 * Two sets of boolean flags kept as world saved data and mirrored between the server and its
 * clients. MapVariables lives in the storage reached through func_175693_T and is broadcast to
 * every client. WorldVariables lives in per-world storage and goes only to players in the same
 * dimension. Either side calls syncData after changing a flag; the message carries a type number
 * plus the object's whole NBT form. The receiving handler stores that object under the matching
 * name, and on the server it first relays the message onward.
 */
package efw;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class EfwModVariables {
	public static class MapVariables extends WorldSavedData {
		public static final String DATA_NAME = "efw_mapvars";
		public boolean monarch = false;
		public boolean vigilante = false;
		public boolean breakable = false;
		public boolean breakable2 = false;
		public boolean breakableboss = false;
		public boolean keycard = false;
		public boolean keyword = false;
		public boolean documentvar = false;
		public boolean crowbar = false;
		public boolean spawnclicker = false;
		public boolean despawnclicker = false;

		public MapVariables() {
			super(DATA_NAME);
		}

		/**
		 * Storage code builds instances by name through this constructor when it loads saved data.
		 */
		public MapVariables(String s) {
			super(s);
		}

		/**
		 * Each flag is read under a key equal to its field name; func_189551_b below must write
		 * exactly the same keys, or a flag resets after a reload.
		 */
		@Override
		public void func_76184_a(NBTTagCompound nbt) {
			monarch = nbt.func_74767_n("monarch");
			vigilante = nbt.func_74767_n("vigilante");
			breakable = nbt.func_74767_n("breakable");
			breakable2 = nbt.func_74767_n("breakable2");
			breakableboss = nbt.func_74767_n("breakableboss");
			keycard = nbt.func_74767_n("keycard");
			keyword = nbt.func_74767_n("keyword");
			documentvar = nbt.func_74767_n("documentvar");
			crowbar = nbt.func_74767_n("crowbar");
			spawnclicker = nbt.func_74767_n("spawnclicker");
			despawnclicker = nbt.func_74767_n("despawnclicker");
		}

		@Override
		public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
			nbt.func_74757_a("monarch", monarch);
			nbt.func_74757_a("vigilante", vigilante);
			nbt.func_74757_a("breakable", breakable);
			nbt.func_74757_a("breakable2", breakable2);
			nbt.func_74757_a("breakableboss", breakableboss);
			nbt.func_74757_a("keycard", keycard);
			nbt.func_74757_a("keyword", keyword);
			nbt.func_74757_a("documentvar", documentvar);
			nbt.func_74757_a("crowbar", crowbar);
			nbt.func_74757_a("spawnclicker", spawnclicker);
			nbt.func_74757_a("despawnclicker", despawnclicker);
			return nbt;
		}

		/**
		 * Call after changing any flag. The whole object is sent, not just the changed field.
		 */
		public void syncData(World world) {
			this.func_76185_a();
			// A copy from the side where field_72995_K is true goes to the server, whose handler
			// relays it; otherwise it goes straight to every client.
			if (world.field_72995_K) {
				EfwMod.PACKET_HANDLER.sendToServer(new WorldSavedDataSyncMessage(0, this));
			} else {
				EfwMod.PACKET_HANDLER.sendToAll(new WorldSavedDataSyncMessage(0, this));
			}
		}

		/**
		 * Returns the stored instance. On first use it creates an empty one and stores it under
		 * DATA_NAME, so later lookups find that object instead of null.
		 */
		public static MapVariables get(World world) {
			MapVariables instance = (MapVariables) world.func_175693_T().func_75742_a(MapVariables.class, DATA_NAME);
			if (instance == null) {
				instance = new MapVariables();
				world.func_175693_T().func_75745_a(DATA_NAME, instance);
			}
			return instance;
		}
	}

	public static class WorldVariables extends WorldSavedData {
		public static final String DATA_NAME = "efw_worldvars";
		public boolean labspawned = false;
		public boolean questcompleted = false;

		public WorldVariables() {
			super(DATA_NAME);
		}

		public WorldVariables(String s) {
			super(s);
		}

		@Override
		public void func_76184_a(NBTTagCompound nbt) {
			labspawned = nbt.func_74767_n("labspawned");
			questcompleted = nbt.func_74767_n("questcompleted");
		}

		@Override
		public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
			nbt.func_74757_a("labspawned", labspawned);
			nbt.func_74757_a("questcompleted", questcompleted);
			return nbt;
		}

		public void syncData(World world) {
			this.func_76185_a();
			if (world.field_72995_K) {
				EfwMod.PACKET_HANDLER.sendToServer(new WorldSavedDataSyncMessage(1, this));
			} else {
				// sendToDimension limits the copy to players in this world's dimension, matching
				// the per-world storage.
				EfwMod.PACKET_HANDLER.sendToDimension(new WorldSavedDataSyncMessage(1, this), world.field_73011_w.getDimension());
			}
		}

		/**
		 * Same lookup pattern as MapVariables.get, but against per-world storage, so each
		 * dimension keeps its own pair of flags.
		 */
		public static WorldVariables get(World world) {
			WorldVariables instance = (WorldVariables) world.getPerWorldStorage().func_75742_a(WorldVariables.class, DATA_NAME);
			if (instance == null) {
				instance = new WorldVariables();
				world.getPerWorldStorage().func_75745_a(DATA_NAME, instance);
			}
			return instance;
		}
	}

	public static class WorldSavedDataSyncMessageHandler implements IMessageHandler<WorldSavedDataSyncMessage, IMessage> {
		@Override
		public IMessage onMessage(WorldSavedDataSyncMessage message, MessageContext context) {
			// The handler does not touch the world itself. It passes the work as a task to
			// func_152344_a, and the task runs against the world reached from the server handler
			// or from the client's player.
			if (context.side == Side.SERVER)
				context.getServerHandler().field_147369_b.func_71121_q()
						.func_152344_a(() -> syncData(message, context, context.getServerHandler().field_147369_b.field_70170_p));
			else
				Minecraft.func_71410_x().func_152344_a(() -> syncData(message, context, Minecraft.func_71410_x().field_71439_g.field_70170_p));
			// No reply message is sent.
			return null;
		}

		private void syncData(WorldSavedDataSyncMessage message, MessageContext context, World world) {
			if (context.side == Side.SERVER) {
				// The server relays what it received with the same split as syncData: type 0 goes
				// to every client, any other type goes only to the dimension of the sender's
				// world.
				message.data.func_76185_a();
				if (message.type == 0)
					EfwMod.PACKET_HANDLER.sendToAll(message);
				else
					EfwMod.PACKET_HANDLER.sendToDimension(message, world.field_73011_w.getDimension());
			}
			// On both sides the received object is stored under the matching name. Type 0 counts
			// as map data and any other value as world data, matching fromBytes.
			if (message.type == 0) {
				world.func_175693_T().func_75745_a(MapVariables.DATA_NAME, message.data);
			} else {
				world.getPerWorldStorage().func_75745_a(WorldVariables.DATA_NAME, message.data);
			}
		}
	}

	public static class WorldSavedDataSyncMessage implements IMessage {
		/**
		 * 0 selects MapVariables; any other value selects WorldVariables.
		 */
		public int type;
		public WorldSavedData data;

		/**
		 * The network layer needs this to create an empty message before it calls fromBytes.
		 */
		public WorldSavedDataSyncMessage() {
		}

		public WorldSavedDataSyncMessage(int type, WorldSavedData data) {
			this.type = type;
			this.data = data;
		}

		@Override
		public void toBytes(ByteBuf buf) {
			// The int type is written before the tag; fromBytes reads them in that same order and
			// uses the type to choose which class to fill.
			buf.writeInt(this.type);
			ByteBufUtils.writeTag(buf, this.data.func_189551_b(new NBTTagCompound()));
		}

		@Override
		public void fromBytes(ByteBuf buf) {
			this.type = buf.readInt();
			// Example: a type of 1, or any other non-zero value, produces a WorldVariables filled
			// from the tag.
			if (this.type == 0)
				this.data = new MapVariables();
			else
				this.data = new WorldVariables();
			this.data.func_76184_a(ByteBufUtils.readTag(buf));
		}
	}
}

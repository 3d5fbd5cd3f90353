// Stand-in for Minecraft 1.12.2: a named-binary-tag value, with the binary form used on disk and on the network.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	abstract void write(DataOutput out) throws IOException;

	static NBTBase read(byte id, DataInput in, int depth) throws IOException {
		if (depth > 512)
			throw new IOException("NBT tree too deep");
		switch (id) {
			case 9:
				NBTTagList list = new NBTTagList();
				byte type = in.readByte();
				int n = in.readInt();
				for (int i = 0; i < n; i++)
					list.func_74742_a(read(type, in, depth + 1));
				return list;
			case 10:
				NBTTagCompound c = new NBTTagCompound();
				for (byte t; (t = in.readByte()) != 0;) {
					String key = in.readUTF();
					c.func_74782_a(key, read(t, in, depth + 1));
				}
				return c;
			default:
				// Id 12 (long array) throws here, though 1.12.2 reads it, and no read-size limit
				// is kept.
				return NBTPrimitive.read(id, in);
		}
	}
}

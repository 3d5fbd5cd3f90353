// Stand-in for Minecraft 1.12.2: reads and writes a root compound, gzipped as structure files are or plain as on the network.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class CompressedStreamTools {
	public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
		try (DataInputStream data = new DataInputStream(new GZIPInputStream(in))) {
			return func_74794_a(data);
		}
	}

	public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
		byte id = in.readByte();
		if (id != 10)
			throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (NBTTagCompound) NBTBase.read(id, in, 0);
	}

	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		tag.write(out);
	}
}

// Stand-in for Minecraft 1.12.2: the leaf tags (byte, short, int, long, float, double, byte and int arrays, string) in one class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * All leaf types share this one class here, so number() gives 0 for strings and arrays; 1.12.2 has
 * a class per type, and only the numeric ones extend NBTPrimitive.
 */
class NBTPrimitive extends NBTBase {
	final byte id;
	final Object value;

	NBTPrimitive(byte id, Object value) {
		this.id = id;
		this.value = value;
	}

	@Override
	public byte func_74732_a() {
		return id;
	}

	@Override
	public NBTBase func_74737_b() {
		Object v = value instanceof byte[] ? ((byte[]) value).clone() : value instanceof int[] ? ((int[]) value).clone() : value;
		return new NBTPrimitive(id, v);
	}

	Number number() {
		return value instanceof Number ? (Number) value : 0;
	}

	@Override
	void write(DataOutput out) throws IOException {
		switch (id) {
			case 1: out.writeByte((Byte) value); break;
			case 2: out.writeShort((Short) value); break;
			case 3: out.writeInt((Integer) value); break;
			case 4: out.writeLong((Long) value); break;
			case 5: out.writeFloat((Float) value); break;
			case 6: out.writeDouble((Double) value); break;
			case 7: out.writeInt(((byte[]) value).length); out.write((byte[]) value); break;
			case 8: out.writeUTF((String) value); break;
			case 11:
				out.writeInt(((int[]) value).length);
				for (int i : (int[]) value)
					out.writeInt(i);
				break;
			default: throw new IOException("Unknown tag " + id);
		}
	}

	static NBTPrimitive read(byte id, DataInput in) throws IOException {
		switch (id) {
			case 1: return new NBTPrimitive(id, in.readByte());
			case 2: return new NBTPrimitive(id, in.readShort());
			case 3: return new NBTPrimitive(id, in.readInt());
			case 4: return new NBTPrimitive(id, in.readLong());
			case 5: return new NBTPrimitive(id, in.readFloat());
			case 6: return new NBTPrimitive(id, in.readDouble());
			case 7: byte[] b = new byte[in.readInt()]; in.readFully(b); return new NBTPrimitive(id, b);
			case 8: return new NBTPrimitive(id, in.readUTF());
			case 11:
				int[] a = new int[in.readInt()];
				for (int i = 0; i < a.length; i++)
					a[i] = in.readInt();
				return new NBTPrimitive(id, a);
			default: throw new IOException("Unknown tag " + id);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && Arrays.deepEquals(new Object[] {value}, new Object[] {((NBTPrimitive) o).value});
	}

	@Override
	public int hashCode() {
		return Arrays.deepHashCode(new Object[] {value});
	}
}

// Stand-in for Minecraft 1.12.2: a tag of named tags; reading a missing key gives 0, false, "" or a new empty compound or list.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
	/**
	 * Keys keep their insertion order here, so the written output follows that order; 1.12.2 keeps
	 * them in a HashMap, whose order is unspecified.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<>();

	@Override
	public byte func_74732_a() {
		return 10;
	}

	public void func_74782_a(String key, NBTBase value) {
		tags.put(key, value);
	}

	public NBTBase func_74781_a(String key) {
		return tags.get(key);
	}

	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	public void func_82580_o(String key) {
		tags.remove(key);
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, new NBTPrimitive((byte) 1, (byte) (value ? 1 : 0)));
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, new NBTPrimitive((byte) 3, value));
	}

	public void func_74776_a(String key, float value) {
		tags.put(key, new NBTPrimitive((byte) 5, value));
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, new NBTPrimitive((byte) 8, value));
	}

	private Number number(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).number() : 0;
	}

	public boolean func_74767_n(String key) {
		return number(key).byteValue() != 0;
	}

	public int func_74762_e(String key) {
		return number(key).intValue();
	}

	public float func_74760_g(String key) {
		return number(key).floatValue();
	}

	public String func_74779_i(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTPrimitive && ((NBTPrimitive) tag).id == 8 ? (String) ((NBTPrimitive) tag).value : "";
	}

	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type) {
		NBTBase tag = tags.get(key);
		if (tag instanceof NBTTagList && (((NBTTagList) tag).func_74745_c() == 0 || ((NBTTagList) tag).func_150303_d() == type))
			return (NBTTagList) tag;
		return new NBTTagList();
	}

	@Override
	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		tags.forEach((k, v) -> copy.tags.put(k, v.func_74737_b()));
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound) o).tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}
}

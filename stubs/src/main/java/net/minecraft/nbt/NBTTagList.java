// Stand-in for Minecraft 1.12.2: a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> list = new ArrayList<>();

	@Override
	public byte func_74732_a() {
		return 9;
	}

	public void func_74742_a(NBTBase tag) {
		// Added unchecked; 1.12.2 drops, with a warning, a tag unlike the list's type.
		list.add(tag);
	}

	public int func_74745_c() {
		return list.size();
	}

	public int func_150303_d() {
		return list.isEmpty() ? 0 : list.get(0).func_74732_a();
	}

	public NBTTagCompound func_150305_b(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof NBTTagCompound ? (NBTTagCompound) list.get(i) : new NBTTagCompound();
	}

	/**
	 * 1.12.2 gives 0 here for tags that are not int tags.
	 */
	public int func_186858_c(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof NBTPrimitive ? ((NBTPrimitive) list.get(i)).number().intValue() : 0;
	}

	@Override
	public NBTTagList func_74737_b() {
		NBTTagList copy = new NBTTagList();
		list.forEach(t -> copy.list.add(t.func_74737_b()));
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeByte(func_150303_d());
		out.writeInt(list.size());
		for (NBTBase t : list)
			t.write(out);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagList && list.equals(((NBTTagList) o).list);
	}

	@Override
	public int hashCode() {
		return list.hashCode();
	}
}

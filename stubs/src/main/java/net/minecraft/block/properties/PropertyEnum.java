// Stand-in for Minecraft 1.12.2: a property over some values of an enum.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PropertyEnum<T extends Enum<T>> extends PropertyHelper<T> {
	private final List<T> allowed;

	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed) {
		super(name, valueClass);
		// Value names go unchecked, while Minecraft throws when two values share one.
		this.allowed = new ArrayList<>(allowed);
	}

	public static <T extends Enum<T>> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
		return new PropertyEnum<>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	@Override
	public Collection<T> func_177700_c() {
		return allowed;
	}
}

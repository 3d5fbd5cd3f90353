// Stand-in for Minecraft 1.12.2: an entity's synced values; a key must be registered before it is read or set,
// and setting an equal value changes nothing.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.Entity;

public class EntityDataManager {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final Map<Integer, Object> values = new HashMap<>();

	public EntityDataManager(Entity entity) {
	}

	/**
	 * One global counter here; 1.12.2 numbers keys per entity class.
	 */
	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
		return new DataParameter<>(NEXT_ID.getAndIncrement(), serializer);
	}

	public <T> void func_187214_a(DataParameter<T> key, T value) {
		if (values.containsKey(key.func_187155_a()))
			throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
		values.put(key.func_187155_a(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) {
		if (!values.containsKey(key.func_187155_a()))
			throw new IllegalArgumentException("Unregistered data parameter " + key.func_187155_a());
		return (T) values.get(key.func_187155_a());
	}

	public <T> void func_187227_b(DataParameter<T> key, T value) {
		Object old = func_187225_a(key);
		// The entity is not notified of the change here, unlike 1.12.2.
		if (!Objects.equals(old, value))
			values.put(key.func_187155_a(), value);
	}
}

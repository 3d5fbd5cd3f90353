// Stand-in for Minecraft 1.12.2: a registry of values by key, in registration order.
package net.minecraft.util.registry;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced<K, V> implements Iterable<V> {
	protected final Map<K, V> byKey = new LinkedHashMap<>();
	protected final Map<V, K> byValue = new IdentityHashMap<>();

	/**
	 * Accepts null keys and values; Minecraft's registry rejects them.
	 */
	public void func_82595_a(K key, V value) {
		V old = byKey.put(key, value);
		if (old != null)
			byValue.remove(old);
		byValue.put(value, key);
	}

	public V func_82594_a(K key) {
		return byKey.get(key);
	}

	public K func_177774_c(V value) {
		return byValue.get(value);
	}

	@Override
	public Iterator<V> iterator() {
		return byKey.values().iterator();
	}
}

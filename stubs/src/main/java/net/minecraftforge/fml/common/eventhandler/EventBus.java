// Stand-in for Minecraft Forge 1.12.2: calls the handlers of a posted event by priority, then registration order;
// a class registers its static handlers, an object its instance handlers; a cancelled event skips handlers without receiveCanceled.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
	private static final class Listener {
		final Object owner;
		final Method method;
		final Type generic;
		final SubscribeEvent info;
		final int order;

		Listener(Object owner, Method method, int order) {
			this.owner = owner;
			this.method = method;
			this.info = method.getAnnotation(SubscribeEvent.class);
			Type param = method.getGenericParameterTypes()[0];
			this.generic = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
			this.order = order;
		}
	}

	private final List<Listener> listeners = new ArrayList<>();
	private int order;

	/**
	 * A target registered twice gets its handlers added twice here, unlike Forge, which ignores a
	 * target already registered.
	 */
	public synchronized void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1
						|| !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
					continue;
				m.setAccessible(true);
				listeners.add(new Listener(isClass ? null : target, m, order++));
			}
		}
	}

	public synchronized void unregister(Object target) {
		listeners.removeIf(l -> l.owner == target || (target instanceof Class && l.owner == null && l.method.getDeclaringClass() == target));
	}

	public boolean post(Event event) {
		List<Listener> matching = new ArrayList<>();
		synchronized (this) {
			for (Listener l : listeners) {
				if (!l.method.getParameterTypes()[0].isInstance(event))
					continue;
				if (event instanceof GenericEvent && l.generic != null && !l.generic.equals(((GenericEvent<?>) event).getGenericType()))
					continue;
				matching.add(l);
			}
		}
		matching.sort(Comparator.<Listener>comparingInt(l -> l.info.priority().ordinal()).thenComparingInt(l -> l.order));
		for (Listener l : matching) {
			if (event.isCanceled() && !l.info.receiveCanceled())
				continue;
			try {
				l.method.invoke(l.owner, event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException)
					throw (RuntimeException) e.getCause();
				if (e.getCause() instanceof Error)
					throw (Error) e.getCause();
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}

// Stand-in for Minecraft Forge 1.12.2's mod loader. It scans the class folders of the class path (as FML scans the
// mods folder) for @Mod classes and builds the annotation table of the folders holding them; it builds each mod,
// fills its @Mod.Instance field, registers its @Mod.EventBusSubscriber classes, and runs preInit, the registry
// events (blocks, items, entities, sounds, each followed by the @ObjectHolder fields), the model event on a client,
// init and postInit; server starting comes when a server starts.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Unlike Forge, mods are neither sorted by their dependencies nor given containers here; they run
 * in the unspecified order of an identity map.
 */
public class Loader {
	private static final Loader INSTANCE = new Loader();
	private static final byte[] MOD_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
	private final Map<Object, String> mods = new IdentityHashMap<>();
	private final ASMDataTable table = new ASMDataTable();
	private final List<Field> holders = new ArrayList<>();
	private String activeModId;
	private boolean loaded;

	public static Loader instance() {
		return INSTANCE;
	}

	public String activeModId() {
		return activeModId == null ? "minecraft" : activeModId;
	}

	public String modIdOf(Object mod) {
		String id = mods.get(mod);
		if (id == null)
			throw new IllegalArgumentException("Not a mod instance: " + mod);
		return id;
	}

	public Set<Object> getModInstances() {
		return mods.keySet();
	}

	public synchronized void loadMods(Side side) {
		if (loaded)
			return;
		loaded = true;
		FMLCommonHandler.instance().setSide(side);
		Bootstrap.func_151354_b();
		try {
			for (Path root : classRoots())
				scan(root);
			for (ASMDataTable.ASMData data : table.getAll(Mod.class.getName()))
				construct(Class.forName(data.getClassName()));
			// Subscribers are registered on every side, with the sides in EventBusSubscriber
			// ignored, while Forge skips a class whose sides exclude the running one.
			for (ASMDataTable.ASMData data : table.getAll(Mod.EventBusSubscriber.class.getName()))
				MinecraftForge.EVENT_BUS.register(Class.forName(data.getClassName()));
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Loading the mods failed", e);
		}
		lifecycle(new FMLPreInitializationEvent(table));
		// All four registry events run with one mod's id active, the first in the map. Forge also
		// posts register events for potions and biomes, so holders of those types are never filled
		// here.
		inMods(() -> {
			register(ForgeRegistries.BLOCKS);
			register(ForgeRegistries.ITEMS);
			register(ForgeRegistries.ENTITIES);
			register(ForgeRegistries.SOUND_EVENTS);
			if (side.isClient())
				MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		});
		lifecycle(new FMLInitializationEvent());
		lifecycle(new FMLPostInitializationEvent());
	}

	public void serverStarting(MinecraftServer server) {
		lifecycle(new FMLServerStartingEvent(server));
	}

	private static List<Path> classRoots() {
		Set<String> entries = new LinkedHashSet<>();
		for (String prop : new String[] {"java.class.path", "surefire.test.class.path"})
			if (System.getProperty(prop) != null)
				for (String e : System.getProperty(prop).split(File.pathSeparator))
					entries.add(e);
		List<Path> roots = new ArrayList<>();
		for (String e : entries)
			if (!e.isEmpty() && new File(e).isDirectory())
				roots.add(new File(e).toPath());
		return roots;
	}

	private void scan(Path root) throws IOException, ReflectiveOperationException {
		List<Path> classes;
		try (Stream<Path> files = Files.walk(root)) {
			classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
		}
		boolean modRoot = false;
		for (Path p : classes)
			if (contains(Files.readAllBytes(p), MOD_DESCRIPTOR))
				modRoot = true;
		if (!modRoot)
			return;
		for (Path p : classes) {
			String name = root.relativize(p).toString().replace(File.separatorChar, '.');
			Class<?> cls = Class.forName(name.substring(0, name.length() - ".class".length()), false, Loader.class.getClassLoader());
			for (Annotation a : cls.getDeclaredAnnotations())
				table.addASMData(a.annotationType().getName(), cls.getName());
			// Only fields carrying their own annotation are taken; Forge also applies a
			// class-level ObjectHolder to every public static final field of that class.
			for (Field f : cls.getDeclaredFields())
				if (f.isAnnotationPresent(GameRegistry.ObjectHolder.class) && Modifier.isStatic(f.getModifiers()))
					holders.add(f);
		}
	}

	private static boolean contains(byte[] data, byte[] pattern) {
		outer: for (int i = 0; i + pattern.length <= data.length; i++) {
			for (int j = 0; j < pattern.length; j++)
				if (data[i + j] != pattern[j])
					continue outer;
			return true;
		}
		return false;
	}

	private void construct(Class<?> cls) throws ReflectiveOperationException {
		Object mod = cls.getDeclaredConstructor().newInstance();
		String id = cls.getAnnotation(Mod.class).modid();
		mods.put(mod, id);
		for (Field f : cls.getDeclaredFields())
			if (f.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				f.set(null, mod);
			}
	}

	private void inMods(Runnable action) {
		for (String id : mods.values()) {
			activeModId = id;
			break;
		}
		try {
			action.run();
		} finally {
			activeModId = null;
		}
	}

	private void lifecycle(Object event) {
		for (Map.Entry<Object, String> mod : mods.entrySet()) {
			activeModId = mod.getValue();
			try {
				for (Method m : mod.getKey().getClass().getMethods())
					if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event))
						m.invoke(mod.getKey(), event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("The mod " + mod.getValue() + " failed in " + event.getClass().getSimpleName(), e.getCause() == null ? e : e.getCause());
			} finally {
				activeModId = null;
			}
		}
	}

	private <T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> void register(IForgeRegistry<T> registry) {
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(registry));
		for (Field f : holders) {
			IForgeRegistry<?> target = registryFor(f.getType());
			ResourceLocation id = new ResourceLocation(f.getAnnotation(GameRegistry.ObjectHolder.class).value());
			if (target == registry && registry.containsKey(id))
				setStatic(f, registry.getValue(id));
		}
	}

	private static IForgeRegistry<?> registryFor(Class<?> type) {
		if (Block.class.isAssignableFrom(type))
			return ForgeRegistries.BLOCKS;
		if (Item.class.isAssignableFrom(type))
			return ForgeRegistries.ITEMS;
		if (EntityEntry.class.isAssignableFrom(type))
			return ForgeRegistries.ENTITIES;
		if (SoundEvent.class.isAssignableFrom(type))
			return ForgeRegistries.SOUND_EVENTS;
		if (Biome.class.isAssignableFrom(type))
			return ForgeRegistries.BIOMES;
		return Potion.class.isAssignableFrom(type) ? ForgeRegistries.POTIONS : null;
	}

	/** Writes a static final field as Forge does, past its final modifier. */
	private static void setStatic(Field f, Object value) {
		try {
			Class.forName(f.getDeclaringClass().getName(), true, f.getDeclaringClass().getClassLoader());
			Field uf = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
			uf.setAccessible(true);
			Object unsafe = uf.get(null);
			Class<?> u = unsafe.getClass();
			Object base = u.getMethod("staticFieldBase", Field.class).invoke(unsafe, f);
			long offset = (Long) u.getMethod("staticFieldOffset", Field.class).invoke(unsafe, f);
			u.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot fill object holder " + f, e);
		}
	}
}

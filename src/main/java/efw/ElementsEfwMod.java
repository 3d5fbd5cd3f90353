/*
 * Finds every class tagged with ModElement.Tag, builds and sorts those elements, and collects the
 * block, item and entity suppliers they add in initElements, for EfwMod to register later. It also
 * passes each generated chunk to every element, maps GUI ids to client windows and hands out
 * network message ids. The sounds are a fixed list of names under the efw domain; they are built
 * in the constructor and registered when the sound registry event fires.
 */
package efw;

import efw.gui.GuiPainting1Gui;
import efw.gui.GuiPainting2Gui;
import efw.gui.GuiPainting3Gui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.relauncher.Side;

public class ElementsEfwMod implements IWorldGenerator, IGuiHandler {
	/**
	 * Sorted by sortid in preInit; EfwMod walks this list for every lifecycle call.
	 */
	public final List<ModElement> elements = new ArrayList<>();
	/**
	 * Holds suppliers rather than objects, so nothing is built until the registry event; the lists
	 * are filled by each element's initElements.
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityEntry>> entities = new ArrayList<>();
	/**
	 * Static, so every instance writes into the same map. Each key also becomes that sound's
	 * registry name.
	 */
	public static Map<ResourceLocation, net.minecraft.util.SoundEvent> sounds = new HashMap<>();

	public ElementsEfwMod() {
		// Each name becomes efw:<name>, used both as the map key and as the sound's location; a
		// repeated name would just overwrite its entry.
		for (String sound : new String[] {"adoor", "alarm", "clickerambient", "clickerhurt", "cmplug", "defeat", "hunter", "hunter_death", "hunter_hurt",
				"monarchend", "monarchost", "monarchost2", "mutantarmor", "nberror", "pinbeep", "ping", "safeopening", "screamersound", "terminal",
				"vigilanteend", "vigilanteost", "vigilanteost2", "zombie_ambient", "zombie_death", "zombie_hurt"})
			sounds.put(new ResourceLocation("efw", sound), new net.minecraft.util.SoundEvent(new ResourceLocation("efw", sound)));
	}

	public void preInit(FMLPreInitializationEvent event) {
		// The try covers the whole loop, so an exception from any class ends the scan. Elements
		// added before it stay in the list and are still sorted and initialised.
		try {
			for (ASMDataTable.ASMData annotationData : event.getAsmData().getAll(ModElement.Tag.class.getName())) {
				Class<?> clazz = Class.forName(annotationData.getClassName());
				// Only direct subclasses of ModElement with a constructor taking ElementsEfwMod
				// are built; any other tagged class is skipped.
				if (clazz.getSuperclass() == ElementsEfwMod.ModElement.class)
					elements.add((ElementsEfwMod.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sorting before initElements makes supplier order, and therefore registration order,
		// follow sortid: the antenna block at 150 comes before the body at 151 and the head at
		// 153.
		Collections.sort(elements);
		elements.forEach(ElementsEfwMod.ModElement::initElements);
		// Registered for both sides under one id, because the same message travels from client to
		// server and then back out to clients.
		this.addNetworkMessage(EfwModVariables.WorldSavedDataSyncMessageHandler.class, EfwModVariables.WorldSavedDataSyncMessage.class, Side.SERVER,
				Side.CLIENT);
	}

	public void registerSounds(RegistryEvent.Register<net.minecraft.util.SoundEvent> event) {
		for (Map.Entry<ResourceLocation, net.minecraft.util.SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator cg, IChunkProvider cp) {
		// Every element sees every chunk, along with the dimension id read through field_73011_w.
		elements.forEach(element -> element.generateWorld(random, chunkX, chunkZ, world, world.field_73011_w.getDimension(), cg, cp));
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// No server-side container exists for any id.
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// Any of the three painting ids opens the same GuiWindow class, which receives the id;
		// every other id returns null.
		if (id == GuiPainting1Gui.GUIID || id == GuiPainting2Gui.GUIID || id == GuiPainting3Gui.GUIID)
			return new GuiPainting1Gui.GuiWindow(id);
		return null;
	}

	/**
	 * Starts at 0 and grows by one for each message class registered through addNetworkMessage.
	 */
	private int messageID = 0;

	public <T extends IMessage, V extends IMessage> void addNetworkMessage(Class<? extends IMessageHandler<T, V>> handler, Class<T> messageClass,
			Side... sides) {
		for (Side side : sides)
			EfwMod.PACKET_HANDLER.registerMessage(handler, messageClass, messageID, side);
		// Incremented once per call, not once per side, so every side listed shares one id. For
		// example, if the first call lists SERVER and CLIENT, both are registered as 0 and the
		// counter becomes 1.
		messageID++;
	}

	/**
	 * Base class for discovered elements. Each hook does nothing unless overridden, and sortid
	 * sets the order elements are processed in.
	 */
	public abstract static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final ElementsEfwMod elements;
		protected final int sortid;

		public ModElement(ElementsEfwMod elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLInitializationEvent event) {
		}

		public void preInit(FMLPreInitializationEvent event) {
		}

		public void generateWorld(Random random, int chunkX, int chunkZ, World world, int dimID, IChunkGenerator cg, IChunkProvider cp) {
		}

		public void serverLoad(FMLServerStartingEvent event) {
		}

		public void registerModels(ModelRegistryEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Sorts in ascending sortid order: 150 compared with 151 gives -1, so the lower id
			// comes first.
			return this.sortid - other.sortid;
		}
	}
}

/*
 * Entry point that wires the mod's parts into Forge's load stages. preInit registers this object
 * for registry events, has ElementsEfwMod discover and set up its elements, then registers network
 * messages and, on the client, renderers; init and serverLoad pass each stage on to every element.
 * The registry handlers below turn the suppliers the elements collected into real blocks, items
 * and entities. Those lists must therefore be filled during preInit, before Forge fires the
 * registry events.
 */
package efw;

import efw.client.ModEntityRendering;
import efw.item.WeaponThirdPerson;
import efw.network.BossbarPacketHandler;
import efw.network.OpenCutsceneGuiMessage;
import efw.network.OpenCutsceneGuiMessage2;
import efw.registry.ModEntities;
import efw.util.ChunkLocatorChunkLoader;
import efw.util.MusicSilencer;
import efw.util.WorldGenEventHandler;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = EfwMod.MODID, version = EfwMod.VERSION)
public class EfwMod {
	public static final String MODID = "efw";
	public static final String VERSION = "1.0";
	/**
	 * Channel named efw:a. ElementsEfwMod.addNetworkMessage hands out the message ids on it,
	 * including the one for the saved-data sync message.
	 */
	public static final SimpleNetworkWrapper PACKET_HANDLER = NetworkRegistry.INSTANCE.newSimpleChannel("efw:a");
	@Mod.Instance(MODID)
	public static EfwMod instance;
	/**
	 * Single shared container for the discovered elements and their suppliers; it is also passed
	 * to Forge as the GUI handler and as the world generator.
	 */
	public ElementsEfwMod elements = new ElementsEfwMod();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Without this the @SubscribeEvent methods below would never receive the registry and
		// model events.
		MinecraftForge.EVENT_BUS.register(this);
		NetworkRegistry.INSTANCE.registerGuiHandler(this, elements);
		// Discovery, sorting and initElements all happen inside this call, so the next line
		// already sees the full element list in sortid order.
		elements.preInit(event);
		elements.elements.forEach(element -> element.preInit(event));
		// Called before the two registerMessage calls that use BossbarPacketHandler.INSTANCE; the
		// cutscene messages take ids 1 and 2 there and are handled on the client only.
		BossbarPacketHandler.register();
		BossbarPacketHandler.INSTANCE.registerMessage(OpenCutsceneGuiMessage.Handler.class, OpenCutsceneGuiMessage.class, 1, Side.CLIENT);
		BossbarPacketHandler.INSTANCE.registerMessage(OpenCutsceneGuiMessage2.Handler.class, OpenCutsceneGuiMessage2.class, 2, Side.CLIENT);
		MinecraftForge.TERRAIN_GEN_BUS.register(WorldGenEventHandler.class);
		// Renderers and the third-person weapon handler are client-only, so the physical side
		// decides whether they are set up.
		if (event.getSide().isClient()) {
			ModEntityRendering.registerRenderers();
			MinecraftForge.EVENT_BUS.register(new WeaponThirdPerson());
		}
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		elements.elements.forEach(element -> element.init(event));
		// Forge hands this mod's forced-chunk tickets to ChunkLocatorChunkLoader when a world
		// loads.
		ForgeChunkManager.setForcedChunkLoadingCallback(instance, new ChunkLocatorChunkLoader());
		MinecraftForge.EVENT_BUS.register(new MusicSilencer());
		// Forge calls elements.generate once per generated chunk; 5 is the weight given with this
		// registration.
		GameRegistry.registerWorldGenerator(elements, 5);
	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
		elements.elements.forEach(element -> element.serverLoad(event));
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		// Each supplier is called only now, when the block registry is ready. List order follows
		// sortid, so it also sets registration order.
		event.getRegistry().registerAll(elements.blocks.stream().map(Supplier::get).toArray(Block[]::new));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Item suppliers read their block's holder field, which Forge fills only after blocks are
		// registered, so this handler depends on registerBlocks having run first.
		event.getRegistry().registerAll(elements.items.stream().map(Supplier::get).toArray(Item[]::new));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityEntry> event) {
		event.getRegistry().registerAll(elements.entities.stream().map(Supplier::get).toArray(EntityEntry[]::new));
		// Entries supplied by elements are registered first; ModEntities then registers its own
		// entities.
		ModEntities.registerEntities();
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<net.minecraft.util.SoundEvent> event) {
		elements.registerSounds(event);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Client-only; each element binds its item models here.
		elements.elements.forEach(element -> element.registerModels(event));
	}
}

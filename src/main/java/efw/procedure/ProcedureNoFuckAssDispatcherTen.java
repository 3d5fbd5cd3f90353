/*
 * Filters entities as they join a world, on the server only, by handling EntityJoinWorldEvent. A
 * dispatcher entity is always refused, and a seizer is refused unless the block directly beneath
 * it is grass. The handler is registered on the Forge event bus during preInit.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@ElementsEfwMod.ModElement.Tag
public class ProcedureNoFuckAssDispatcherTen extends ElementsEfwMod.ModElement {
	
	/**
	 * Entity types are matched by registry key rather than by class, so these must equal the IDs
	 * the entities are registered under.
	 */
	private static final ResourceLocation DISPATCHER_ID = new ResourceLocation("srparasites", "dispatcherten");
	private static final ResourceLocation SEIZER_ID = new ResourceLocation("srparasites", "seizer");
	private static final ResourceLocation GRASS_ID = new ResourceLocation("minecraft", "grass");
	
	public ProcedureNoFuckAssDispatcherTen(ElementsEfwMod instance) {
		super(instance, 400);
	}
	
	@SubscribeEvent
	public void onEntitySpawned(EntityJoinWorldEvent event) {
		World world = event.getWorld();
		// Client-side joins pass through untouched; cancelling is decided on the server.
		if (world.field_72995_K) return;
		
		Entity entity = event.getEntity();
		ResourceLocation key = EntityList.func_191306_a(entity.getClass());
		
		// Entity classes with no registry entry have no key and are never filtered.
		if (key == null) return;
		
		if (key.equals(DISPATCHER_ID)) {
			event.setCanceled(true);
		}
		else if (key.equals(SEIZER_ID)) {
			// Seizers may only join the world when standing on grass
			BlockPos posBelow = new BlockPos(
					entity.field_70165_t,
					entity.field_70163_u - 1.0,
					entity.field_70161_v
			);
			
			// BlockPos floors each coordinate, so a seizer at y = 64.0 or y = 64.5 is checked
			// against the block at y = 63.
			Block blockBelow = world.func_180495_p(posBelow).func_177230_c();
			
			ResourceLocation blockKey = blockBelow.getRegistryName();
			
			// A block with no registry name counts as not grass, and the join is cancelled.
			if (blockKey == null || !blockKey.equals(GRASS_ID)) {
				event.setCanceled(true);
			}
		}
	}
	
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Registering this instance is what lets onEntitySpawned receive events; without it the
		// filter never runs.
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	public static void executeProcedure(Map<String, Object> dependencies) {

	}
}

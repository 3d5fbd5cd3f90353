/*
 * Shared test fixture used by every test class through static calls. Static initialisation starts
 * the client and loads mods for the client side once per JVM. freshWorld then replaces the server,
 * overworld and player before each test. The remaining helpers drive that state: ticking the
 * server, building procedure dependency maps, placing and clicking blocks, and reading back
 * sounds, items, chat, commands and drawn output. All state sits in static fields, so tests that
 * share it must run one at a time.
 */
package efw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Loads the mod once per run through the stand-in loader, as an integrated client does, and gives each test a fresh
 * server with its overworld and a player the client plays as.
 */
public final class Host {
	/**
	 * Replaced on every freshWorld call and null until the first one, so any helper that uses them
	 * needs freshWorld to run first.
	 */
	public static MinecraftServer server;
	public static WorldServer world;
	public static EntityPlayerMP player;
	/**
	 * Counts logins over the whole run, so each fresh player gets a new name: Dev1, then Dev2, and
	 * so on.
	 */
	private static int players;

	static {
		Minecraft.start();
		Loader.instance().loadMods(Side.CLIENT);
	}

	public static void freshWorld() {
		// Stops the previous server, if there is one, before a new one seeded with 0 is built. The
		// overworld is entry 0 of field_71305_c, and the client connects as the new player so
		// tests can compare server and client copies of state.
		if (server != null)
			server.func_71263_m();
		server = new MinecraftServer(0L);
		server.func_71197_b();
		world = server.field_71305_c[0];
		player = server.login("Dev" + ++players, 0.5, 64, 0.5);
		Minecraft.func_71410_x().connect(player);
	}

	public static Minecraft client() {
		return Minecraft.func_71410_x();
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.func_71217_p();
	}

	/**
	 * Arguments alternate key and value; for example, deps("world", w, "entity", p) gives
	 * {world=w, entity=p}. An odd count throws ArrayIndexOutOfBoundsException on the missing
	 * value, a non-String key throws ClassCastException, and a repeated key keeps its last value.
	 */
	public static Map<String, Object> deps(Object... keysAndValues) {
		Map<String, Object> deps = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			deps.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return deps;
	}

	/** Sets a block facing the given way. */
	public static void place(Block block, BlockPos pos, EnumFacing facing) {
		// Uses the block's default state with only the BlockHorizontal facing property changed, so
		// the block must have that property.
		world.func_180501_a(pos, block.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, facing), 3);
	}

	/** The player right-clicks the block at pos with what the main hand holds, as the game applies it. */
	public static EnumActionResult rightClick(EntityPlayer p, BlockPos pos) {
		// Clicks the UP face at hit point (0.5, 1.0, 0.5) in the player's own world, and returns
		// whatever result the interaction gives.
		return PlayerInteractionManager.func_187251_a(p, p.field_70170_p, p.func_184614_ca(), EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
	}

	public static ItemStack hold(EntityPlayer p, Item item, int count) {
		ItemStack stack = new ItemStack(item, count);
		p.func_184611_a(EnumHand.MAIN_HAND, stack);
		return stack;
	}

	public static List<String> sounds(World w) {
		// Registry ids of every sound recorded in the world's playedSounds, in the order they were
		// recorded.
		List<String> ids = new ArrayList<>();
		for (World.PlayedSound s : w.playedSounds)
			ids.add(s.sound.getRegistryName().toString());
		return ids;
	}

	public static String blockId(BlockPos pos) {
		return world.func_180495_p(pos).func_177230_c().getRegistryName().toString();
	}

	public static EnumFacing facing(BlockPos pos) {
		return world.func_180495_p(pos).func_177229_b(BlockHorizontal.field_185512_D);
	}

	/** The items lying within a block of pos. */
	public static List<Item> itemsNear(World w, BlockPos pos) {
		List<Item> items = new ArrayList<>();
		// The box runs from pos minus 1 to pos plus 2 on each axis, covering the 3 by 3 by 3
		// blocks centred on pos; for pos (3, 64, 3) it spans (2, 63, 2) to (5, 66, 5).
		AxisAlignedBB box = new AxisAlignedBB(pos.func_177958_n() - 1, pos.func_177956_o() - 1, pos.func_177952_p() - 1, pos.func_177958_n() + 2, pos.func_177956_o() + 2,
				pos.func_177952_p() + 2);
		for (EntityItem e : w.func_72872_a(EntityItem.class, box))
			items.add(e.func_92059_d().func_77973_b());
		return items;
	}

	/** Registers an entry of another mod under its id, as that mod would, once per run. */
	public static void registerEntity(String id, Class<? extends Entity> cls) {
		// Registries last for the whole run, so the check makes later calls with an id that is
		// already present do nothing.
		if (!ForgeRegistries.ENTITIES.containsKey(new ResourceLocation(id)))
			ForgeRegistries.ENTITIES.register(new EntityEntry(cls, id).setRegistryName(id));
	}

	public static Item registerItem(String id) {
		if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(id)))
			ForgeRegistries.ITEMS.register(new Item().setRegistryName(id));
		// Returns the entry under id, even when an earlier call registered it.
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}

	public static Block registerBlock(String id) {
		if (!ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(id)))
			ForgeRegistries.BLOCKS.register(new Block(Material.field_151576_e).setRegistryName(id));
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
	}

	public static <T extends Entity> T spawn(T entity, double x, double y, double z) {
		// Adds the entity to the world it was constructed with, so an entity built on the client
		// world goes into the client world. Returns the same object so the caller keeps its
		// concrete type.
		entity.func_70107_b(x, y, z);
		entity.field_70170_p.func_72838_d(entity);
		return entity;
	}

	/** What the client draws in one frame. */
	public static List<String> frame() {
		// Clears the draw log before running one frame with 0.0F and returns a copy, so later
		// frames do not change the returned list.
		client().drawn.clear();
		client().runFrame(0.0F);
		return new ArrayList<>(client().drawn);
	}

	public static List<String> commands() {
		return server.field_71321_q.lines();
	}

	public static List<String> chat(EntityPlayer p) {
		// Text of each message the player received, read with func_150260_c, in arrival order.
		List<String> lines = new ArrayList<>();
		for (ITextComponent c : p.chat)
			lines.add(c.func_150260_c());
		return lines;
	}
}

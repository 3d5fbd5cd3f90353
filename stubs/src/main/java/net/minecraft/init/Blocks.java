// Stand-in for Minecraft 1.12.2: the vanilla blocks the mod and the flat world use, registered under vanilla ids.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockStone;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {
	public static final Block field_150350_a = register("air", new BlockAir());
	public static final Block field_150348_b = register("stone", new BlockStone());
	public static final Block field_150349_c = register("grass", new BlockGrass());
	public static final Block field_150346_d = register("dirt", new BlockDirt());
	public static final Block field_150344_f = register("planks", new Block(Material.field_151575_d));
	public static final Block field_150357_h = register("bedrock", new Block(Material.field_151576_e).func_149722_s());
	/**
	 * Water, the chest, pumpkins, the melon, ladder, button and pressure plate are plain blocks
	 * here, without Minecraft's own behavior for them.
	 */
	public static final Block field_150355_j = register("water", new Block(Material.field_151586_h));
	public static final Block field_150364_r = register("log", new BlockLog() {
	});
	public static final Block field_150363_s = register("log2", new BlockLog() {
	});
	public static final Block field_150342_X = register("bookshelf", new Block(Material.field_151575_d));
	public static final Block field_150486_ae = register("chest", new Block(Material.field_151575_d));
	public static final Block field_150423_aK = register("pumpkin", new Block(Material.field_151575_d));
	public static final Block field_150428_aP = register("lit_pumpkin", new Block(Material.field_151575_d));
	public static final Block field_150440_ba = register("melon_block", new Block(Material.field_151575_d));
	public static final Block field_150468_ap = register("ladder", new Block(Material.field_151594_q));
	public static final Block field_150471_bO = register("wooden_button", new Block(Material.field_151594_q));
	public static final Block field_150452_aw = register("wooden_pressure_plate", new Block(Material.field_151575_d));
	public static final Block field_180413_ao = register("wooden_door", new BlockDoor(Material.field_151575_d));

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation("minecraft", name)));
		return block;
	}
}

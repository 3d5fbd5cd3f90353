// Stand-in for Minecraft 1.12.2: the vanilla items the mod uses, and the item of each vanilla block but water and the door.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
	public static final Item field_190931_a;
	public static final Item field_151078_bh;
	public static final Item field_151045_i;

	static {
		for (Block block : ForgeRegistries.BLOCKS.getValuesCollection())
			if (block != Blocks.field_150355_j && block != Blocks.field_180413_ao)
				ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
		field_190931_a = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:air"));
		field_151078_bh = register("rotten_flesh", new Item());
		field_151045_i = register("diamond", new Item());
	}

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(item.setRegistryName(new ResourceLocation("minecraft", name)).func_77655_b(name));
		return item;
	}
}

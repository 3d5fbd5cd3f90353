/*
 * Registers unbreakable_block, a facing block that cannot be mined and resists explosions,
 * together with its item. Once placed, it runs ProcedureUnbreakableBlockUpdateTick on each
 * scheduled tick and then reschedules it. Forge injects the block field, and the client hook binds
 * metadata 0 of the item to its inventory model.
 */
package efw.block;

import efw.ElementsEfwMod;
import efw.procedure.ProcedureUnbreakableBlockUpdateTick;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class BlockUnbreakableBlock extends ElementsEfwMod.ModElement {
	@GameRegistry.ObjectHolder("efw:unbreakable_block")
	public static final Block block = null;

	public BlockUnbreakableBlock(ElementsEfwMod instance) {
		super(instance, 323);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("unbreakable_block"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("efw:unbreakable_block", "inventory"));
	}

	public static class BlockCustom extends BlockFacing {
		public BlockCustom() {
			super("unbreakable_block", null, ProcedureUnbreakableBlockUpdateTick::executeProcedure);
			// Marks the block unbreakable, which replaces the hardness 999 set by BlockFacing;
			// this works only because it comes after super.
			func_149722_s();
			// Also overrides the resistance of 999 set by BlockFacing, so this call must stay
			// after super as well.
			func_149752_b(6000000f);
		}
	}
}

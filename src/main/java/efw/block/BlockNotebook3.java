/*
 * Registers the notebook_3 facing block, its item and its tile entity. BlockCustom sets the tile
 * entity factory, so every placed block creates a TileEntityNotebook3. init registers that class
 * under efw:notebook_3 so the game can save and restore it. The block has no procedures, and the
 * client hook maps metadata 0 of the item to its inventory model.
 */
package efw.block;

import efw.ElementsEfwMod;
import efw.procedure.TileEntityNotebook3;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class BlockNotebook3 extends ElementsEfwMod.ModElement {
	@GameRegistry.ObjectHolder("efw:notebook_3")
	public static final Block block = null;

	public BlockNotebook3(ElementsEfwMod instance) {
		super(instance, 156);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("notebook_3"));
		// Reads block, which Forge fills only after the block is registered.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Gives the tile entity class its persistent id; without this, worlds holding the block
		// could not save or reload its tile entity.
		GameRegistry.registerTileEntity(TileEntityNotebook3.class, new ResourceLocation("efw", "notebook_3"));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("efw:notebook_3", "inventory"));
	}

	public static class BlockCustom extends BlockFacing {
		public BlockCustom() {
			super("notebook_3", null, null);
			// Has to be assigned here, after super, so that hasTileEntity reports true for this
			// block.
			tileEntity = TileEntityNotebook3::new;
		}
	}
}

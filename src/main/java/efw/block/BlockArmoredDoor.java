/*
 * Adds armored_door, a BlockFacing that runs ProcedureArmoredDoorOnBlockRightClicked, along with
 * its item, inventory model and a tile entity class registered in init. BlockArmoredDoorUP creates
 * the same tile entity class, so the registration made here serves both blocks.
 */
package efw.block;

import efw.ElementsEfwMod;
import efw.procedure.ProcedureArmoredDoorOnBlockRightClicked;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class BlockArmoredDoor extends ElementsEfwMod.ModElement {
	/**
	 * Filled by Forge only after efw:armored_door is registered; the item supplier and
	 * registerModels depend on that.
	 */
	@GameRegistry.ObjectHolder("efw:armored_door")
	public static final Block block = null;

	public BlockArmoredDoor(ElementsEfwMod instance) {
		// 230 opens the door group: door 230 and upper 231, break variants 232 and 233, then the 2
		// and 3 sets from 235 to 238.
		super(instance, 230);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("armored_door"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// The class is registered under efw:armored_door; that name is what ties saved tile data
		// back to this class.
		GameRegistry.registerTileEntity(TileEntityCustom.class, new ResourceLocation("efw", "armored_door"));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("efw:armored_door", "inventory"));
	}

	public static class BlockCustom extends BlockFacing {
		public BlockCustom() {
			super("armored_door", ProcedureArmoredDoorOnBlockRightClicked::executeProcedure, null);
			// Sets the inherited tileEntity supplier so this block builds a TileEntityCustom.
			tileEntity = TileEntityCustom::new;
		}
	}

	/**
	 * Holds the door's "opened" mark in its tile data; the upper half uses it too.
	 */
	public static class TileEntityCustom extends TileEntity {
	}
}

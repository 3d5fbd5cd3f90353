/*
 * Registers the key_card_maker_doc facing block and its item. Right-clicking a placed block runs
 * ProcedureCMTFRightClick with the block's coordinates, the world and the player, and the block
 * has no tick procedure. Forge fills the block field once the block is registered, and the client
 * hook maps metadata 0 of the item to its inventory model.
 */
package efw.block;

import efw.ElementsEfwMod;
import efw.procedure.ProcedureCMTFRightClick;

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
public class BlockKeyCardMakerDoc extends ElementsEfwMod.ModElement {
	@GameRegistry.ObjectHolder("efw:key_card_maker_doc")
	public static final Block block = null;

	public BlockKeyCardMakerDoc(ElementsEfwMod instance) {
		super(instance, 147);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("key_card_maker_doc"));
		// Must run after block registration, because block is null until Forge fills it.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("efw:key_card_maker_doc", "inventory"));
	}

	public static class BlockCustom extends BlockFacing {
		public BlockCustom() {
			super("key_card_maker_doc", ProcedureCMTFRightClick::executeProcedure, null);
		}
	}
}

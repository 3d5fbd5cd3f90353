/*
 * Before a player's special layers render, puts both arms of the player model into the
 * BOW_AND_ARROW pose. This happens when the main-hand item's registry name is in the srparasites
 * namespace and func_184587_cr() is false. The handler is registered through the
 * EventBusSubscriber annotation.
 */
package efw.client;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber
public class PlayerRenderHandler {

	@SubscribeEvent

	public static void onPlayerRender(RenderPlayerEvent.Specials.Pre event) {
		EntityPlayer player = event.getEntityPlayer();
		ItemStack heldItem = player.func_184614_ca();

		// An empty hand leaves the pose unchanged.
		if (heldItem.func_190926_b())
			return;

		// String.valueOf turns a null registry name into the text "null", which then fails the
		// prefix check instead of throwing.
		String registryName = String.valueOf(heldItem.func_77973_b().getRegistryName());
		if (!registryName.startsWith("srparasites:"))
			return;

		if (!player.func_184587_cr()) {
			RenderPlayer renderer = event.getRenderer();
			ModelPlayer model = renderer.func_177087_b();

			System.out.println("Applying BOW_AND_ARROW pose (Specials.Pre) to: " + player.func_70005_c_());

			// Both arm-pose fields are set, so the pose covers both arms rather than only the one
			// holding the item.
			model.field_187076_m = ModelBiped.ArmPose.BOW_AND_ARROW;
			model.field_187075_l = ModelBiped.ArmPose.BOW_AND_ARROW;
		}
	}
}

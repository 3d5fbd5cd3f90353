/*
 * Hides incoming chat lines that contain any of three fixed phrases by cancelling the client chat
 * event before the line is shown. The handler is registered through the EventBusSubscriber
 * annotation.
 */
package efw.client;

import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber
public class ChatEventHandler {
	@SubscribeEvent
	public static void onClientChatReceived(ClientChatReceivedEvent event) {
		String message = event.getMessage().func_150260_c(); // Получаем текст сообщения
		// Case-sensitive substring match, so a phrase anywhere inside a longer line also hides
		// that line.
		if (message.contains("*Avoided*") || message.contains("*Knockback*")
				|| message.contains("Good morning, Doom City!")) {
			event.setCanceled(true); // Убираем это сообщение из чата
		}
	}
}

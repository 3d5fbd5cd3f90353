/*
 * Client-only mouse listener that acts only while the held stack's name contains rifle, sniper or
 * pistol. When button 1 is pressed, it sets field_74320_O of the game settings to 0; on release it
 * writes the earlier value back. The static previousCameraView carries the saved value from the
 * press event to the release event.
 */
package efw.item;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class WeaponThirdPerson {

    /**
     * -1 marks that nothing is saved; any other value is what the release branch restores and then
     * clears.
     */
    private static int previousCameraView = -1;

    @SubscribeEvent
    public void onMouseInput(MouseEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        EntityPlayerSP player = mc.field_71439_g;
        ItemStack heldItem = player.func_184614_ca();

        if (heldItem.func_190926_b() || !heldItem.func_82837_s()) return;

        String name = heldItem.func_82833_r().toLowerCase();
        // Matching uses the lowercased name, so a stack named "Sniper Rifle" qualifies, while one
        // named "Bow" returns here.
        boolean isWeapon = name.contains("rifle") || name.contains("sniper") || name.contains("pistol");
        if (!isWeapon) return;

        if (mc.field_71474_y.field_74320_O == 0) {
            System.out.println("first");
        }

        if (event.getButton() == 1) {
            if (event.isButtonstate()) {
                // Nothing is saved when the value is already 0, so the matching release leaves the
                // setting alone; a saved value persists until a later release passes the same
                // checks.
                if (mc.field_71474_y.field_74320_O != 0) {
                    previousCameraView = mc.field_71474_y.field_74320_O;
                    mc.field_71474_y.field_74320_O = 0;
                    System.out.println("[EFW] \u0420\u045f\u0420\u00b5\u0421\u0402\u0420\u00b5\u0420\u0454\u0420\u00bb\u0421\u040b\u0421\u2021\u0420\u00b5\u0420\u0405\u0420\u0455 \u0420\u0405\u0420\u00b0 \u0420\u0457\u0420\u00b5\u0421\u0402\u0420\u0406\u0420\u0455\u0420\u00b5 \u0420\u00bb\u0420\u0451\u0421\u2020\u0420\u0455");
                }
            }
            else {
                if (previousCameraView != -1) {
                    mc.field_71474_y.field_74320_O = previousCameraView;
                    previousCameraView = -1;
                    System.out.println("[EFW] \u0420\u2019\u0420\u0455\u0420\u00b7\u0420\u0406\u0421\u0402\u0420\u00b0\u0421\u2030\u0420\u00b5\u0420\u0405\u0420\u0455 \u0420\u0406 \u0420\u0406\u0420\u0451\u0420\u0491: " + mc.field_71474_y.field_74320_O);
                }
            }
        }
    }
}

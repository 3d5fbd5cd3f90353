/*
 * Runs a procedure from a dependency map holding integer x, y, z and a World. On the server it
 * finds every player inside a box around the point and applies a potion effect to each one.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureDistorted2PlayerCollidesWithThisEntity extends ElementsEfwMod.ModElement {
	public ProcedureDistorted2PlayerCollidesWithThisEntity(ElementsEfwMod instance) {
		super(instance, 356);
	}

	/**
	 * On the server, poisons the players within 2 blocks of x, y, z for 100 ticks at amplifier 1, as the distorted's
	 * spit does.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// When a key is missing, the procedure logs and returns, so nobody is affected.
		if (dependencies.get("x") == null || dependencies.get("y") == null || dependencies.get("z") == null || dependencies.get("world") == null) {
			System.err.println("Failed to load dependency for procedure Distorted2PlayerCollidesWithThisEntity!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// On the client the procedure stops here, so the effect is only ever applied from the
		// server.
		if (world.field_72995_K)
			return;
		// The box is built around the integer corner, not the block centre: for x = 10 it runs
		// from 8 to 12, so it reaches 2.5 blocks on the low side of the block centre 10.5 and 1.5
		// on the high side.
		for (EntityPlayer player : world.func_72872_a(EntityPlayer.class, new AxisAlignedBB(x - 2, y - 2, z - 2, x + 2, y + 2, z + 2)))
			player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 1));
	}
}

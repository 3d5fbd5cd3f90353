/*
 * On each call, removes primed TNT, ender crystals, large fireballs and withers whose
 * field_70173_aa is under 200 from a box 180 blocks out from x,y,z on each axis. Then, when a
 * player is within 300 and the breakableboss map variable is true, it replaces this block with
 * Blocks.field_150350_a's default state. After that it scans a cube of radius 200 for any other
 * efw:unbreakable_block and, finding none, sets breakableboss to false and syncs.
 */
package efw.procedure;

import efw.EfwModVariables;
import efw.ElementsEfwMod;

import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityEnderCrystal;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureUnbreakableBlockUpdateTick extends ElementsEfwMod.ModElement {
    public ProcedureUnbreakableBlockUpdateTick(ElementsEfwMod instance) {
        super(instance, 324);
    }

    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies.get("x") == null || dependencies.get("y") == null || dependencies.get("z") == null || dependencies.get("world") == null) {
            System.err.println("Failed to load dependencies for procedure UnbreakableBlockUpdateTick!");
            return;
        }

        // x, y and z may arrive as Integer or Double. An Integer 5 becomes 5.0, and any other type
        // makes the cast throw.
        final double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
        final double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
        final double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
        final World world = (World) dependencies.get("world");
        // BlockPos rounds the doubles down, so pos is the block cell that holds the point.
        final BlockPos pos = new BlockPos(x, y, z);

        // Explosion cancel block
        int explosionCancelRadius = 180;
        // The box runs from pos-180 to pos+180 on each axis. For example, pos x=100 gives -80 to
        // 280, 360 blocks across.
        AxisAlignedBB checkArea = new AxisAlignedBB(
            pos.func_177958_n() - explosionCancelRadius, pos.func_177956_o() - explosionCancelRadius, pos.func_177952_p() - explosionCancelRadius,
            pos.func_177958_n() + explosionCancelRadius, pos.func_177956_o() + explosionCancelRadius, pos.func_177952_p() + explosionCancelRadius
        );
        List<Entity> nearbyEntities = world.func_72872_a(Entity.class, checkArea);

        for (Entity entity : nearbyEntities) {
            if (entity instanceof EntityTNTPrimed) {
                entity.func_70106_y(); // Cancel TNT explosion
            }
            if (entity instanceof EntityEnderCrystal) {
                entity.func_70106_y(); // Cancel Ender Crystal explosion
            }
            if (entity instanceof EntityLargeFireball) {
                entity.func_70106_y(); // Cancel Large Fireball explosion
            }

            // Cancel freshly spawned Withers
            if (entity instanceof EntityWither && entity.field_70173_aa < 200) {
                entity.func_70106_y();
            }
        }

        // Remove this block once a player is near and the boss is breakable
        List<EntityPlayer> players = world.func_72872_a(EntityPlayer.class,
                new AxisAlignedBB(x - 300, y - 300, z - 300, x + 300, y + 300, z + 300));
        // The player box is built from the raw doubles rather than pos and spans 600 blocks per
        // axis. Both a player in it and the breakableboss flag are needed.
        if (!players.isEmpty() && EfwModVariables.MapVariables.get(world).breakableboss) {
            // This block is removed before the scan so that the scan cannot find this block itself
            // and keep the flag set.
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);

            boolean otherUnbreakableBlocksFound = false;
            // With radius 200 each axis covers 401 positions, so a scan that finds nothing reads
            // 401^3 = 64,481,201 block states.
            int radius = 200;
            for (int sx = (int) (x - radius); sx <= (int) (x + radius); sx++) {
                for (int sy = (int) (y - radius); sy <= (int) (y + radius); sy++) {
                    for (int sz = (int) (z - radius); sz <= (int) (z + radius); sz++) {
                        BlockPos currentPos = new BlockPos(sx, sy, sz);
                        Block block = world.func_180495_p(currentPos).func_177230_c();

                        // Matches by registry name string and skips blocks whose name is null.
                        if (block.getRegistryName() != null && block.getRegistryName().toString().equals("efw:unbreakable_block")) {
                            otherUnbreakableBlocksFound = true;
                            break;
                        }
                    }
                    // The break above only leaves the innermost loop, so these flag checks end the
                    // sy and sx loops.
                    if (otherUnbreakableBlocksFound) break;
                }
                if (otherUnbreakableBlocksFound) break;
            }

            // While another unbreakable block remains in range, breakableboss stays true for a
            // later call to clear.
            if (!otherUnbreakableBlocksFound) {
                EfwModVariables.MapVariables.get(world).breakableboss = false;
                EfwModVariables.MapVariables.get(world).syncData(world);
            }
        }
    }
}

/*
 * Guards every position within 60 blocks on each axis of any efw:unbreakable_block, through Forge
 * event subscriptions. Breaks there are cancelled, except for dirt, grass, log and leaf blocks and
 * for positions this class recorded as placed. Placements there are allowed for those natural
 * blocks, or on top of minecraft:grass or a recorded position. A refused placement drops one copy
 * of the held item and notifies the player, with a per-player 40-tick limit on notices.
 */
package efw.procedure;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLog;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketParticles;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class BlockBreakProtectionHandler {
    private static final int RADIUS = 60;
    private static final int COOLDOWN_TICKS = 40;
    /**
     * Holds the time of each player's last notice; only onBlockPlace reads or sets it, so break
     * notices are never limited.
     */
    private static final Map<UUID, Long> playerCooldowns = new HashMap<>();
    /**
     * Holds positions accepted inside a zone, keyed without any world and kept in memory only;
     * each entry is removed when that position is broken.
     */
    private static final Set<BlockPos> placedByPlayer = new HashSet<>();

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockPos pos = event.getPos();
        World world = event.getWorld();
        EntityPlayer player = event.getPlayer();
        IBlockState blockState = world.func_180495_p(pos);
        Block brokenBlock = blockState.func_177230_c();

        // A recorded position is removed and its break allowed before any other check, so a later
        // block at the same spot is protected again.
        if (placedByPlayer.contains(pos.func_185334_h())) {
            placedByPlayer.remove(pos.func_185334_h());
            return;
        }

        if (brokenBlock instanceof BlockDirt
                || brokenBlock instanceof BlockGrass
                || brokenBlock instanceof BlockLog
                || brokenBlock instanceof BlockLeaves) {
            return;
        }

        if (isNearUnbreakableBlock(world, pos)) {
            event.setCanceled(true);
            notifyPlayerWithParticles(player, world, pos, false);
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.PlaceEvent event) {
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        EntityPlayer player = event.getPlayer();
        Block placedBlock = event.getPlacedBlock().func_177230_c();

        if (placedBlock instanceof BlockDirt
                || placedBlock instanceof BlockGrass
                || placedBlock instanceof BlockLog
                || placedBlock instanceof BlockLeaves) {
            // Natural blocks inside a zone are allowed without being recorded; the type check in
            // onBlockBreak keeps them breakable anyway.
            if (isNearUnbreakableBlock(world, pos)) {
                return;
            }
        }

        // Outside every zone, placement is left alone and nothing is recorded, so the set only
        // ever holds zone positions.
        if (isNearUnbreakableBlock(world, pos)) {
            BlockPos below = pos.func_177977_b();

            IBlockState belowState = world.func_180495_p(below);
            String belowRegistry = belowState.func_177230_c().getRegistryName().toString();

            // Ставить можно только на траву или на блок, поставленный игроком, иначе отменить
            if (!belowRegistry.equals("minecraft:grass") && !placedByPlayer.contains(below.func_185334_h())) {
                event.setCanceled(true);

                if (!world.field_72995_K && player != null) {
                    UUID playerId = player.func_110124_au();
                    long now = world.func_82737_E();
                    ItemStack heldItem = event.getItemInHand();
                    // The refused placement drops a one-count copy of the held item at (x + 0.5, y
                    // + 0.5, z + 0.5); the held stack shrinks by one unless
                    // player.field_71075_bZ.field_75098_d is set.
                    if (!heldItem.func_190926_b()) {
                        ItemStack singleItem = new ItemStack(heldItem.func_77973_b(), 1, heldItem.func_77960_j());
                        if (heldItem.func_77942_o()) {
                            singleItem.func_77982_d(heldItem.func_77978_p().func_74737_b());
                        }
                        EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, singleItem);
                        world.func_72838_d(item);
                        if (!player.field_71075_bZ.field_75098_d) {
                            heldItem.func_190918_g(1);
                        }
                    }

                    // A notice is sent when none is stored or more than 40 ticks have passed:
                    // after one at 100, a placement at 140 stays silent and one at 141 notifies.
                    if (!playerCooldowns.containsKey(playerId) || now - playerCooldowns.get(playerId) > COOLDOWN_TICKS) {
                        playerCooldowns.put(playerId, now);
                        notifyPlayerWithParticles(player, world, pos, true);
                    }
                }
            } else {
                // Recording this position lets the next block go on top of it, so a column can
                // grow up from grass, and lets it be broken once later.
                placedByPlayer.add(pos.func_185334_h());
            }
        }
    }

    /**
     * Scans a cube 121 blocks wide centred on pos, up to 121^3 = 1,771,561 positions, and returns
     * true at the first efw:unbreakable_block. Positions where func_175667_e is false are skipped
     * and cannot make the result true.
     */
    private static boolean isNearUnbreakableBlock(World world, BlockPos pos) {
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    checkPos.func_181079_c(pos.func_177958_n() + dx, pos.func_177956_o() + dy, pos.func_177952_p() + dz);
                    if (!world.func_175667_e(checkPos)) {
                        continue;
                    }

                    Block block = world.func_180495_p(checkPos).func_177230_c();
                    if (block.getRegistryName() != null && block.getRegistryName().toString().equals("efw:unbreakable_block")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void notifyPlayerWithParticles(EntityPlayer player, World world, BlockPos pos, boolean isPlace) {
        // Does nothing when world.field_72995_K is true or no player is given.
        if (world.field_72995_K || player == null) return;

        String message = TextFormatting.RED + "[CANCELED] " + TextFormatting.GRAY + "Quest zone. Please complete the quest first.";
        player.func_145747_a(new TextComponentString(message));

        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP playerMP = (EntityPlayerMP) player;
            // Ten packets go to this player only, each placing one SMOKE_LARGE particle at the
            // block centre, shifted by nextDouble() - 0.5 on each axis; for example, a roll of 0.8
            // moves it +0.3.
            for (int i = 0; i < 10; i++) {
                double px = pos.func_177958_n() + 0.5 + (world.field_73012_v.nextDouble() - 0.5);
                double py = pos.func_177956_o() + 0.5 + (world.field_73012_v.nextDouble() - 0.5);
                double pz = pos.func_177952_p() + 0.5 + (world.field_73012_v.nextDouble() - 0.5);

                playerMP.field_71135_a.func_147359_a(new SPacketParticles(
                        EnumParticleTypes.SMOKE_LARGE,
                        true,
                        (float) px,
                        (float) py,
                        (float) pz,
                        0.0f,
                        0.05f,
                        0.0f,
                        0.0f,
                        1
                ));
            }
        }
    }
}

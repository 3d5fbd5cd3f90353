/*
 * Counts ticks on a tickable block entity and runs a fixed sequence from that count. On the first
 * counted tick it plays the nberror sound. At 50 it plays the alarm sound once. From 1600 onward
 * it makes two func_72876_a calls and then func_175698_g on its own position. All state sits in
 * three instance fields, so a new instance starts the sequence from zero.
 */
package efw.procedure;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class TileEntityNotebook3 extends TileEntity implements ITickable {
    /**
     * Only calls that get past the early return are counted, so the thresholds 50 and 1600 count
     * those calls, not every call.
     */
    private int tickCount = 0;
    private boolean errorPlayed = false;
    private boolean alarmPlayed = false;

    @Override
    public void func_73660_a() {
        if (field_145850_b == null || field_145850_b.field_72995_K) return;

        tickCount++;
        BlockPos pos = func_174877_v();

        // 1. 立即播放一次报错音
        if (!errorPlayed) {
            field_145850_b.func_184133_a(null, pos, (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:nberror")),
                    SoundCategory.BLOCKS, 1.0f, 1.0f);
            errorPlayed = true;
        }

        // 2. 第50 tick 在高处播放警报音
        if (tickCount >= 50 && !alarmPlayed) {
            // The alarm plays at the position that func_177981_b(15) derives from pos, at volume
            // 1.5 instead of 1.0.
            BlockPos high = pos.func_177981_b(15);
            field_145850_b.func_184133_a(null, high, (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:alarm")),
                    SoundCategory.BLOCKS, 1.5f, 1.0f);
            alarmPlayed = true;
        }

        // 3. 1600 tick 发生爆炸并移除方块
        if (tickCount >= 1600) {
            // Offsets from pos are (+8,+33,-5) here and (+8,+11,-5) on the next line; for pos
            // (100,64,200) these give (108,97,195) and (108,75,195). Unlike the two sounds, this
            // block has no done flag, so it runs on every counted call from 1600 on.
            field_145850_b.func_72876_a(null, pos.func_177958_n() + 8, pos.func_177956_o() + 33, pos.func_177952_p() - 5, 250f, true);
            field_145850_b.func_72876_a(null, pos.func_177958_n() + 8, pos.func_177956_o() + 11, pos.func_177952_p() - 5, 250f, true);
            field_145850_b.func_175698_g(pos);
        }
    }
}

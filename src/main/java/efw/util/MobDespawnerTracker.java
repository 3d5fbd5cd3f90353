/*
 * Saves a per-world set of block positions and answers whether a given position lies within a
 * radius of any of them. get hands out one shared instance per world, creating an empty one and
 * registering it when the storage lookup gives null. add and remove change the set and then call
 * func_76185_a. The set is written as a "Positions" list of compounds holding int x, y and z, and
 * is read back from that list.
 */
package efw.util;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

public class MobDespawnerTracker extends WorldSavedData {

    private static final String DATA_NAME = "MobDespawnerTracker";
    private final Set<BlockPos> despawnerPositions = new HashSet<>();

    public MobDespawnerTracker() {
        super(DATA_NAME);
    }

    public MobDespawnerTracker(String name) {
        super(name);
    }

    public static MobDespawnerTracker get(World world) {
        MapStorage storage = world.getPerWorldStorage();
        MobDespawnerTracker data = (MobDespawnerTracker) storage.func_75742_a(MobDespawnerTracker.class, DATA_NAME);
        if (data == null) {
            data = new MobDespawnerTracker();
            storage.func_75745_a(DATA_NAME, data);
        }
        return data;
    }

    public void add(BlockPos pos) {
        // The set ignores a duplicate position, but func_76185_a still runs.
        despawnerPositions.add(pos);
        func_76185_a();
    }

    public void remove(BlockPos pos) {
        // Removing an absent position changes nothing, yet func_76185_a still runs.
        despawnerPositions.remove(pos);
        func_76185_a();
    }

    public boolean isNear(BlockPos pos, double radius) {
        // Linear scan over all positions, and an empty set gives false. The value func_185332_f
        // gives is compared with radius using <=, so a value equal to radius counts as near.
        for (BlockPos dPos : despawnerPositions) {
            if (dPos.func_185332_f(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) <= radius) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        // Clearing first keeps a reload from merging with positions already held.
        despawnerPositions.clear();
        NBTTagList list = nbt.func_150295_c("Positions", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            BlockPos pos = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
            despawnerPositions.add(pos);
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound compound) {
        NBTTagList list = new NBTTagList();
        for (BlockPos pos : despawnerPositions) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("x", pos.func_177958_n());
            tag.func_74768_a("y", pos.func_177956_o());
            tag.func_74768_a("z", pos.func_177952_p());
            list.func_74742_a(tag);
        }
        compound.func_74782_a("Positions", list);
        return compound;
    }
}

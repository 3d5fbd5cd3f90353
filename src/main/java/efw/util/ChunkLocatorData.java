/*
 * Keeps a saved, per-world set of chunk coordinates stored as "x,z" strings, and marking a chunk
 * also forces it through ChunkLoader. get hands out one shared instance per world, creating an
 * empty one and registering it under DATA_NAME when the storage lookup gives null. getMarkedChunks
 * parses the strings back into ChunkPos values. The two NBT overrides write the set as a "Chunks"
 * list of compounds, each holding one "chunk" string, and read it back from that list.
 */
package efw.util;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

public class ChunkLocatorData extends WorldSavedData {
    private static final String DATA_NAME = "efw_ChunkLocatorData";
    private Set<String> taggedChunks = new HashSet<>();

    public ChunkLocatorData() {
        super(DATA_NAME);
    }

    public ChunkLocatorData(String name) {
        super(name);
    }

    public static ChunkLocatorData get(World world) {
        MapStorage storage = world.getPerWorldStorage();
        ChunkLocatorData data = (ChunkLocatorData) storage.func_75742_a(ChunkLocatorData.class, DATA_NAME);
        if (data == null) {
            data = new ChunkLocatorData();
            storage.func_75745_a(DATA_NAME, data);
        }
        return data;
    }

    public void markChunk(World world, int chunkX, int chunkZ) {
        // The set ignores a duplicate key, but the chunk is still forced again below.
        taggedChunks.add(chunkKey(chunkX, chunkZ));
        this.func_76185_a();

        ChunkLoader.forceChunk(world, chunkX, chunkZ);
    }


    public boolean isChunkMarked(int chunkX, int chunkZ) {
        return taggedChunks.contains(chunkKey(chunkX, chunkZ));
    }

    public Set<ChunkPos> getMarkedChunks() {
        // Builds a new set on each call. Splitting "-3,5" on the comma gives -3 and 5, so negative
        // coordinates parse back as written.
        return taggedChunks.stream()
                .map(s -> {
                    String[] parts = s.split(",");
                    return new ChunkPos(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                })
                .collect(Collectors.toSet());
    }

    private String chunkKey(int x, int z) {
        return x + "," + z;
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        // Clearing first makes a load replace the current contents instead of merging with them.
        taggedChunks.clear();
        // Type 10 is the NBT compound tag, which matches the compounds the write side adds.
        NBTTagList list = nbt.func_150295_c("Chunks", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            taggedChunks.add(tag.func_74779_i("chunk"));
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound compound) {
        NBTTagList list = new NBTTagList();
        for (String key : taggedChunks) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("chunk", key);
            list.func_74742_a(tag);
        }
        compound.func_74782_a("Chunks", list);
        return compound;
    }
}

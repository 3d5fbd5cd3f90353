// Stand-in for Minecraft 1.12.2: the serializers of synced entity values.
package net.minecraft.network.datasync;

public class DataSerializers {
	public static final DataSerializer<Boolean> field_187198_h = v -> v;
}

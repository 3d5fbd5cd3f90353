// Stand-in for Minecraft 1.12.2: a block's step and break sounds (kept as a name only).
package net.minecraft.block;

public class SoundType {
	public static final SoundType field_185848_a = new SoundType("wood");
	public static final SoundType field_185851_d = new SoundType("stone");
	public static final SoundType field_185852_e = new SoundType("metal");
	public static final SoundType field_185859_l = new SoundType("anvil");

	public final String name;

	public SoundType(String name) {
		this.name = name;
	}
}

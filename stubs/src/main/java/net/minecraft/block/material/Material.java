// Stand-in for Minecraft 1.12.2: what a block is made of: whether it blocks movement and whether placing replaces it.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, true, false);
	public static final Material field_151577_b = new Material(true, false, false);
	public static final Material field_151578_c = new Material(true, false, false);
	public static final Material field_151575_d = new Material(true, false, false);
	public static final Material field_151576_e = new Material(true, false, false);
	public static final Material field_151586_h = new Material(false, true, true);
	public static final Material field_151584_j = new Material(true, false, false);
	public static final Material field_151585_k = new Material(false, false, false);
	public static final Material field_151582_l = new Material(false, true, false);
	public static final Material field_151594_q = new Material(false, false, false);
	public static final Material field_151573_f = new Material(true, false, false);

	private final boolean blocksMovement;
	private final boolean replaceable;
	private final boolean liquid;

	/**
	 * Minecraft's Material takes a map color and gets these flags from setters and subclasses;
	 * this stub takes all three as constructor arguments.
	 */
	public Material(boolean blocksMovement, boolean replaceable, boolean liquid) {
		this.blocksMovement = blocksMovement;
		this.replaceable = replaceable;
		this.liquid = liquid;
	}

	public boolean func_76230_c() {
		return blocksMovement;
	}

	public boolean func_76222_j() {
		return replaceable;
	}

	public boolean func_76224_d() {
		return liquid;
	}
}

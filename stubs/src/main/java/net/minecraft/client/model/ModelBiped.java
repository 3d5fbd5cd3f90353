// Stand-in for Minecraft 1.12.2: the humanoid model and its arm poses.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
	public enum ArmPose {
		EMPTY, ITEM, BLOCK, BOW_AND_ARROW
	}

	public ArmPose field_187075_l = ArmPose.EMPTY;
	public ArmPose field_187076_m = ArmPose.EMPTY;
}

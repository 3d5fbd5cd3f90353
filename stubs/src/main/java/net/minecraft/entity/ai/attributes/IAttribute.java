// Stand-in for Minecraft 1.12.2: an attribute type with its default and range.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
	String func_111108_a();

	double func_111110_b();

	double func_111109_a(double value);
}

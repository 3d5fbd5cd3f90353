// Stand-in for Minecraft 1.12.2: a property over some of the six facings.
package net.minecraft.block.properties;

import java.util.Collection;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
	protected PropertyDirection(String name, Collection<EnumFacing> allowed) {
		super(name, EnumFacing.class, allowed);
	}

	public static PropertyDirection func_177713_a(String name, Collection<EnumFacing> allowed) {
		return new PropertyDirection(name, allowed);
	}
}

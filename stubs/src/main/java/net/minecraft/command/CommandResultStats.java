// Stand-in for Minecraft 1.12.2: the kinds of command result a sender may be told.
package net.minecraft.command;

public class CommandResultStats {
	public enum Type {
		SUCCESS_COUNT, AFFECTED_BLOCKS, AFFECTED_ENTITIES, AFFECTED_ITEMS, QUERY_RESULT
	}
}

/*
 * A mod element registered with 358; its executeProcedure ignores the dependency map entirely,
 * even an empty one.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

@ElementsEfwMod.ModElement.Tag
public class ProcedureDistorted2NaturalEntitySpawningCondition extends ElementsEfwMod.ModElement {
	public ProcedureDistorted2NaturalEntitySpawningCondition(ElementsEfwMod instance) {
		super(instance, 358);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
	}
}

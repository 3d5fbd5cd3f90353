/*
 * Registers a mod element with the number 145 through its base constructor; its executeProcedure
 * takes a dependency map and performs no action.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

@ElementsEfwMod.ModElement.Tag
public class ProcedureBunkerNaPrimierieStrukturySghienierirovano extends ElementsEfwMod.ModElement {

	public ProcedureBunkerNaPrimierieStrukturySghienierirovano(ElementsEfwMod instance) {
		super(instance, 145);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
	}
}

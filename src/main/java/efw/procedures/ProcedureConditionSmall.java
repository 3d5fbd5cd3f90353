/*
 * Runs a static yes-or-no test on a position, reading x, y, z and world from a dependency map. If
 * any entry is null, it logs and rejects. Otherwise it requires
 * ProcedureStructureSpawnHelper.checkFlatSpawnSurface to return true. It then rejects if a corner
 * block below the area matches either of two Blocks entries, or if the biome id is exactly ocean
 * or river. The constructor only hands the instance and 129 to the ElementsEfwMod.ModElement base.
 */
package efw.procedures;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

@ElementsEfwMod.ModElement.Tag
public class ProcedureConditionSmall extends ElementsEfwMod.ModElement {
	public ProcedureConditionSmall(ElementsEfwMod instance) {
		super(instance, 129);
	}

	/**
	 * Each missing or null dependency prints a message naming ConditionSmall to standard error and
	 * ends the call with false. The checks run in the order x, y, z, world, so only the first
	 * missing one is reported.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure ConditionSmall!");
			return false;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure ConditionSmall!");
			return false;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure ConditionSmall!");
			return false;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure ConditionSmall!");
			return false;
		}
		// The (int) cast unboxes through Integer, so each coordinate must be stored as an Integer;
		// any other Number type throws ClassCastException rather than yielding false.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		// A value that is not a World throws here instead of failing the test.
		World world = (World) dependencies.get("world");
		// Requires the helper to return true for arguments 32 and 2 around (x, y, z).
		// ProcedureConditionMedium rejects on the opposite result of the same call, so the two
		// procedures divide positions between them by this one check.
		if (!(ProcedureStructureSpawnHelper.checkFlatSpawnSurface(world, new BlockPos((int) x, (int) y, (int) z), 32, 2))) {
			return false;
		}
		// All four corners must be solid ground (neither air nor water) and the biome must not be ocean or river
		if (!((world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) + 7), (int) ((y) - 1), (int) ((z) - 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& (world.func_180495_p(new BlockPos((int) ((x) - 7), (int) ((y) - 1), (int) ((z) + 7))).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& !(Biome.field_185377_q.func_177774_c(world.func_180494_b(new BlockPos(x, y, z))).equals(new ResourceLocation("ocean")))
				&& !(Biome.field_185377_q.func_177774_c(world.func_180494_b(new BlockPos(x, y, z))).equals(new ResourceLocation("river"))))) {
			// Taken when any of the four corner blocks matches Blocks.field_150350_a or
			// Blocks.field_150355_j, or when the biome registry name at (x, y, z) equals ocean or
			// river. With x=20, y=70, z=-30 the corners read are (13,69,-37), (27,69,-23),
			// (27,69,-37) and (13,69,-23). The checks use &&, so the first failing comparison
			// stops the world reads.
			return false;
		}
		// Reached only when the helper returned true, no corner matched either block, and the
		// biome id was neither excluded name.
		return true;
	}
}

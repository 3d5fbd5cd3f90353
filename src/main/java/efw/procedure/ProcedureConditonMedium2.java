/*
 * Decides whether a spot qualifies using corners 16 blocks out, the same sequence as the small and
 * large checks. executeProcedure pulls x, y, z and world from the dependency map. It then requires
 * the block one below each diagonal corner to differ from Blocks.field_150350_a and afterwards
 * from Blocks.field_150355_j. Last, it refuses the spot if the biome at the centre is named
 * "ocean" or "river". Failures short-circuit to false at their own level of nesting, and nothing
 * is stored between calls.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

@ElementsEfwMod.ModElement.Tag
public class ProcedureConditonMedium2 extends ElementsEfwMod.ModElement {
	public ProcedureConditonMedium2(ElementsEfwMod instance) {
		super(instance, 134);
	}

	/**
	 * Missing dependencies are logged to System.err, using the procedure name as spelled here, and
	 * return false. The coordinate values must be Integer and world a World, or the casts throw
	 * ClassCastException.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure ConditonMedium2!");
			return false;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure ConditonMedium2!");
			return false;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure ConditonMedium2!");
			return false;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure ConditonMedium2!");
			return false;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// The three operands repeat the position (x-16, y-1, z-16), so the group amounts to a
		// single test against Blocks.field_150350_a. For x=100, y=64, z=-20 the block read is (84,
		// 63, -36).
		if (world.func_180495_p(new BlockPos(x - 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
				&& world.func_180495_p(new BlockPos(x - 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
				&& world.func_180495_p(new BlockPos(x - 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()) {
			// Next corner (x+16, z+16), which is (116, 63, -4) in the example. The remaining
			// corners follow in the order (+,-) and then (-,+).
			if (world.func_180495_p(new BlockPos(x + 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
					&& world.func_180495_p(new BlockPos(x + 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
					&& world.func_180495_p(new BlockPos(x + 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()) {
				if (world.func_180495_p(new BlockPos(x + 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
						&& world.func_180495_p(new BlockPos(x + 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
						&& world.func_180495_p(new BlockPos(x + 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()) {
					if (world.func_180495_p(new BlockPos(x - 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
							&& world.func_180495_p(new BlockPos(x - 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
							&& world.func_180495_p(new BlockPos(x - 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()) {
						// The same four corners are tested again in the same order, this time
						// against Blocks.field_150355_j, so each corner must clear both kinds of
						// block.
						if (world.func_180495_p(new BlockPos(x - 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
								&& world.func_180495_p(new BlockPos(x - 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
								&& world.func_180495_p(new BlockPos(x - 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()) {
							if (world.func_180495_p(new BlockPos(x + 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
									&& world.func_180495_p(new BlockPos(x + 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
									&& world.func_180495_p(new BlockPos(x + 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()) {
								if (world.func_180495_p(new BlockPos(x + 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
										&& world.func_180495_p(new BlockPos(x + 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
										&& world.func_180495_p(new BlockPos(x + 16, (y - 1), z - 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()) {
									if (world.func_180495_p(new BlockPos(x - 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
											&& world.func_180495_p(new BlockPos(x - 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
											&& world.func_180495_p(new BlockPos(x - 16, (y - 1), z + 16)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()) {
										// Runs only after all corner tests pass. The biome is
										// taken at (x, y, z), not at any corner, and any name
										// except "ocean" or "river" returns true.
										if (Biome.field_185377_q.func_177774_c(world.func_180494_b(new BlockPos(x, y, z))).equals(new ResourceLocation("ocean")))
											return false;
										if (Biome.field_185377_q.func_177774_c(world.func_180494_b(new BlockPos(x, y, z))).equals(new ResourceLocation("river")))
											return false;
										return true;
									}
									return false;
								}
								return false;
							}
							return false;
						}
						return false;
					}
					return false;
				}
				return false;
			}
			return false;
		}
		// This false belongs to the first corner test; each inner return false handles its own
		// group the same way.
		return false;
	}
}

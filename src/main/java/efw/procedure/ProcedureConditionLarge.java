/*
 * Decides whether a spot qualifies and returns true only when every check passes. executeProcedure
 * reads x, y, z and world from the dependency map. It then runs eight nested groups of block tests
 * at the four diagonal corners 32 blocks out on x and z: first against Blocks.field_150350_a, then
 * against Blocks.field_150355_j. Finally it rejects the spot when the biome name is "ocean" or
 * "river". Each group that fails returns false at its own closing brace, so the checks run in a
 * fixed order and stop at the first failure. The class keeps no state.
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
public class ProcedureConditionLarge extends ElementsEfwMod.ModElement {
	public ProcedureConditionLarge(ElementsEfwMod instance) {
		super(instance, 130);
	}

	/**
	 * A missing dependency is reported on System.err and yields false before the world is touched.
	 * The casts below need Integer values for x, y and z and a World for world; any other type
	 * throws ClassCastException.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure ConditionLarge!");
			return false;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure ConditionLarge!");
			return false;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure ConditionLarge!");
			return false;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure ConditionLarge!");
			return false;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Corner one is (x-32, z-32). The first two operands read the same position at y-1 and the
		// third reads y-32, so the group needs the block one below and the block 32 below both to
		// differ from Blocks.field_150350_a. With x=100, y=64, z=-20 it reads (68, 63, -52) and
		// (68, 32, -52).
		if (world.func_180495_p(new BlockPos(x - 32, (y - 1), z - 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
				&& world.func_180495_p(new BlockPos(x - 32, (y - 1), z - 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
				&& world.func_180495_p(new BlockPos(x - 32, (y - 32), z - 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()) {
			// The same two-depth test at corner (x+32, z+32), which is (132, 63, 12) and (132, 32,
			// 12) in the example. The groups go in the order (-,-), (+,+), (+,-), (-,+).
			if (world.func_180495_p(new BlockPos(x + 32, (y - 1), z + 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
					&& world.func_180495_p(new BlockPos(x + 32, (y - 1), z + 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
					&& world.func_180495_p(new BlockPos(x + 32, (y - 32), z + 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()) {
				if (world.func_180495_p(new BlockPos(x + 32, (y - 1), z - 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
						&& world.func_180495_p(new BlockPos(x + 32, (y - 1), z - 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
						&& world.func_180495_p(new BlockPos(x + 32, (y - 32), z - 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()) {
					if (world.func_180495_p(new BlockPos(x - 32, (y - 1), z + 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
							&& world.func_180495_p(new BlockPos(x - 32, (y - 1), z + 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()
							&& world.func_180495_p(new BlockPos(x - 32, (y - 32), z + 32)).func_177230_c() != Blocks.field_150350_a.func_176223_P().func_177230_c()) {
						// The four corners are checked again in the same order, now requiring both
						// depths to differ from Blocks.field_150355_j, so each corner must pass
						// both block kinds.
						if (world.func_180495_p(new BlockPos(x - 32, (y - 1), z - 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
								&& world.func_180495_p(new BlockPos(x - 32, (y - 1), z - 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
								&& world.func_180495_p(new BlockPos(x - 32, (y - 32), z - 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()) {
							if (world.func_180495_p(new BlockPos(x + 32, (y - 1), z + 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
									&& world.func_180495_p(new BlockPos(x + 32, (y - 1), z + 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
									&& world.func_180495_p(new BlockPos(x + 32, (y - 32), z + 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()) {
								if (world.func_180495_p(new BlockPos(x + 32, (y - 1), z - 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
										&& world.func_180495_p(new BlockPos(x + 32, (y - 1), z - 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
										&& world.func_180495_p(new BlockPos(x + 32, (y - 32), z - 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()) {
									if (world.func_180495_p(new BlockPos(x - 32, (y - 1), z + 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
											&& world.func_180495_p(new BlockPos(x - 32, (y - 1), z + 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()
											&& world.func_180495_p(new BlockPos(x - 32, (y - 32), z + 32)).func_177230_c() != Blocks.field_150355_j.func_176223_P().func_177230_c()) {
										// Reached only after all eight groups pass. The biome at
										// (x, y, z) itself, not at the corners, settles the last
										// step, and any name other than "ocean" or "river" gives
										// true.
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
		// This false is for a failing first corner; each return false above does the same for its
		// own group.
		return false;
	}
}

// Stand-in for Minecraft 1.12.2: a mob's task list. Each tick running tasks that may not continue are reset, waiting
// tasks that may run start (a lower number is a higher priority; a higher one stops a lower, interruptible one it
// overlaps), then every running task updates.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
	public static final class EntityAITaskEntry {
		public final EntityAIBase field_75733_a;
		public final int field_75731_b;
		public boolean field_188524_c;

		EntityAITaskEntry(int priority, EntityAIBase action) {
			this.field_75731_b = priority;
			this.field_75733_a = action;
		}
	}

	public final List<EntityAITaskEntry> field_75782_a = new ArrayList<>();

	public void func_75776_a(int priority, EntityAIBase task) {
		field_75782_a.add(new EntityAITaskEntry(priority, task));
	}

	public void func_75774_a() {
		for (EntityAITaskEntry entry : field_75782_a) {
			if (entry.field_188524_c) {
				if (!canUse(entry) || !entry.field_75733_a.func_75253_b()) {
					entry.field_188524_c = false;
					entry.field_75733_a.func_75251_c();
				}
			} else if (canUse(entry) && entry.field_75733_a.func_75250_a()) {
				for (EntityAITaskEntry other : field_75782_a)
					if (other.field_188524_c && other.field_75731_b > entry.field_75731_b && overlaps(entry, other)) {
						other.field_188524_c = false;
						other.field_75733_a.func_75251_c();
					}
				entry.field_188524_c = true;
				entry.field_75733_a.func_75249_e();
			}
		}
		for (EntityAITaskEntry entry : field_75782_a)
			if (entry.field_188524_c)
				entry.field_75733_a.func_75246_d();
	}

	private static boolean overlaps(EntityAITaskEntry a, EntityAITaskEntry b) {
		return (a.field_75733_a.func_75247_h() & b.field_75733_a.func_75247_h()) != 0;
	}

	private boolean canUse(EntityAITaskEntry entry) {
		for (EntityAITaskEntry other : field_75782_a) {
			if (other == entry || !other.field_188524_c || !overlaps(entry, other))
				continue;
			if (entry.field_75731_b >= other.field_75731_b || !other.field_75733_a.func_75252_g())
				return false;
		}
		return true;
	}
}

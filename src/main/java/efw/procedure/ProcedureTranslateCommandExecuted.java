/*
 * Sets a boolean NBT tag "rus" to true on the stack an entity holds, when that stack's item is one
 * of eleven note items and the tag is not already true. The held stack comes from func_184614_ca
 * for an EntityLivingBase, and from ItemStack.field_190927_a for any other entity. Eleven separate
 * if blocks, one per note item, each re-read the held stack, test its item and tag, and write the
 * tag, creating a compound first when the stack has none.
 */
package efw.procedure;

import efw.ElementsEfwMod;
import efw.item.ItemNote;
import efw.item.ItemNote10;
import efw.item.ItemNote11;
import efw.item.ItemNote12;
import efw.item.ItemNote13;
import efw.item.ItemNote2;
import efw.item.ItemNote3;
import efw.item.ItemNote4;
import efw.item.ItemNote5;
import efw.item.ItemNote6;
import efw.item.ItemNote9;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

@ElementsEfwMod.ModElement.Tag
public class ProcedureTranslateCommandExecuted extends ElementsEfwMod.ModElement {
	public ProcedureTranslateCommandExecuted(ElementsEfwMod instance) {
		super(instance, 371);
	}

	/**
	 * Only the entity key is read from dependencies.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing entity key and a key mapped to null are treated alike: a message goes to
		// System.err and nothing is changed.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure TranslateCommandExecuted!");
			return;
		}
		// Any Entity is accepted. For a non-living one, every block below tests
		// ItemStack.field_190927_a instead of a held stack.
		Entity entity = (Entity) dependencies.get("entity");

		// The item is compared by reference with the item of a one-count stack built just for this
		// comparison. The second half is true when the stack has no tag or its "rus" boolean is
		// false. For example, a fresh note with no tag passes, while one already marked rus=true
		// fails and is left alone.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				// _ist is looked up the same way as in the condition, so for a non-living entity
				// it is ItemStack.field_190927_a.
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				// A stack that passed the condition with no tag gets a new empty NBTTagCompound
				// here, because the next line needs a non-null compound.
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				// After this write the stack fails the rus == false test of every later block, so
				// at most one block writes per call.
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
		// Same test and write as the ItemNote block, here for ItemNote2.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote2.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
		// Same pattern for ItemNote3, again reading the held stack afresh.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote3.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
		// Same pattern for ItemNote4.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote4.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
		// ItemNote6 is checked before ItemNote5. The order has no effect on the result, because at
		// most one block writes per call.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote6.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
		// Same pattern for ItemNote5.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote5.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
		// Same pattern for ItemNote10.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote10.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
		// Same pattern for ItemNote11.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote11.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
		// ItemNote9 is tested after ItemNote11, with the same condition and write.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote9.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
		// Same pattern for ItemNote12.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote12.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
		// ItemNote13 is the last of the eleven. No block handles any other item, so any other held
		// stack is left untouched.
		if (((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a))
				.func_77973_b() == new ItemStack(ItemNote13.block, (int) (1)).func_77973_b() && ((((entity instanceof EntityLivingBase
						? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)).func_77942_o()
						? (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p()
								.func_74767_n("rus")
						: false) == false)) {
			{
				ItemStack _ist = (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a);
				if (_ist.func_77978_p() == null) {
					_ist.func_77982_d(new NBTTagCompound());
				}
				// Running the command again on the same note finds rus already true and writes
				// nothing.
				_ist.func_77978_p().func_74757_a("rus", (true));
			}
		}
	}
}

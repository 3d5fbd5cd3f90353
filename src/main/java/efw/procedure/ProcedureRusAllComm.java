/*
 * On every player tick this element reads the "rusall" key of the player's entity data and, when
 * it is true, sets the boolean "rus" key in the NBT of the stack returned by func_184614_ca() if
 * that stack is one of the note items. preInit registers the instance on the Forge event bus,
 * onPlayerTick packs the tick into a dependency map, and executeProcedure reads only the "entity"
 * entry from that map. Eleven near-identical blocks each test the stack against one note item and
 * write the key when the test passes. Each block reads the stack again, so a write made by one
 * block is visible to the next.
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

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@ElementsEfwMod.ModElement.Tag
public class ProcedureRusAllComm extends ElementsEfwMod.ModElement {
	public ProcedureRusAllComm(ElementsEfwMod instance) {
		super(instance, 281);
	}

	/**
	 * Forge calls this for both the START and END phases of each player tick once preInit has
	 * registered the instance.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase passes, so the procedure runs once per player per tick rather than
		// twice.
		if (event.phase == TickEvent.Phase.END) {
			EntityPlayer player = event.player;
			World world = player.field_70170_p;
			// The cast truncates toward zero, so a position of -0.7 becomes 0 and 3.9 becomes 3;
			// this is not the floor of the coordinate.
			int x = (int) player.field_70165_t;
			int y = (int) player.field_70163_u;
			int z = (int) player.field_70161_v;
			// A fresh map is built on every tick, and executeProcedure looks entries up by these
			// exact key strings.
			HashMap<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", player);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Without this registration onPlayerTick is never called, because @SubscribeEvent on an
		// instance method needs the instance itself on the bus.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Static, so any caller that supplies an "entity" can run it; a null or absent entry prints an
	 * error and returns before anything else is read.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure RusAllComm!");
			return;
		}

		// The value must be an Entity, or this cast throws ClassCastException.
		Entity entity = (Entity) dependencies.get("entity");

		// Every note check below is skipped unless the boolean read from the "rusall" key of
		// getEntityData() is true.
		if (!entity.getEntityData().func_74767_n("rusall")) return;

		// Mark the held note as Russian if it is not marked yet
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			// The stack is looked up again here: for an EntityLivingBase it is func_184614_ca(),
			// otherwise the static ItemStack.field_190927_a. From onPlayerTick the entity is
			// always an EntityPlayer, so the fallback is reached only when another caller passes a
			// non-living entity.
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			// The test above lets a stack in when func_77942_o() is false, so a new NBTTagCompound
			// is attached first to give func_77978_p() a compound to write "rus" into.
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
		// Each block repeats one test. The stack's item must be the same object (==) as the item
		// of a throwaway one-count stack of the note, and it must not be the case that
		// func_77942_o() is true and "rus" reads true. The && short-circuits, so func_77978_p() is
		// read only after func_77942_o() has returned true.
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote2.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
		// The blocks change only the stack's tag, never its item, so a later block compares
		// against the same item that an earlier block saw.
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote3.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote4.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
		// ItemNote6 is tested before ItemNote5; every block writes the same key and value, so
		// reordering the blocks leaves the resulting tag unchanged.
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote6.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote5.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote10.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote11.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
		// ItemNote9 comes after ItemNote11, and each imported note class has exactly one block.
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote9.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote12.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
		// To cover another note item, add an import and a copy of this block that changes only the
		// ItemNote reference in its first clause.
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemNote13.block, (int) (1)).func_77973_b()
				&& !((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77942_o()
				&& (entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a).func_77978_p().func_74767_n("rus"))) {
			ItemStack stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("rus", true);
		}
	}
}

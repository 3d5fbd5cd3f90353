// Stand-in for Minecraft 1.12.2 with Forge: a player: inventory and held items, cooldowns, game-mode capabilities,
// chat and status messages received (recorded), collisions with entities it touches, GUIs, and the FML player tick
// events posted before and after each update.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71069_bz = new Container();
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public final List<ITextComponent> chat = new ArrayList<>();
	private final GameProfile profile;
	private final CooldownTracker cooldownTracker = new CooldownTracker();
	private final FoodStats foodStats = new FoodStats();

	public EntityPlayer(World world, GameProfile profile) {
		super(world);
		this.profile = profile;
		this.field_96093_i = profile.getId();
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
	}

	public GameProfile func_146103_bH() {
		return profile;
	}

	@Override
	public String func_70005_c_() {
		return profile.getName();
	}

	/**
	 * Grants every command at every permission level, unlike Minecraft, where a server player is
	 * checked against its operator level.
	 */
	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		return true;
	}

	@Override
	public void func_145747_a(ITextComponent component) {
		chat.add(component);
	}

	public void func_146105_b(ITextComponent component, boolean actionBar) {
		if (!actionBar)
			chat.add(component);
	}

	public CooldownTracker func_184811_cZ() {
		return cooldownTracker;
	}

	public FoodStats func_71024_bL() {
		return foodStats;
	}

	public boolean func_71043_e(boolean ignoreHunger) {
		return (ignoreHunger || foodStats.func_75121_c()) && !field_71075_bZ.field_75102_a;
	}

	public boolean func_184812_l_() {
		return field_71075_bZ.field_75098_d;
	}

	public abstract boolean func_175149_v();

	/**
	 * Always 1.62 in this stub, whereas Minecraft gives a lower eye height while the player sleeps
	 * or sneaks.
	 */
	@Override
	public float func_70047_e() {
		return 1.62F;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		switch (slot) {
			case MAINHAND:
				return field_71071_by.func_70448_g();
			case OFFHAND:
				return field_71071_by.field_184439_c.get(0);
			default:
				return field_71071_by.field_70460_b.get(slot.ordinal() - 2);
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND:
				field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
				break;
			case OFFHAND:
				field_71071_by.field_184439_c.set(0, stack);
				break;
			default:
				field_71071_by.field_70460_b.set(slot.ordinal() - 2, stack);
		}
	}

	/**
	 * Refuses all damage while damage is disabled, even what Minecraft lets through in creative
	 * mode, such as falling out of the world.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return !field_71075_bZ.field_75102_a && super.func_70097_a(source, amount);
	}

	public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
		if (stack.func_190926_b())
			return null;
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
		field_70170_p.func_72838_d(item);
		return item;
	}

	/**
	 * On the server the handler's container is dropped, where Forge opens it for the player.
	 */
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (handler == null)
			return;
		if (world.field_72995_K)
			net.minecraft.client.Minecraft.func_71410_x().func_147108_a((net.minecraft.client.gui.GuiScreen) handler.getClientGuiElement(id, this, world, x, y, z));
		else
			handler.getServerGuiElement(id, this, world, x, y, z);
	}

	@Override
	public void func_70071_h_() {
		FMLCommonHandler.instance().onPlayerPreTick(this);
		cooldownTracker.func_185144_a();
		super.func_70071_h_();
		FMLCommonHandler.instance().onPlayerPostTick(this);
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		if (func_110143_aJ() > 0.0F && !func_175149_v())
			for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D)))
				if (!e.field_70128_L)
					e.func_70100_b_(this);
	}

}

/*
 * Defines a standalone hostile mob that accepts no incoming damage, plays its own sounds on a
 * server-side timer and can be removed through a world-wide flag. A synced boolean,
 * WALKING_NORMALLY, is written in each living update from target and forward input, then rewritten
 * after the full update from horizontal speed, so the speed-based value is the one left after a
 * tick. registerEntity and the client-only registerRender bind the class to its registry id and to
 * RenderClicker, which draws ModelClicker.
 */
package efw.entity;

import efw.EfwMod;
import efw.EfwModVariables;
import efw.ai.EntityAIWalkForward;
import efw.model.ModelClicker;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityClicker extends EntityMob {
	/**
	 * Boolean key in the entity's data manager, which carries the value from server to client; it
	 * has to be registered in func_70088_a before it is read or written.
	 */
	private static final DataParameter<Boolean> WALKING_NORMALLY = EntityDataManager.func_187226_a(EntityClicker.class,
			DataSerializers.field_187198_h);

	/**
	 * Melee task that refuses to start or continue whenever the mob has no attack target, checked
	 * before the inherited logic.
	 */
	private static class ClickerAttackMelee extends EntityAIAttackMelee {
		public ClickerAttackMelee(EntityMob mob, double speedIn, boolean useLongMemory) {
			super(mob, speedIn, useLongMemory);
		}

		@Override
		public boolean func_75250_a() {
			if (this.field_75441_b.func_70638_az() == null)
				return false;
			return super.func_75250_a();
		}

		@Override
		public boolean func_75253_b() {
			if (this.field_75441_b.func_70638_az() == null)
				return false;
			return super.func_75253_b();
		}
	}

	private int updateCooldown = 0;
	/**
	 * Registry id passed in registerEntity.
	 */
	public static final int ENTITYID = 42;

	public EntityClicker(World world) {
		super(world);
		// Swaps in a ground path navigator before the rest of setup runs.
		field_70699_by = new PathNavigateGround(this, this.field_70170_p);
		// Hitbox 0.6 wide and 3.8 tall; after it come no experience, fire immunity, AI enabled, a
		// fixed main-hand item and persistence.
		func_70105_a(0.6f, 3.8f);
		field_70728_aV = 0;
		field_70178_ae = true;
		func_94061_f(false);
		func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151078_bh));
		func_110163_bv();
	}

	private boolean wasWalkingNormally = true; // State tracking
	/**
	 * Counts down once per server living update; starting at 0 means the first update plays a
	 * sound at once.
	 */
	private int ambientSoundCooldown = 0; // Timer for ambient sound playback

	private BlockPos previousLightBlockPos = null;

	@Override
	public void func_70636_d() {
		super.func_70636_d();

		// Check the Clicker's walking state and update its data parameter
		if (func_70638_az() != null && this.field_191988_bg > 0.0F) {
			setWalkingNormally(false); // Running
		} else {
			setWalkingNormally(true); // Normal walking
		}

		// The walking state above is set on both sides, while everything after this check runs
		// only on the server.
		if (field_70170_p.field_72995_K) {
			return; // Skip procedures on the client side
		}

		// Ambient sound logic (server-side only)
		if (--ambientSoundCooldown <= 0) {
			// The next delay is 500 to 599 updates, since nextInt(100) yields 0 to 99.
			ambientSoundCooldown = 500 + field_70146_Z.nextInt(100); // Reset cooldown

			// Randomly select an ambient sound
			SoundEvent sound = field_70146_Z.nextBoolean() ? (SoundEvent) net.minecraft.util.SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("efw:clickerambient"))
					: (SoundEvent) net.minecraft.util.SoundEvent.field_187505_a
							.func_82594_a(new ResourceLocation("efw:clickerhurt"));

			float volume = 2.0F;
			// Pitch falls between 0.9 and 1.1.
			float pitch = 0.9F + field_70146_Z.nextFloat() * 0.2F;

			// The registry lookup can give null for a name that is not registered, so the sound
			// plays only when found.
			if (sound != null) {
				this.func_184185_a(sound, volume, pitch); // Play the sound
			}
		}

		// Check if we should despawn the Clicker and stop processing
		if (!field_70170_p.field_72995_K && EfwModVariables.MapVariables.get(field_70170_p).despawnclicker) {
			// Removal follows the shared despawnclicker map variable, read on each server update,
			// so while it is set every Clicker that updates is removed.
			this.func_70106_y(); // Despawn the entity
			return; // Exit the method immediately
		}

	}

	@Override
	protected boolean func_70692_ba() {
		// Never despawns naturally.
		return false;
	}

	@Override
	public boolean func_184222_aU() {
		return false;
	}

	@Override
	public void func_70071_h_() {
		// Keep the standard update behaviour
		super.func_70071_h_();

		// Check the Clicker's movement speed
		double speed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

		// Update the walking state based on speed
		if (speed > 0.2) {
			// Horizontal speed from X and Z motion: with 0.15 on each axis it is about 0.212,
			// above 0.2, so the state becomes false.
			this.setWalkingNormally(false); // Running or fast movement
		} else {
			this.setWalkingNormally(true); // Normal walking
		}
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Registered as false, so a new Clicker reads as not walking normally until its first
		// update sets the value.
		this.field_70180_af.func_187214_a(WALKING_NORMALLY, false); // Register the walking state
	}

	public boolean isWalkingNormally() {
		return this.field_70180_af.func_187225_a(WALKING_NORMALLY);
	}

	public void setWalkingNormally(boolean walkingNormally) {
		this.field_70180_af.func_187227_b(WALKING_NORMALLY, walkingNormally);
	}

	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		// Two melee tasks share priority 1: this one uses reach width squared plus target width,
		// 0.36 + 0.6 = 0.96 against a player, while ClickerAttackMelee keeps the inherited reach
		// but needs a target.
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.6, false) {
			@Override
			protected double func_179512_a(EntityLivingBase entity) {
				return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
			}
		});
		this.field_70714_bg.func_75776_a(1, new ClickerAttackMelee(this, 1.6, false));
		// With false no nearby mobs are called in to help.
		this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, false, new Class[0]));
		this.field_70714_bg.func_75776_a(3, new EntityAIWalkForward(this, 0.2, 1.3));
		this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		// No null checks here, so each attribute has to be registered by the superclass: armour 0,
		// speed 0.3, max health 30, attack damage 1000.
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1000);
	}

	@Override
	public EnumCreatureAttribute func_70668_bt() {
		return EnumCreatureAttribute.UNDEFINED;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (source.func_76364_f() instanceof EntityArrow) {
			return false;
		} else if (source.func_76364_f() instanceof EntityPlayer) {
			return false;
		} else if (source.func_76364_f() instanceof EntityPotion) {
			return false;
		} else if (source == DamageSource.field_76379_h) {
			return false;
		} else if (source == DamageSource.field_76367_g) {
			return false;
		} else if (source == DamageSource.field_76369_e) {
			return false;
		} else if (source == DamageSource.field_180137_b) {
			return false;
		}

		return false;

	}

	@Override
	protected void func_180429_a(BlockPos pos, Block blockIn) {
		// Plays one fixed sound at volume 0.05 whatever block is walked on, in place of the
		// block's own step sound.
		this.func_184185_a(SoundEvents.field_187566_ao, 0.05F, 1.0F); // Quiet step sound
	}

	@Override
	protected float func_70599_aP() {
		return 1;
	}

	/**
	 * Registers under efw:clicker with id 42, a tracking range of 64, updates every 3 ticks with
	 * velocity, and grey egg colours.
	 */
	public static void registerEntity() {
		EntityRegistry.registerModEntity(new ResourceLocation("efw", "clicker"), EntityClicker.class, "Clicker", ENTITYID,
				EfwMod.instance, 64, 3, true, 0xAAAAAA, 0x555555); // Grey spawn egg colours
	}

	/**
	 * Gathers every biome from the global biome registry into an array, in iteration order.
	 */
	private static Biome[] allBiomes() {
		Iterator<Biome> itr = Biome.field_185377_q.iterator();
		ArrayList<Biome> biomes = new ArrayList<>();
		while (itr.hasNext()) {
			biomes.add(itr.next());
		}
		return biomes.toArray(new Biome[0]);
	}

	@SideOnly(Side.CLIENT)
	public static void registerRender() {
		RenderingRegistry.registerEntityRenderingHandler(EntityClicker.class, RenderClicker::new);
	}

	@SideOnly(Side.CLIENT)
	public static class RenderClicker extends RenderLiving<EntityClicker> {
		public RenderClicker(RenderManager renderManager) {
			super(renderManager, new ModelClicker(), 0.5f);
		}

		@Override
		protected ResourceLocation func_110775_a(EntityClicker entity) {
			return new ResourceLocation("efw:textures/texture.png");
		}
	}
}

/*
 * Defines a hostile mob, its slime-trailing projectile and its block model, and registers all
 * three with the game. initElements queues the two entity entries, init adds natural spawns in
 * every registered biome, and the client-only preInit binds a textured model renderer to the mob
 * and an item-sprite renderer to the projectile. The mob targets players and, within seven blocks,
 * fires an EntityArrowCustom whose hit deals fixed damage and a timed potion effect.
 * Modeldistorted2 builds its part tree once in its constructor, then each frame swings the two
 * legs in opposite phase and draws the root parts.
 */
package efw.entity;

import efw.ElementsEfwMod;
import efw.item.ItemMutantLeatherFragment;
import efw.item.ItemSlimeShot;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIAttackRanged;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class EntityDistorted extends ElementsEfwMod.ModElement {
	/**
	 * The numeric ids passed to the entry builders; the mob and its projectile must keep distinct
	 * ids.
	 */
	public static final int ENTITYID = 47;
	public static final int ENTITYID_RANGED = 48;
	public EntityDistorted(ElementsEfwMod instance) {
		super(instance, 350);
	}

	@Override
	public void initElements() {
		// Entries are queued as suppliers, so nothing is built until the element system runs them;
		// egg colours -1, -1 are passed through unchanged.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("efw", "distorted"), ENTITYID).name("distorted").tracker(64, 3, true)
				.egg(-1, -1).build());
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityArrowCustom.class)
				.id(new ResourceLocation("efw", "entitybulletdistorted"), ENTITYID_RANGED).name("entitybulletdistorted")
				.tracker(64, 1, true).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Spawn list is every biome the registry holds at init time, so biomes added later are not
		// included.
		Biome[] spawnBiomes = allbiomes(Biome.field_185377_q);
		// Weight 20 with minimum and maximum group size both 4, so each spawn attempt places a
		// group of exactly four.
		EntityRegistry.addSpawn(EntityCustom.class, 20, 4, 4, EnumCreatureType.MONSTER, spawnBiomes);
	}

	/**
	 * Copies the registry's iteration order into a fresh array; an empty registry yields a
	 * zero-length array, which addSpawn receives as is.
	 */
	private Biome[] allbiomes(RegistryNamespaced<ResourceLocation, Biome> in) {
		Iterator<Biome> itr = in.iterator();
		ArrayList<Biome> ls = new ArrayList<Biome>();
		while (itr.hasNext()) {
			ls.add(itr.next());
		}
		return ls.toArray(new Biome[ls.size()]);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Client-only: the mob is drawn with Modeldistorted2, a 0.5 shadow size and one fixed
		// texture, whatever the entity's state.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modeldistorted2(), 0.5f) {
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("efw:textures/distorted.png");
					}
				});
		// The projectile is drawn as a flat item sprite; the item passed to the constructor is
		// null, so the overridden stack getter supplies the ItemSlimeShot sprite instead.
		RenderingRegistry.registerEntityRenderingHandler(EntityArrowCustom.class,
				renderManager -> new RenderSnowball<EntityArrowCustom>(renderManager, null, Minecraft.func_71410_x().func_175599_af()) {
					@Override
					public ItemStack func_177082_d(EntityArrowCustom entity) {
						return new ItemStack(ItemSlimeShot.block, (int) (1));
					}
				});
	}

	/**
	 * The mob itself; the AI set up in func_184651_r calls func_82196_d for ranged shots and falls
	 * back to melee at close range.
	 */
	public static class EntityCustom extends EntityMob implements IRangedAttackMob {

		public EntityCustom(World world) {
			super(world);
			// Width 0.6 and height 1.7; the width is read back as field_70130_N in the melee reach
			// formula below.
			func_70105_a(0.6F, 1.7F);
			this.field_70728_aV = 0;
			this.field_70178_ae = false;
			func_94061_f(false);

		}

		/**
		 * Lower priority numbers run first, so targeting and the ranged attack, both at 1, outrank
		 * melee at 2.
		 */
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new EntityAINearestAttackableTarget(this, EntityPlayer.class, false, false));
			this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, (double) 1.2, false) {
				protected double func_179512_a(EntityLivingBase entity) {
					// Melee reach is own width squared plus the target's width, not squared; for
					// two entities of width 0.6 that is 0.36 + 0.6 = 0.96.
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(4, new EntityAISwimming(this));
			// Ranged task moves at speed 1.25, waits 60 ticks between shots and uses 7 as its
			// distance, matching the range check in func_82196_d.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackRanged(this, 1.25d, 60, 7));
		}

		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		/**
		 * Builds a throwaway stack only to read its item, so the drop is whatever item
		 * ItemMutantLeatherFragment.block is.
		 */
		protected Item func_146068_u() {
			return (new ItemStack(ItemMutantLeatherFragment.block, (int) (1)).func_77973_b());
		}

		/**
		 * All three sound getters look up the same registry key, so ambient, hurt and death share
		 * one sound.
		 */
		public SoundEvent func_184639_G() {
			return ((SoundEvent) SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("efw:mutantarmor")));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ((SoundEvent) SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("efw:mutantarmor")));
		}

		public SoundEvent func_184615_bR() {
			return ((SoundEvent) SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("efw:mutantarmor")));
		}

		protected float func_70599_aP() {
			return 1.0F;
		}

		/**
		 * Damage whose func_76364_f entity is an EntityPotion is refused before the superclass
		 * sees it; every other source goes through normally.
		 */
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof EntityPotion)
				return false;
			return super.func_70097_a(source, amount);
		}

		/**
		 * Each base value is set only when the attribute instance exists, so an attribute missing
		 * from this mob is silently skipped rather than throwing.
		 */
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a((double) 0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a((double) 0.16);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 18);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 3);
		}

		public void func_184724_a(boolean swingingArms) {
		}

		/**
		 * Shots happen only when the squared distance is at most 49, so a target beyond 7 blocks
		 * gets no projectile even when the AI calls this.
		 */
		public void func_82196_d(EntityLivingBase target, float flval) {
			double distanceSq = this.func_70068_e(target);
			double maxDistance = 7.0;
			if (distanceSq <= maxDistance * maxDistance) {
			EntityArrowCustom entityarrow = new EntityArrowCustom(this.field_70170_p, this);
			// Aims 1.1 below the target's eye height, roughly at the body.
			double d0 = target.field_70163_u + target.func_70047_e() - 1.1;
			double d1 = target.field_70165_t - this.field_70165_t;
			double d3 = target.field_70161_v - this.field_70161_v;
			entityarrow.func_70239_b(6);
			entityarrow.field_70250_c = this;
			// Vertical aim adds a tenth of the horizontal distance to arc the shot; with d1 = 3
			// and d3 = 4 the horizontal distance is 5, adding 0.5 to the height difference.
			// Velocity 1.3 and spread 1.0 follow.
			entityarrow.func_70186_c(d1, d0 - entityarrow.field_70163_u + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.1F,
					d3, 1.3F, 1.0F);
			this.field_70170_p.func_72838_d(entityarrow);
			// Null player means the sound is broadcast to everyone nearby, including the shooter's
			// closest player.
			this.field_70170_p.func_184148_a((EntityPlayer) null, this.field_70165_t, this.field_70163_u, this.field_70161_v,
					(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.llama.spit")),
					SoundCategory.HOSTILE, 1F, 1F);
		}
	}
}

/**
 * Projectile fired by the mob: on an entity hit it applies its own damage and effect, then
 * discards itself on any hit.
 */
public static class EntityArrowCustom extends EntityTippedArrow {
	public EntityArrowCustom(World worldIn) {
		super(worldIn);
	}

	public EntityArrowCustom(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
	}

	public EntityArrowCustom(World worldIn, EntityLivingBase shooter) {
		super(worldIn, shooter);
	}

	protected SoundEvent getSoundEvent() {
		return null; // Deixa mudo
	}

	@Override
	protected void func_184549_a(RayTraceResult result) {
		// Bonus damage and effect require a living target and a recorded shooter; a projectile
		// with no field_70250_c skips this block.
		if (result.field_72308_g != null && this.field_70250_c != null && result.field_72308_g instanceof EntityLivingBase) {
			EntityLivingBase target = (EntityLivingBase) result.field_72308_g;

			// Causar 5 de dano
			target.func_70097_a(DamageSource.func_76353_a(this, this.field_70250_c), 5.0f);

			// Effect lasts 100 ticks, five seconds at 20 ticks per second, at amplifier 1.
			target.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 1));
		}

		// Block hits only remove the projectile, so it never lies in the ground; living hits also
		// pass through the superclass's func_184548_a before removal, even when the shooter is
		// missing.
		if (result.field_72313_a == RayTraceResult.Type.BLOCK) {
			this.func_70106_y();
		} else if (result.field_72308_g instanceof EntityLivingBase) {
			super.func_184548_a((EntityLivingBase) result.field_72308_g);
			this.func_70106_y();
		}
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Particles are spawned only where field_72995_K is set, once per tick at the current
		// position with zero velocity, leaving a trail behind the shot.
		if (this.field_70170_p.field_72995_K) {
			double x = this.field_70165_t;
			double y = this.field_70163_u;
			double z = this.field_70161_v;
			this.field_70170_p.func_175688_a(EnumParticleTypes.SLIME, x, y, z, 0.0, 0.0, 0.0);
		}
	}
}

/**
 * Block model for the mob; children are attached to body, leg, leg2 and bb_main, so drawing those
 * roots draws the whole tree.
 */
public static class Modeldistorted2 extends ModelBase {
	private final ModelRenderer body;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer leg;
	private final ModelRenderer cube_r11;
	private final ModelRenderer leg2;
	private final ModelRenderer cube_r12;
	private final ModelRenderer bb_main;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r13_r1;
	private final ModelRenderer bb_main2;

	public Modeldistorted2() {
		// Texture width and height of 64 must match the texture file for the box UV offsets to
		// land correctly.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 17.0F, 11.0F);
		// Rotations are in radians; 3.1416 flips the body by half a turn about z, and every child
		// rotates on top of it.
		setRotationAngle(body, 0.8727F, 0.0F, 3.1416F);
		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -1.0472F, 0.0F, 0.0F);
		// Boxes take texture offset, origin, size in whole pixels, zero inflation and no
		// mirroring.
		this.cube_r2.field_78804_l.add(new ModelBox(cube_r2, 42, 25, -5.0F, 12.0F, -10.0F, 1, 4, 2, 0.0F, false));
		this.cube_r2.field_78804_l.add(new ModelBox(cube_r2, 41, 23, -5.0F, 13.0F, -12.0F, 1, 3, 2, 0.0F, false));
		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.5323F, 0.2507F, -0.4137F);
		this.cube_r3.field_78804_l.add(new ModelBox(cube_r3, 49, 57, 8.0F, -12.0F, -10.0F, 1, 3, 1, 0.0F, false));
		this.cube_r3.field_78804_l.add(new ModelBox(cube_r3, 49, 57, 8.0F, -12.0F, -12.0F, 1, 3, 1, 0.0F, false));
		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.5144F, 0.2507F, -0.4137F);
		this.cube_r4.field_78804_l.add(new ModelBox(cube_r4, 49, 57, 8.0F, -12.0F, -14.0F, 1, 3, 1, 0.0F, false));
		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.5323F, -0.2507F, 0.4137F);
		this.cube_r5.field_78804_l.add(new ModelBox(cube_r5, 49, 57, -9.0F, -12.0F, -10.0F, 1, 3, 1, 0.0F, false));
		this.cube_r5.field_78804_l.add(new ModelBox(cube_r5, 49, 57, -9.0F, -12.0F, -12.0F, 1, 3, 1, 0.0F, false));
		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.5144F, -0.2507F, 0.4137F);
		this.cube_r6.field_78804_l.add(new ModelBox(cube_r6, 49, 57, -9.0F, -12.0F, -14.0F, 1, 3, 1, 0.0F, false));
		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0295F, -0.6458F, 1.516F);
		this.cube_r7.field_78804_l.add(new ModelBox(cube_r7, 49, 57, -16.0F, 1.0F, -11.0F, 1, 1, 1, 0.0F, false));
		this.cube_r7.field_78804_l.add(new ModelBox(cube_r7, 49, 57, -16.0F, -3.0F, -11.0F, 1, 2, 1, 0.0F, false));
		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0278F, -0.5847F, 1.5191F);
		this.cube_r8.field_78804_l.add(new ModelBox(cube_r8, 49, 57, -15.0F, -3.0F, -10.0F, 1, 2, 1, 0.0F, false));
		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0278F, -0.5666F, 1.5191F);
		this.cube_r9.field_78804_l.add(new ModelBox(cube_r9, 49, 57, -15.0F, 0.0F, -14.0F, 1, 2, 1, 0.0F, false));
		this.cube_r9.field_78804_l.add(new ModelBox(cube_r9, 49, 57, -15.0F, -3.0F, -14.0F, 1, 1, 1, 0.0F, false));
		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 2.0944F, 0.0F, 0.0F);
		this.cube_r10.field_78804_l.add(new ModelBox(cube_r10, 16, 16, -4.0F, -17.0F, 8.0F, 8, 12, 4, 0.0F, false));
		this.leg = new ModelRenderer(this);
		// Each leg pivots at height 13 while its box hangs from a child offset 11 below, so
		// setting the leg's x-rotation swings the box from the hip.
		this.leg.func_78793_a(2.0F, 13.0F, 0.0F);
		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(-2.0F, 11.0F, 0.0F);
		this.leg.func_78792_a(cube_r11);
		// A quarter turn about y, which turns the 4 by 12 by 4 box in place; leg2 uses the
		// opposite turn.
		setRotationAngle(cube_r11, 0.0F, -1.5708F, 0.0F);
		this.cube_r11.field_78804_l.add(new ModelBox(cube_r11, 0, 16, -2.0F, -12.0F, -4.0F, 4, 12, 4, 0.0F, false));
		this.leg2 = new ModelRenderer(this);
		this.leg2.func_78793_a(-2.0F, 13.0F, 0.0F);
		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(2.0F, 11.0F, 0.0F);
		this.leg2.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 1.5708F, 0.0F);
		this.cube_r12.field_78804_l.add(new ModelBox(cube_r12, 0, 16, -2.0F, -12.0F, -4.0F, 4, 12, 4, 0.0F, false));
		this.bb_main = new ModelRenderer(this);
		this.bb_main.func_78793_a(0.0F, 24.0F, 0.0F);

		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(0.0F, 0.0F, 0.0F);
		this.bb_main.func_78792_a(this.cube_r13);
		setRotationAngle(this.cube_r13, 0.2174F, 0.0189F, 3.0564F);

		this.cube_r13_r1 = new ModelRenderer(this);
		this.cube_r13_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		// cube_r13_r1 is nested in cube_r13, so its 3.0107 z-rotation adds to its parent's
		// rotation rather than replacing it.
		this.cube_r13.func_78792_a(this.cube_r13_r1);
		setRotationAngle(this.cube_r13_r1, 0.0F, 0.0F, 3.0107F);
		this.cube_r13_r1.field_78804_l.add(new ModelBox(this.cube_r13_r1, 0, 0, 0.0F, -27.0F, -12.0F, 8, 8, 8, 0.0F, false));

		this.bb_main2 = new ModelRenderer(this);
		this.bb_main2.func_78793_a(0.0F, 24.0F, 0.0F);
		// bb_main2 carries its box directly with no rotation, unlike the other roots.
		this.bb_main2.field_78804_l.add(new ModelBox(this.bb_main2, 0, 16, -7.0F, -22.0F, -5.0F, 3, 12, 4, 0.0F, false));

	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		// Only the five root parts are drawn; a part created but never attached to one of them
		// would not appear.
		body.func_78785_a(scale);
		leg.func_78785_a(scale);
		leg2.func_78785_a(scale);
		this.bb_main.func_78785_a(scale);
		this.bb_main2.func_78785_a(scale);
	}

	/**
	 * Overwrites all three rotation angles at once, so any earlier rotation on that part is lost.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
			float scale, Entity entity) {
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		// Both legs use the same MathHelper value of limbSwing scaled by limbSwingAmount with
		// opposite signs, so they mirror each other; when limbSwingAmount is 0, while standing
		// still, both return to 0.
		leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * -1.0f * limbSwingAmount;
		leg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * 1.0f * limbSwingAmount;
	}
}
}

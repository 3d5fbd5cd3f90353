/*
 * Defines a hostile mob for Forge: its registration, spawning, client renderer, behaviour and
 * block model. initElements queues a builder for the entity entry, init adds natural spawning in
 * every biome the given registry yields, and preInit, on the client only, binds a RenderLiving
 * that draws Modeldistorted with one fixed texture. EntityCustom extends EntityMob, adds AI tasks,
 * sounds, a drop and attribute base values, and on player contact passes its block position and
 * world to ProcedureDistorted2PlayerCollidesWithThisEntity as a string-keyed map. Modeldistorted
 * builds its part tree once in the constructor and then only swings the two legs.
 */
package efw.entity;

import efw.ElementsEfwMod;
import efw.item.ItemMutantLeatherFragment;
import efw.procedure.ProcedureDistorted2PlayerCollidesWithThisEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class EntityDistorted2 extends ElementsEfwMod.ModElement {
	/**
	 * Passed to the builder together with the "efw:distorted_2" resource name as the entity's
	 * numeric id.
	 */
	public static final int ENTITYID = 49;
	public static final int ENTITYID_RANGED = 50;
	public EntityDistorted2(ElementsEfwMod instance) {
		super(instance, 355);
	}

	@Override
	public void initElements() {
		// The lambda defers building until elements runs the supplier; tracker takes range 64,
		// update interval 3 and velocity updates on.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("efw", "distorted_2"), ENTITYID).name("distorted_2").tracker(64, 3, true)
				.egg(-1, -1).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		Biome[] spawnBiomes = allbiomes(Biome.field_185377_q);
		// Weight 20 with minimum and maximum group size both 4, so every natural spawn places a
		// group of exactly four.
		EntityRegistry.addSpawn(EntityCustom.class, 20, 4, 4, EnumCreatureType.MONSTER, spawnBiomes);
	}

	/**
	 * Copies the registry's iterator into an array sized to the collected count; an empty registry
	 * yields an empty array and so no spawn biomes.
	 */
	private Biome[] allbiomes(RegistryNamespaced<ResourceLocation, Biome> in) {
		Iterator<Biome> itr = in.iterator();
		ArrayList<Biome> ls = new ArrayList<>();
		while (itr.hasNext())
			ls.add(itr.next());
		return ls.toArray(new Biome[ls.size()]);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The anonymous subclass returns the same texture for every entity, and 0.5f is the
		// RenderLiving shadow size.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modeldistorted(), 0.5f) {
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("efw:textures/distorted.png");
					}
				});
	}

	/**
	 * Hostile mob whose constructor, AI setup and attribute setup are all called by the superclass
	 * chain, not by this file.
	 */
	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			// Constructor values: 0.6f and 1.7f to func_70105_a, 0 to field_70728_aV, false to
			// field_70178_ae and to func_94061_f.
			func_70105_a(0.6f, 1.7f);
			field_70728_aV = 0;
			field_70178_ae = false;
			func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			// The superclass tasks are added first; a lower priority number here runs ahead of a
			// higher one when both compete.
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new EntityAINearestAttackableTarget(this, EntityPlayer.class, false, false));
			this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.2, false) {
				// Reach is the attacker's field_70130_N squared plus the target's; with 0.6 and
				// 0.6 it is 0.36 + 0.6 = 0.96.
				protected double func_179512_a(EntityLivingBase entity) {
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
				}
			});
			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(4, new EntityAISwimming(this));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		protected Item func_146068_u() {
			// Builds a one-item stack only to read its item back, so the drop is whatever
			// ItemMutantLeatherFragment.block refers to.
			return new ItemStack(ItemMutantLeatherFragment.block, (int) (1)).func_77973_b();
		}

		@Override
		public SoundEvent func_184639_G() {
			// All three sound methods look up the same "efw:mutantarmor" key, so ambient, hurt and
			// death share one sound.
			return (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:mutantarmor"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:mutantarmor"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:mutantarmor"));
		}

		@Override
		protected float func_70599_aP() {
			return 1F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// instanceof is false for null, so a source with no such entity falls through to
			// super; returning false rejects the damage entirely.
			if (source.func_76364_f() instanceof EntityPotion)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70100_b_(EntityPlayer entity) {
			// Super runs first, then the procedure fires on every call, building a fresh map each
			// time.
			super.func_70100_b_(entity);
			// The int casts truncate toward zero, so a position of -0.5 becomes 0, not -1, which
			// shifts negative coordinates by one block.
			int x = (int) this.field_70165_t;
			int y = (int) this.field_70163_u;
			int z = (int) this.field_70161_v;
			World world = this.field_70170_p;
			{
				// The keys "x", "y", "z" and "world" are the names the procedure receives; y is
				// boxed as an Integer like x and z.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				ProcedureDistorted2PlayerCollidesWithThisEntity.executeProcedure($_dependencies);
			}
		}

		@Override
		protected void func_110147_ax() {
			// Super must run first so the attributes exist; each is null-checked before its base
			// value is set to 0, 0.16, 22 or 6.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.16);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(22);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6);
		}
	}

	/**
	 * Part tree for the mob; only the five roots are drawn directly, and each cube_r child appears
	 * only through its parent.
	 */
	public static class Modeldistorted extends ModelBase {
		private final ModelRenderer hand;
		private final ModelRenderer cube_r1;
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

		public Modeldistorted() {
			field_78090_t = 64;
			field_78089_u = 64;

			hand = new ModelRenderer(this);
			hand.func_78793_a(0.0F, 24.0F, 0.0F);
			// ModelBox arguments are texture offset, box origin, box size, inflation and mirror
			// flag; this box is 4 by 6 by 4 at offset 40,16.
			hand.field_78804_l.add(new ModelBox(hand, 40, 16, 4.0F, -18.0F, -9.0F, 4, 6, 4, 0.0F, false));
			hand.field_78804_l.add(new ModelBox(hand, 33, 22, 8.0F, -12.0F, -9.0F, -4, 1, 3, 0.0F, false));
			hand.field_78804_l.add(new ModelBox(hand, 33, 22, 6.0F, -11.0F, -9.0F, -2, 1, 2, 0.0F, false));
			hand.field_78804_l.add(new ModelBox(hand, 21, 13, 6.0F, -12.0F, -6.0F, -2, 1, 1, 0.0F, false));

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			// Attaching cube_r1 to hand means its rotation of about 0.18, -0.21 and -0.04 radians
			// stacks on hand's transform.
			hand.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, 0.1787F, -0.2148F, -0.0385F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 57, 60, 5.0F, -13.0F, -7.0F, -1, 3, 1, 0.0F, false));

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 24.0F, 0.0F);
			// The body root is tilted -1.0472 rad (about -60 degrees), and every child adds its
			// own tilt to that.
			setRotationAngle(body, -1.0472F, 0.0F, 0.0F);


			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r2);
			// Adds another -1.0472 on top of body's, so these boxes end up tilted about -120
			// degrees in total.
			setRotationAngle(cube_r2, -1.0472F, 0.0F, 0.0F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 42, 25, -5.0F, 12.0F, -10.0F, 1, 4, 2, 0.0F, false));
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 41, 23, -5.0F, 13.0F, -12.0F, 1, 3, 2, 0.0F, false));

			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 0.5323F, 0.2507F, -0.4137F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 49, 57, 8.0F, -12.0F, -10.0F, 1, 3, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 49, 57, 8.0F, -12.0F, -12.0F, 1, 3, 1, 0.0F, false));

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 0.5144F, 0.2507F, -0.4137F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 49, 57, 8.0F, -12.0F, -14.0F, 1, 3, 1, 0.0F, false));

			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, 0.5323F, -0.2507F, 0.4137F);
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 49, 57, -9.0F, -12.0F, -10.0F, 1, 3, 1, 0.0F, false));
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 49, 57, -9.0F, -12.0F, -12.0F, 1, 3, 1, 0.0F, false));

			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, 0.5144F, -0.2507F, 0.4137F);
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 49, 57, -9.0F, -12.0F, -14.0F, 1, 3, 1, 0.0F, false));

			cube_r7 = new ModelRenderer(this);
			cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r7);
			setRotationAngle(cube_r7, 0.0295F, -0.6458F, 1.516F);
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 49, 57, -16.0F, 1.0F, -11.0F, 1, 1, 1, 0.0F, false));
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 49, 57, -16.0F, -3.0F, -11.0F, 1, 2, 1, 0.0F, false));

			cube_r8 = new ModelRenderer(this);
			cube_r8.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r8);
			setRotationAngle(cube_r8, 0.0278F, -0.5847F, 1.5191F);
			cube_r8.field_78804_l.add(new ModelBox(cube_r8, 49, 57, -15.0F, -3.0F, -10.0F, 1, 2, 1, 0.0F, false));

			cube_r9 = new ModelRenderer(this);
			cube_r9.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r9);
			setRotationAngle(cube_r9, 0.0278F, -0.5666F, 1.5191F);
			cube_r9.field_78804_l.add(new ModelBox(cube_r9, 49, 57, -15.0F, 0.0F, -14.0F, 1, 2, 1, 0.0F, false));
			cube_r9.field_78804_l.add(new ModelBox(cube_r9, 49, 57, -15.0F, -3.0F, -14.0F, 1, 1, 1, 0.0F, false));

			cube_r10 = new ModelRenderer(this);
			cube_r10.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r10);
			// 2.0944 rad plus body's -1.0472 gives a net +1.0472, so the 8 by 12 by 4 torso box
			// leans about +60 degrees.
			setRotationAngle(cube_r10, 2.0944F, 0.0F, 0.0F);
			cube_r10.field_78804_l.add(new ModelBox(cube_r10, 16, 16, -4.0F, -17.0F, 8.0F, 8, 12, 4, 0.0F, false));

			leg = new ModelRenderer(this);
			leg.func_78793_a(2.0F, 13.0F, 0.0F);


			cube_r11 = new ModelRenderer(this);
			// The child offset -2, 11 plus leg's pivot 2, 13 lands at 0, 24, the same point leg2's
			// pair reaches from -2 and +2.
			cube_r11.func_78793_a(-2.0F, 11.0F, 0.0F);
			leg.func_78792_a(cube_r11);
			// The two leg boxes share that spot and differ only by a quarter turn of -1.5708
			// versus +1.5708 about the second axis.
			setRotationAngle(cube_r11, 0.0F, -1.5708F, 0.0F);
			cube_r11.field_78804_l.add(new ModelBox(cube_r11, 0, 16, -2.0F, -12.0F, -4.0F, 4, 12, 4, 0.0F, false));

			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(-2.0F, 13.0F, 0.0F);


			cube_r12 = new ModelRenderer(this);
			cube_r12.func_78793_a(2.0F, 11.0F, 0.0F);
			leg2.func_78792_a(cube_r12);
			setRotationAngle(cube_r12, 0.0F, 1.5708F, 0.0F);
			cube_r12.field_78804_l.add(new ModelBox(cube_r12, 0, 16, -2.0F, -12.0F, -4.0F, 4, 12, 4, 0.0F, false));

			bb_main = new ModelRenderer(this);
			bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


			cube_r13 = new ModelRenderer(this);
			cube_r13.func_78793_a(0.0F, 0.0F, 0.0F);
			bb_main.func_78792_a(cube_r13);
			setRotationAngle(cube_r13, 0.2174F, 0.0189F, 3.0564F);
			cube_r13.field_78804_l.add(new ModelBox(cube_r13, 0, 0, -5.0F, 9.0F, -20.0F, 8, 8, 8, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			// Draws only the roots, in a fixed order; a part not attached under one of these five
			// is never drawn.
			hand.func_78785_a(scale);
			body.func_78785_a(scale);
			leg.func_78785_a(scale);
			leg2.func_78785_a(scale);
			bb_main.func_78785_a(scale);
		}

		/**
		 * Used only while constructing, so the fixed angles persist across frames; func_78087_a
		 * overwrites only the first angle of leg and leg2.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
			// leg gets the negated product and leg2 the positive one; if MathHelper.func_76134_b
			// returns 0.5 and limbSwingAmount is 0.8, leg gets -0.4 and leg2 0.4.
			this.leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * -1.0f * limbSwingAmount;
			this.leg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * 1.0f * limbSwingAmount;
		}
	}

}

/*
 * Defines a hostile mob registered as efw:doorman, together with a client renderer that draws it
 * with a box model and one fixed texture. initElements queues an entity entry for EntityCustom. On
 * the client only, preInit binds a RenderLiving to that same class, and the renderer draws through
 * Modelhunter. EntityCustom chases and melees players, and refuses damage whose immediate source
 * is a thrown potion. Modelhunter builds its six parts once and re-poses the head and limbs from
 * movement and look angles.
 */
package efw.entity;

import efw.ElementsEfwMod;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class EntityDoorman extends ElementsEfwMod.ModElement {
	/**
	 * Numeric id paired with the efw:doorman resource name in initElements.
	 */
	public static final int ENTITYID = 42;
	public static final int ENTITYID_RANGED = 43;

	public EntityDoorman(ElementsEfwMod instance) {
		super(instance, 196);
	}

	@Override
	public void initElements() {
		// The entry is added as a supplier, so it is built when the elements list is consumed
		// rather than here; tracker(128, 3, true) tracks the entity within 128 blocks, sends
		// updates every 3 ticks and includes velocity.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("efw", "doorman"), ENTITYID).name("doorman").tracker(128, 3, true).egg(-1, -1).build());
	}
	/**
	 * Copies every biome into an array in the registry's iteration order; an empty registry yields
	 * a zero-length array.
	 */
	private Biome[] allbiomes(RegistryNamespaced<ResourceLocation,Biome> in) {
		Iterator<Biome> itr = in.iterator();
		ArrayList<Biome> ls = new ArrayList<Biome>();
		while(itr.hasNext()) {
			ls.add(itr.next());
		}
		return ls.toArray(new Biome[ls.size()]);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void preInit(FMLPreInitializationEvent event) {
		// Each factory call builds a new RenderLiving with its own Modelhunter; 0.5f is the shadow
		// size.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving(renderManager, new Modelhunter(), 0.5f) {
				// Every doorman uses this one texture whatever its state; the location resolves to
				// assets/efw/textures/hunter01.png.
				protected ResourceLocation func_110775_a(Entity entity)/* getEntityTexture */ {
					return new ResourceLocation("efw:textures/hunter01.png");
				}
			};
		});
	}

	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 0;
			field_70178_ae = false;
			func_94061_f(false);
			func_110163_bv();
		}

		/**
		 * Lower numbers take precedence within each task list. Melee, wander and swimming go into
		 * field_70714_bg, and target choice goes into field_70715_bh. The melee goal therefore has
		 * nothing to hit until a target task has picked a player or an attacker.
		 */
		protected void func_184651_r()/* initEntityAI */ {
			super.func_184651_r();
			// Chases at speed 1.2; false makes the chase stop once the navigator's path runs out.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
				// Reach is the attacker's field_70130_N squared plus the target's field_70130_N,
				// checked against squared distance; with 0.6 on both that is 0.36 + 0.6 = 0.96,
				// about 0.98 blocks.
				protected double func_179512_a(EntityLivingBase entity)/* getAttackReachSqr */ {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			// Both flags false: players are picked without needing line of sight and without the
			// nearby-only limit.
			this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this,
					EntityPlayer.class, false, false));
			// False keeps nearby mobs from joining in when this one is hit; the empty array
			// exempts no attacker class.
			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, false, new Class[0]));
			this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 1));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
		}

		public EnumCreatureAttribute func_70668_bt()/* getCreatureAttribute */ {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		protected boolean func_70692_ba()/* canDespawn */ {
			// Keeps the entity in the world however far away players are.
			return false;
		}

		@Override
		protected Item func_146068_u()/* getDropItem */ {
			// Null gives no item from the default drop path.
			return null;
		}


		/**
		 * Each sound getter looks its event up by name in field_187505_a on every call instead of
		 * caching it.
		 */
		public SoundEvent func_184639_G()/* getAmbientSound */ {
			return (net.minecraft.util.SoundEvent)
					SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(("efw:hunter")));
		}

		public SoundEvent func_184601_bQ(DamageSource ds)/* getHurtSound */ {
			return (net.minecraft.util.SoundEvent)
					SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(("efw:hunter_hurt")));
		}

		public SoundEvent func_184615_bR()/* getDeathSound */ {
			return (net.minecraft.util.SoundEvent)
					SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(("efw:hunter_death")));
		}

		protected float func_70599_aP()/* getSoundVolume */ {
			return 1f;
		}


		/**
		 * The superclass never sees damage from a thrown potion entity, so such a hit causes no
		 * health loss, knockback or revenge targeting; every other source goes through normally.
		 */
		public boolean func_70097_a(DamageSource source, float amount)/* attackEntityFrom */ {
			if (source.func_76364_f()/* getImmediateSource */ instanceof EntityPotion)
				return false;
			return super.func_70097_a(source, amount);
		}

		/**
		 * Each attribute is changed only when the entity has it, and the superclass call above
		 * registers them. This gives no knockback resistance, 0.35 speed, 50 max health and 8
		 * attack damage.
		 */
		protected void func_110147_ax()/* applyEntityAttributes */ {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g /* KNOCKBACK_RESISTANCE */) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g)
						.func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d/* MOVEMENT_SPEED */) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d)
						.func_111128_a(0.35);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a/* MAX_HEALTH */) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a)
						.func_111128_a(50);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e/* ATTACK_DAMAGE */) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e)
						.func_111128_a(8);
		}

	}

	/**
	 * Each ModelBox call gives a texture offset, a corner relative to its part's pivot, and a size
	 * in pixels.
	 */
	public static class Modelhunter extends ModelBase {
		private final ModelRenderer head;
		private final ModelRenderer body;
		private final ModelRenderer leftarm;
		private final ModelRenderer rightarm;
		private final ModelRenderer rightleg;
		private final ModelRenderer leftleg;

		public Modelhunter() {
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			// The head pivot sits 4 above the origin, so the 8×8×8 cube spans y -8 to 0. The
			// strips at z -5 sit one pixel in front of the face at z -4.
			head.func_78793_a(0.0F, -4.0F, 0.0F);
			head.field_78804_l.add(new ModelBox(head, 22, 27, -4.0F, 2.0F, -5.0F, 8, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 26, 24, -4.0F, -3.0F, -5.0F, 8, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 46, 7, -4.0F, -2.0F, -5.0F, 8, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 46, 7, -4.0F, 1.0F, -5.0F, 8, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 56, 2, 2.0F, -1.0F, -5.0F, 2, 2, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 56, 2, 0.0F, -1.0F, -5.0F, 2, 2, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 56, 2, -2.0F, -1.0F, -5.0F, 2, 2, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 56, 2, -4.0F, -1.0F, -5.0F, 2, 2, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 0, 0, -4.0F, -4.0F, -4.0F, 8, 8, 8, 0.0F, false));

			body = new ModelRenderer(this);
			// The pivot at y 24 cancels the -24 offsets, so the top box spans y 0 to 6, directly
			// under the head.
			body.func_78793_a(0.0F, 24.0F, 0.0F);
			body.field_78804_l.add(new ModelBox(body, 16, 21, -4.0F, -24.0F, -2.0F, 8, 6, 4, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 16, 21, -3.0F, -18.0F, -1.0F, 6, 6, 2, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 23, 23, -3.0F, -14.0F, -2.0F, 6, 2, 1, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 47, 27, 1.0F, -23.0F, -3.0F, 3, 1, 1, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 35, 24, 1.0F, -21.0F, -3.0F, 3, 1, 1, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 31, 17, 1.0F, -19.0F, -3.0F, 3, 1, 1, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 0, 22, -4.0F, -19.0F, -3.0F, 3, 1, 1, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 16, 26, -4.0F, -23.0F, -3.0F, 3, 1, 1, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 39, 26, -4.0F, -21.0F, -3.0F, 3, 1, 1, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 23, 23, 3.0F, -13.0F, -2.0F, 1, 1, 4, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 23, 23, 3.0F, -14.0F, -1.0F, 1, 1, 2, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 23, 23, -4.0F, -14.0F, -1.0F, 1, 1, 2, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 23, 23, -4.0F, -13.0F, -2.0F, 1, 1, 4, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 23, 23, 3.0F, -18.0F, -2.0F, 1, 1, 4, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 23, 23, -4.0F, -17.0F, -2.0F, 1, -1, 4, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 23, 23, -3.0F, -14.0F, 1.0F, 6, 2, 1, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 23, 23, -3.0F, -18.0F, 1.0F, 6, 1, 1, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 23, 23, -3.0F, -17.0F, -2.0F, 6, -1, 1, 0.0F, false));

			leftarm = new ModelRenderer(this);
			// Arms pivot at x ±6, y 2, so each 4-wide arm spans x 4 to 8 or -8 to -4 beside the
			// 8-wide body and swings about the shoulder.
			leftarm.func_78793_a(6.0F, 2.0F, 0.0F);
			leftarm.field_78804_l.add(new ModelBox(leftarm, 40, 16, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

			rightarm = new ModelRenderer(this);
			rightarm.func_78793_a(-6.0F, 2.0F, 0.0F);
			rightarm.field_78804_l.add(new ModelBox(rightarm, 40, 16, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

			rightleg = new ModelRenderer(this);
			// Legs pivot at x ±2, y 14, so their boxes run from y 12 to 24 and meet the body's
			// lowest boxes, which end at y 12.
			rightleg.func_78793_a(-2.0F, 14.0F, 0.0F);
			rightleg.field_78804_l.add(new ModelBox(rightleg, 20, 16, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(2.0F, 14.0F, 0.0F);
			leftleg.field_78804_l.add(new ModelBox(leftleg, 20, 16, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));
		}

		/**
		 * Draws all six parts at the given scale with whatever rotations they currently hold.
		 */
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			head.func_78785_a(scale);
			body.func_78785_a(scale);
			leftarm.func_78785_a(scale);
			rightarm.func_78785_a(scale);
			rightleg.func_78785_a(scale);
			leftleg.func_78785_a(scale);
		}

		/**
		 * Writes x, y and z into one part's three rotation fields in a single call.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
			// The superclass runs first, and the lines below then overwrite the head and limb
			// rotations.
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
			// Dividing by 180/π turns degrees into radians, so a netHeadYaw of 90 gives about
			// 1.571.
			this.head.field_78796_g = netHeadYaw / (180F / (float)Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float)Math.PI);
			// The legs share one phase with opposite signs, so they mirror each other, and the
			// right arm's phase is shifted by π against the left. All four scale by
			// limbSwingAmount, so at 0 every limb rests at 0.
			this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.rightarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.0F * limbSwingAmount;
			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.leftarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
		}
	}
}

/*
 * Defines a hostile mob and its client-side look, and registers both with the mod's element
 * loader. initElements queues an entity entry under the "adapted_runner" name and the ENTITYID
 * number, while preInit, run only on the client, binds EntityCustom to a RenderLiving that draws
 * Modelreeker with a fixed texture. EntityCustom sets its own stats, AI tasks, sounds and drop,
 * and hands work to two procedures: one each tick with the entity itself, and one on death with
 * the block coordinates and world. Modelreeker builds its box geometry once in its constructor and
 * animates only head and leg angles per frame.
 */
package efw.entity;

import efw.ElementsEfwMod;
import efw.item.ItemMutantLeather;
import efw.procedure.ProcedureReekerOnEntityTickUpdate;
import efw.procedure.ProcedureSpawnGemLeather;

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
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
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
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class EntityAdaptedRunner extends ElementsEfwMod.ModElement {

	/**
	 * Registry id number passed together with the "adapted_runner" name in initElements.
	 */
	public static final int ENTITYID = 15;

	public static final int ENTITYID_RANGED = 16;

	public EntityAdaptedRunner(ElementsEfwMod instance) {
		super(instance, 32);
	}

	@Override
	public void initElements() {
		// The entry is added as a lambda, so the builder runs only when the supplier is called.
		// tracker(64, 3, true) gives a tracking range of 64 blocks, an update interval of 3 ticks
		// and velocity syncing; egg(-1, -1) sets both egg colours to -1.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("efw", "adapted_runner"), ENTITYID).name("adapted_runner").tracker(64, 3, true)
				.egg(-1, -1).build());
	}

	/**
	 * Copies every biome the given registry's iterator yields into a new array, in iteration
	 * order; an empty registry gives an empty array.
	 */
	private Biome[] allbiomes(RegistryNamespaced<ResourceLocation, Biome> in) {
		Iterator<Biome> itr = in.iterator();
		ArrayList<Biome> ls = new ArrayList<>();
		while (itr.hasNext())
			ls.add(itr.next());
		return ls.toArray(new Biome[ls.size()]);
	}

	/**
	 * Client-only because the rendering classes used here exist only on the client side.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			// 0.6f is the shadow radius. Each call of the factory builds a fresh Modelreeker, and
			// the overridden method returns the same texture location for every entity.
			return new RenderLiving(renderManager, new Modelreeker(), 0.6f) {
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("efw:textures/toxic.png");
				}
			};
		});
	}

	/**
	 * Hostile mob that is never removed by natural despawning, targets players, drops mutant
	 * leather and runs mod procedures on tick and on death.
	 */
	public static class EntityCustom extends EntityMob {

		public EntityCustom(World world) {
			super(world);
			// Hitbox of 0.6 wide by 1.8 tall; the width also feeds the attack reach below. The
			// remaining lines give no experience, leave fire damage normal, keep the AI enabled
			// and make the mob persistent.
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 0;
			field_70178_ae = false;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Two nearest-target tasks are added, one for EntityPlayer and one for its subclass
			// EntityPlayerMP; lower numbers have higher priority, so player targeting is tried
			// before retaliation at priority 4.
			this.field_70715_bh.func_75776_a(1, new EntityAINearestAttackableTarget(this, EntityPlayer.class, false, false));
			this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, false, false));
			// Melee attack at 1.6 times base speed. The overridden reach squares the attacker's
			// width and adds the target's width: for this mob's 0.6 against a 0.6-wide player that
			// is 0.36 + 0.6 = 0.96, compared against squared distance.
			this.field_70714_bg.func_75776_a(3, new EntityAIAttackMelee(this, 1.6, false) {
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			// With false no nearby mobs are called in to help, so the empty exclusion array has no
			// effect.
			this.field_70715_bh.func_75776_a(4, new EntityAIHurtByTarget(this, false, new Class[0]));
			this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 1));
			this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(7, new EntityAISwimming(this));
		}

		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		/**
		 * Returning false keeps the mob out of the natural despawn check, on top of the
		 * persistence set in the constructor.
		 */
		protected boolean func_70692_ba() {
			return false;
		}

		/**
		 * The one-item stack is built only to read its item back, so the count has no effect on
		 * the result.
		 */
		protected Item func_146068_u() {
			return (new ItemStack(ItemMutantLeather.block, (int) (1))).func_77973_b();
		}

		/**
		 * Each sound is looked up by name in the SoundEvent registry on every call, so the names
		 * must match sounds registered under the efw domain.
		 */
		public SoundEvent func_184639_G() {
			return (SoundEvent) SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("efw:zombie_ambient"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("efw:zombie_hurt"));
		}

		public SoundEvent func_184615_bR() {
			return (SoundEvent) SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("efw:zombie_death"));
		}

		/**
		 * Volume 1 applies to the ambient, hurt and death sounds alike.
		 */
		protected float func_70599_aP() {
			return 1;
		}

		@Override

		public void func_70645_a(DamageSource source) {
			// super runs first, so the inherited death handling, drops included, happens before
			// the procedure is given the position.
			super.func_70645_a(source);
			// The (int) cast truncates toward zero, so a position of -3.7 becomes -3, not -4; the
			// procedure receives these values boxed as Integer.
			int x = (int) this.field_70165_t;
			int y = (int) this.field_70163_u;
			int z = (int) this.field_70161_v;
			Entity entity = this;
			{
				// The procedure reads its inputs from this map by key, so the keys x, y, z and
				// world must match the names it looks up.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				ProcedureSpawnGemLeather.executeProcedure($_dependencies);
			}
		}

		@Override

		public void func_70030_z() {
			// Runs every tick after the inherited update; only the entity is passed on, so the x,
			// y and z computed here are not used.
			super.func_70030_z();
			int x = (int) this.field_70165_t;
			int y = (int) this.field_70163_u;
			int z = (int) this.field_70161_v;
			Entity entity = this;
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				ProcedureReekerOnEntityTickUpdate.executeProcedure($_dependencies);
			}
		}

		@Override
		protected void func_110147_ax() {
			// Each attribute is null-checked before its base value is set: armour 0, movement
			// speed 0.37, max health 30 and attack damage 7.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0

				);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.37);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 30);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 7);
		}

	}
	/**
	 * Box model sized for a 64 by 64 texture; each part is a ModelRenderer whose pivot is set by
	 * func_78793_a, with its boxes placed as offsets from that pivot.
	 */
	public static class Modelreeker extends ModelBase {
		private final ModelRenderer head;
		private final ModelRenderer leftleg;
		private final ModelRenderer rightleg;
		private final ModelRenderer rightarm;
		private final ModelRenderer leftarm;
		private final ModelRenderer body;
		private final ModelRenderer cube_r1;
		private final ModelRenderer bb_main;

		public Modelreeker() {
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 0.0F, -7.0F);
			// Tilts the head by 0.1745 radians, about 10 degrees, as a rest pose; func_78087_a
			// overwrites this X angle every frame with the head pitch.
			setRotationAngle(head, 0.1745F, 0.0F, 0.0F);
			// ModelBox takes texture u and v, then the box corner relative to the pivot, then its
			// size in pixels; this first 8 by 6 by 8 box is the main head block and the rest are
			// small extra pieces.
			head.field_78804_l.add(new ModelBox(head, 0, 0, -4.0F, -3.3646F, -4.1676F, 8, 6, 8, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 36, 59, -4.0F, 2.6354F, 3.8324F, 8, 1, -7, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 28, 54, -4.0F, 3.6354F, 3.8324F, 8, 1, -6, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 50, 1.0F, 3.6354F, -3.1676F, 3, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 54, 58, -4.0F, 2.6354F, -4.1676F, 3, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 54, 58, -2.0F, 3.6354F, -3.1676F, 2, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 51, 51, 2.0F, 2.6354F, -4.1676F, 2, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 48, 4.0F, -3.3646F, -4.1676F, 1, 2, 2, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 51, 51, 2.0F, -4.3646F, -4.1676F, 2, 1, 2, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 51, 51, 2.0F, -3.3646F, -5.1676F, 2, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 50, 0.0F, 2.6354F, -4.1676F, 1, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 50, 4.0F, -3.3646F, -2.1676F, 1, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 50, 1.0F, -4.3646F, -3.1676F, 1, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 50, -4.0F, 3.6354F, -3.1676F, 1, 1, 1, 0.0F, false));

			leftleg = new ModelRenderer(this);
			// Leg pivots sit 14 units down and 2 to either side, so the angles set in func_78087_a
			// swing each leg around its top.
			leftleg.func_78793_a(2.0F, 14.0F, 0.0F);
			leftleg.field_78804_l.add(new ModelBox(leftleg, 23, 46, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));
			leftleg.field_78804_l.add(new ModelBox(leftleg, 52, 49, -7.0F, 1.0F, 0.0F, 1, 2, 2, 0.0F, false));
			leftleg.field_78804_l.add(new ModelBox(leftleg, 56, 56, 2.0F, 4.0F, -2.0F, 1, 3, 1, 0.0F, false));
			leftleg.field_78804_l.add(new ModelBox(leftleg, 52, 50, 1.0F, 3.0F, -3.0F, 1, 3, 1, 0.0F, false));

			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(-2.0F, 14.0F, 0.0F);
			rightleg.field_78804_l.add(new ModelBox(rightleg, 14, 46, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));
			rightleg.field_78804_l.add(new ModelBox(rightleg, 55, 57, -3.0F, 3.0F, 1.0F, 1, 1, 1, 0.0F, false));
			rightleg.field_78804_l.add(new ModelBox(rightleg, 52, 49, -2.0F, 0.0F, 2.0F, 1, 3, 1, 0.0F, false));

			rightarm = new ModelRenderer(this);
			// Arm pivots sit at plus and minus 6 across and 5 forward; no arm angle is set in
			// func_78087_a, so the arms stay fixed.
			rightarm.func_78793_a(-6.0F, 6.0F, -5.0F);
			rightarm.field_78804_l.add(new ModelBox(rightarm, 15, 46, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

			leftarm = new ModelRenderer(this);
			leftarm.func_78793_a(6.0F, 6.0F, -5.0F);
			leftarm.field_78804_l.add(new ModelBox(leftarm, 26, 46, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

			body = new ModelRenderer(this);
			// body holds no boxes of its own; it only carries cube_r1 as a child, so rendering
			// body draws cube_r1 with both transforms combined.
			body.func_78793_a(0.0F, 24.0F, 0.0F);

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r1);
			// 0.6109 radians is about 35 degrees, leaning the torso box around cube_r1's pivot,
			// which coincides with body's pivot.
			setRotationAngle(cube_r1, 0.6109F, 0.0F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 16, 46, -4.0F, -21.0F, 5.0F, 8, 12, 4, 0.0F, false));

			bb_main = new ModelRenderer(this);
			bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
			bb_main.field_78804_l.add(new ModelBox(bb_main, 53, 58, -9.0F, -20.0F, -7.0F, 1, 2, 2, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 54, 56, -8.0F, -21.0F, -7.0F, 2, 1, 2, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 51, 52, -8.0F, -20.0F, -8.0F, 2, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 49, 48, -8.0F, -19.0F, -8.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 52, 52, -8.0F, -21.0F, -5.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 49, 48, -9.0F, -18.0F, -7.0F, 1, 1, 1, 0.0F, false));
		}

		/**
		 * Renders each top-level part at the given scale; cube_r1 is left out because it is drawn
		 * through body, and listing it here as well would draw it twice.
		 */
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			head.func_78785_a(scale);
			leftleg.func_78785_a(scale);
			rightleg.func_78785_a(scale);
			rightarm.func_78785_a(scale);
			leftarm.func_78785_a(scale);
			body.func_78785_a(scale);
			bb_main.func_78785_a(scale);
		}

		/**
		 * Writes the X, Y and Z angles in radians directly, replacing any earlier values.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
			// Dividing degrees by 180/π gives radians: a yaw of 90 becomes about 1.5708.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Cosine of the swing phase scaled by swing amount; the left leg takes the negated
			// value so the legs move opposite each other, and with limbSwingAmount 0 both rest at
			// angle 0.
			this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1f) * 1f * limbSwingAmount;
			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1f) * -1f * limbSwingAmount;
		}

	}

}

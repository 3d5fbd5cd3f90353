/*
 * Tests two mixin classes by calling their private handler methods through reflection instead of
 * through an applied mixin. MixinTags' load-permit handler decides from the player's inventory and
 * game mode whether a weapon reload is denied, and MixinTagsClient's tag redirect must never hand
 * back null. MAGAZINE and RIFLE are static fixtures built once and shared by both tests; the rifle
 * accepts MAGAZINE as its only attachment.
 */
package efw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import com.mojang.authlib.GameProfile;
import com.paneedah.mwc.instancing.PlayerWeaponInstance;
import com.paneedah.weaponlib.ItemMagazine;
import com.paneedah.weaponlib.Weapon;
import com.paneedah.weaponlib.WeaponReloadAspect;
import com.paneedah.weaponlib.state.Permit;

import efw.mixin.MixinTags;
import efw.mixin.MixinTagsClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.GameType;
import net.minecraftforge.common.util.FakePlayer;

class MixinTest {
	private static final ItemMagazine MAGAZINE = new ItemMagazine(30);
	private static final Weapon RIFLE = new Weapon.Builder().withCompatibleAttachment(MAGAZINE, false).withAmmoCapacity(30).build();

	@BeforeEach
	void setUp() {
		Host.freshWorld();
	}

	/** Runs MixinTags' handler as the applied mixin would at the head of processLoadPermit; true when the reload is denied. */
	private static boolean denied(EntityPlayer player, Weapon weapon) throws Exception {
		// Each call builds a fresh permit and a cancellable CallbackInfo. The handler is looked up
		// by its exact parameter list, so changing that list breaks the lookup with
		// NoSuchMethodException. The assertion requires cancelling and a DENIED status to agree on
		// every call.
		WeaponReloadAspect.LoadPermit permit = new WeaponReloadAspect.LoadPermit();
		CallbackInfo ci = new CallbackInfo("processLoadPermit", true);
		Method handler = MixinTags.class.getDeclaredMethod("injectProcessLoadPermit", WeaponReloadAspect.LoadPermit.class, PlayerWeaponInstance.class,
				CallbackInfo.class);
		handler.setAccessible(true);
		handler.invoke(new MixinTags(), permit, new PlayerWeaponInstance(player, new ItemStack(weapon)), ci);
		assertEquals(ci.isCancelled(), permit.getStatus() == Permit.Status.DENIED);
		return ci.isCancelled();
	}

	@Test
	void reloadNeedsACompatibleMagazineInSurvivalOnly() throws Exception {
		// With no magazine the reload is denied, and a magazine in slot 40 alone still counts as
		// none, while one in slot 20 allows it. Once slot 20 is emptied again, a weapon built with
		// no compatible attachments, a FakePlayer, and adventure or creative mode each make the
		// handler allow the reload.
		assertTrue(denied(Host.player, RIFLE));
		Host.player.field_71071_by.func_70299_a(40, new ItemStack(MAGAZINE));
		assertTrue(denied(Host.player, RIFLE));
		Host.player.field_71071_by.func_70299_a(20, new ItemStack(MAGAZINE));
		assertFalse(denied(Host.player, RIFLE));
		Host.player.field_71071_by.func_70299_a(20, ItemStack.field_190927_a);
		assertFalse(denied(Host.player, new Weapon.Builder().build()));
		assertFalse(denied(new FakePlayer(Host.world, new GameProfile(UUID.randomUUID(), "[Machine]")), RIFLE));
		Host.player.field_71134_c.func_73076_a(GameType.ADVENTURE);
		assertFalse(denied(Host.player, RIFLE));
		Host.player.field_71134_c.func_73076_a(GameType.CREATIVE);
		assertFalse(denied(Host.player, RIFLE));
	}

	@Test
	void weaponStateTagReadsAnEmptyCompoundForNull() throws Exception {
		Method redirect = MixinTagsClient.class.getDeclaredMethod("safeGetTag", NBTTagCompound.class, String.class);
		redirect.setAccessible(true);
		MixinTagsClient mixin = new MixinTagsClient();
		// A null compound must yield a new empty NBTTagCompound, compared by equality, while a
		// present child must come back as the very same object.
		assertEquals(new NBTTagCompound(), redirect.invoke(mixin, null, "State"));
		NBTTagCompound root = new NBTTagCompound(), state = new NBTTagCompound();
		state.func_74768_a("Ammo", 12);
		root.func_74782_a("State", state);
		assertSame(state, redirect.invoke(mixin, root, "State"));
	}
}

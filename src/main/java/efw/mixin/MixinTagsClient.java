/*
 * Redirects each func_74781_a call inside PlayerItemInstance.readStateFromNBT to a guarded lookup.
 */
package efw.mixin;

import com.paneedah.mwc.instancing.PlayerItemInstance;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(PlayerItemInstance.class)
public class MixinTagsClient {

    @Redirect(method = "readStateFromNBT", at = @At(value = "INVOKE", target = "Lnet/minecraft/nbt/NBTTagCompound;func_74781_a(Ljava/lang/String;)Lnet/minecraft/nbt/NBTBase;"))
    private NBTBase safeGetTag(NBTTagCompound tagCompound, String tagName) {
        // A null compound yields an empty NBTTagCompound instead of a call on null; otherwise
        // func_74775_l supplies the tag.
        if (tagCompound == null) {
            return new NBTTagCompound();
        }
        return tagCompound.func_74775_l(tagName);
    }

}

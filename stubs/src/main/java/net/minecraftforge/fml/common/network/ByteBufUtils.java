// Stand-in for Minecraft Forge 1.12.2: writes and reads a compound tag in a network buffer.
package net.minecraftforge.fml.common.network;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	/**
	 * Forge writes a null tag as one zero byte; no null case here.
	 */
	public static void writeTag(ByteBuf to, NBTTagCompound tag) {
		try {
			CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from) {
		try {
			return CompressedStreamTools.func_74794_a(new ByteBufInputStream(from));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Command source with a fixed server, world and position, the constant name SilentSender,
 * permission granted for every command at any level, and incoming messages dropped; MusicSilencer
 * builds one at each silenced player's position.
 */
package efw.util;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * Вспомогательный класс для выполнения команд "тихо" (без вывода в чат).
 */
public class SilentCommandSender implements ICommandSender {
    private final MinecraftServer server;
    private final World world;
    private final BlockPos pos;

    public SilentCommandSender(MinecraftServer server, World world, BlockPos pos) {
        this.server = server;
        this.world = world;
        this.pos = pos;
    }

    @Override
    public String func_70005_c_() {
        return "SilentSender";
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        // Returning true for every level and command name lets any command this sender runs pass
        // the permission check.
        return true;
    }

    @Override
    public BlockPos func_180425_c() {
        return pos;
    }

    @Override
    public World func_130014_f_() {
        return world;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return server;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        // Не выводим ничего в чат
    }
}

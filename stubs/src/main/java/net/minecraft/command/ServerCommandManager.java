// Stand-in for Minecraft 1.12.2: runs registered commands by name, checking the sender's permission. The stand-in
// has no vanilla commands: every line is recorded as run, and one no registered command takes is answered as unknown.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class ServerCommandManager implements ICommandManager {
	/** A command line that was run, with its sender. */
	public static final class Ran {
		public final ICommandSender sender;
		public final String line;

		Ran(ICommandSender sender, String line) {
			this.sender = sender;
			this.line = line;
		}
	}

	private final MinecraftServer server;
	private final Map<String, ICommand> commands = new HashMap<>();
	public final List<Ran> ran = new ArrayList<>();

	public ServerCommandManager(MinecraftServer server) {
		this.server = server;
	}

	public ICommand func_71560_a(ICommand command) {
		commands.put(command.func_71517_b(), command);
		for (String alias : command.func_71514_a())
			commands.putIfAbsent(alias, command);
		return command;
	}

	@Override
	public int func_71556_a(ICommandSender sender, String line) {
		line = line.trim();
		if (line.startsWith("/"))
			line = line.substring(1);
		ran.add(new Ran(sender, line));
		String[] words = line.split(" ");
		ICommand command = commands.get(words[0]);
		if (command == null) {
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Unknown command. Try /help for a list of commands"));
			return 0;
		}
		if (!command.func_184882_a(server, sender)) {
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You do not have permission to use this command"));
			return 0;
		}
		try {
			command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
			return 1;
		} catch (Exception e) {
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + String.valueOf(e.getMessage())));
			return 0;
		}
	}

	/** The lines run so far. */
	public List<String> lines() {
		List<String> lines = new ArrayList<>();
		for (Ran r : ran)
			lines.add(r.line);
		return lines;
	}
}

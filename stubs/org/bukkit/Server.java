// Stand-in for the Minecraft server: enables the plugin that plugin.yml names.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	/**
	 * Unlike Bukkit's YAML loading, this reads plugin.yml line by line, keeping only unindented
	 * key: value pairs and names indented exactly two spaces under commands.
	 */
	public Server() throws Exception {
		Map<String, String> keys = new HashMap<>();
		String section = "";
		Scanner in = new Scanner(getClass().getResourceAsStream("/plugin.yml"));
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] pair = line.trim().split(":\\s*", 2);
			if (!line.startsWith(" ")) {
				keys.put(section = pair[0], pair.length > 1 ? pair[1] : "");
			} else if (section.equals("commands") && line.matches("  \\S.*")) {
				commands.put(pair[0], new Command(pair[0]));
			}
		}
		in.close();
		plugin = (JavaPlugin) Class.forName(keys.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new PluginDescriptionFile(keys));
		plugin.onEnable();
	}
	public Command getCommand(String name) {
		return commands.get(name);
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public Player join(String name, String... permissions) {
		players.put(name, new Player(pluginManager, permissions));
		return players.get(name);
	}
	/**
	 * Exact, case-sensitive lookup here; Bukkit also matches a name prefix, ignoring case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}
	public void dispatch(Player player, String line) {
		String[] words = line.split(" ");
		commands.get(words[0]).execute(player, Arrays.copyOfRange(words, 1, words.length));
	}
	public void shutdown() {
		plugin.onDisable();
	}
}

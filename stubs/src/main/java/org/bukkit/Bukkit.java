// Stand-in for the Bukkit API's Bukkit, and a server that runs the plug-in.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static Map<String, CommandSender> players;

	/**
	 * This returns nothing, unlike Bukkit's broadcast, which returns the number of recipients.
	 */
	public static void broadcast(String message, String permission) {
		for (CommandSender player : players.values()) {
			if (player.hasPermission(permission)) {
				player.sendMessage(message);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		players = new HashMap<String, CommandSender>();
		for (String arg : args) {
			final List<String> parts = Arrays.asList(arg.split("[=,]"));
			players.put(parts.get(0), new CommandSender() {
				public void sendMessage(String message) {
					System.out.println("[to " + getName() + "] " + message);
				}
				public String getName() {
					return parts.get(0);
				}
				// Only permissions listed after the name count, so no defaults or operator status
				// apply as in Bukkit.
				public boolean hasPermission(String permission) {
					return parts.lastIndexOf(permission) > 0;
				}
			});
		}
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" +");
			CommandSender player = players.get(words[0]);
			if (player != null && words.length > 1 && commands.containsKey(words[1])) {
				plugin.onCommand(player, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length));
			} else {
				System.out.println("Unknown player or command");
			}
		}
		plugin.onDisable();
	}
}

// Stand-in for a Bukkit server: loads the plug-in from plugin.yml, plays input lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class loads the plug-in class named by main in plugin.yml,
 * enables it and turns text lines into commands and events.
 */
public class Server {
	private Map<String, Player> players = new LinkedHashMap<String, Player>();
	private PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[to console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(File pluginsFolder) throws Exception {
		// Each new Server replaces the last, where Bukkit's setServer refuses a second.
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(yml, pluginsFolder);
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void play(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		if (w.length > 1 && w[1].startsWith("/")) {
			CommandSender sender = w[0].equals("console") ? console : players.get(w[0]);
			String label = w[1].substring(1);
			plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(w, 2, w.length));
		} else if (w[0].equals("join")) {
			Player p = new Player(w[1], Arrays.asList(w).subList(2, w.length));
			players.put(w[1], p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
		} else if (w[0].equals("respawn")) {
			pluginManager.callEvent(new PlayerRespawnEvent(players.get(w[1])));
		} else if (w[0].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(players.get(w[1]), Action.valueOf(w[2])));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.play(line);
			} catch (Exception e) {
				System.out.println("Could not play '" + line + "': " + e);
			}
		}
		server.plugin.onDisable();
	}
}

// Stand-in for the Bukkit server: its one world, its players, its plugin and services managers.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final World world = new World("world");

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	// A player comes online when first named.
	public Player getPlayer(String name) {
		// Bukkit's getPlayer gives null for a name no online player has; this stub never does.
		if (!players.containsKey(name)) players.put(name, new Player(name));
		return players.get(name);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return getPlayer(name);
	}

	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}

// Stand-in for the Bukkit API: an online player; what it is told is printed with its name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements OfflinePlayer {
	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory openInventory;

	public Player(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	// Colour codes print as & and their code.
	public void sendMessage(String message) {
		System.out.println(name + ": " + message.replace('\u00a7', '&'));
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Null while no menu is open; Bukkit instead gives a view of the player's own inventory.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/**
	 * Fires no InventoryOpenEvent, unlike Bukkit.
	 */
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		if (openInventory == null) return;
		Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, openInventory));
		openInventory = null;
	}
}

// Stand-in for the Bukkit API: the block and item types the plugin and the console use.
package org.bukkit;

public enum Material {
	AIR, MOB_SPAWNER, SIGN, SIGN_POST, WALL_SIGN, PAPER, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD
}

// Stand-in for the Bukkit API: the kinds of entity a spawner spawns.
package org.bukkit.entity;

public enum EntityType {
	PIG, IRON_GOLEM
}

// Stand-in for the Bukkit API: a spawner spawns an entity.
package org.bukkit.event.entity;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class SpawnerSpawnEvent extends Event {
	private final Entity entity;
	private final CreatureSpawner spawner;

	public SpawnerSpawnEvent(Entity entity, CreatureSpawner spawner) {
		this.entity = entity;
		this.spawner = spawner;
	}

	public Entity getEntity() {
		return entity;
	}

	public CreatureSpawner getSpawner() {
		return spawner;
	}
}

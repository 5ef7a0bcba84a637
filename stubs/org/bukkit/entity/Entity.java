// Stand-in for the Bukkit API: a living entity, known by its id.
package org.bukkit.entity;

public class Entity {
	private final int id;
	private final EntityType type;

	public Entity(int id, EntityType type) {
		this.id = id;
		this.type = type;
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}
}

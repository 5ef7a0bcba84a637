// Stand-in for the Bukkit API: one block of a world, with the data its states copy and write back.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	EntityType spawnedType;
	String[] lines;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	// A new block starts with fresh data: a spawner spawns pigs, a sign is blank.
	public void setType(Material type) {
		this.type = type;
		spawnedType = EntityType.PIG;
		lines = new String[] {"", "", "", ""};
	}

	public BlockState getState() {
		if (type == Material.MOB_SPAWNER) return new CreatureSpawner(this);
		if (type.name().contains("SIGN")) return new Sign(this);
		return new BlockState(this);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}

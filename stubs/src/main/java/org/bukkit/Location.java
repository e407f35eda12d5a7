// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

public class Location {

	/**
	 * Final, with no yaw or pitch, whereas Bukkit's Location is mutable and carries both.
	 */
	private final World world;
	private final double x;
	private final double y;
	private final double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Location)) return false;
		Location other = (Location) o;
		return Objects.equals(world, other.world) && x == other.x && y == other.y && z == other.z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z);
	}
}

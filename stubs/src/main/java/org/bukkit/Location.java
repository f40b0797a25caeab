// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public Block getBlock() { return world.getBlockAt(this); }
	/**
	 * Returns a new location, unlike Bukkit, which changes this one.
	 */
	public Location add(Vector v) { return new Location(world, x + v.getX(), y + v.getY(), z + v.getZ()); }

	@Override
	public Location clone() { return new Location(world, x, y, z); }
}

// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
	EntityType getType();
	World getWorld();
	Location getLocation();
	boolean teleport(Entity destination);
	void setFireTicks(int ticks);
	void setVelocity(Vector velocity);
	boolean isDead();
}

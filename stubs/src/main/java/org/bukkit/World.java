// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;

public interface World {
	/**
	 * Bukkit also has a NORMAL environment, which is absent here.
	 */
	enum Environment { NETHER, THE_END }

	Environment getEnvironment();
	Block getBlockAt(Location location);
	Entity spawnEntity(Location location, EntityType type);
	FallingBlock spawnFallingBlock(Location location, Material material, byte data);
	void playEffect(Location location, Effect effect, int data);
	void playSound(Location location, Sound sound, float volume, float pitch);
}

// Bukkit stand-in.
package org.bukkit.entity;

public interface Creature extends LivingEntity {
	LivingEntity getTarget();
}

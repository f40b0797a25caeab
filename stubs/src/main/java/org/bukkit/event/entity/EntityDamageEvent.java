// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	public enum DamageCause { FALL, FIRE, FIRE_TICK }

	private final DamageCause cause;

	/**
	 * Unlike Bukkit, no damage amount is kept.
	 */
	public EntityDamageEvent(Entity entity, DamageCause cause) { super(entity); this.cause = cause; }

	public DamageCause getCause() { return cause; }
}

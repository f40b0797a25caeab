// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public abstract class EntityEvent {
	protected final Entity entity;
	private boolean cancelled;

	protected EntityEvent(Entity entity) { this.entity = entity; }

	public Entity getEntity() { return entity; }
	public EntityType getEntityType() { return entity.getType(); }
	public boolean isCancelled() { return cancelled; }
	/**
	 * Every event here is cancellable, unlike Bukkit's.
	 */
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}

/*
 * Keeps a static map from each entity to the wrapper that controls it, filled as each wrapper is
 * constructed. Once start has run, a repeating task drops wrappers whose entity is dead and then
 * calls update on the rest every tick. A listener hands damage and explosion events to the wrapper
 * of the event's entity.
 */
package me.belsano.monsterLib.monster;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class MonsterWrapper {

	// Wrapping an entity again replaces its wrapper.
	private static final Map<LivingEntity, MonsterWrapper> monsters = new HashMap<>();
	private final LivingEntity entity;

	public MonsterWrapper(LivingEntity entity) {
		this.entity = entity;
		monsters.put(entity, this);
	}

	public LivingEntity getEntity() {
		// Null once the entity is dead; the tick task relies on this to remove the wrapper from
		// the map.
		return entity.isDead() ? null : entity;
	}

	public abstract void update();

	public void onDamage(EntityDamageEvent event) {}

	public void onExplode(EntityExplodeEvent event) {}

	// Updates the living wrappers every tick and hands on their entities' events.
	public static void start(JavaPlugin plugin) {
		plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
			// Pruning first means update is not called for a wrapper whose entity has died.
			monsters.values().removeIf(monster -> monster.getEntity() == null);
			monsters.values().forEach(MonsterWrapper::update);
		}, 0, 1);
		plugin.getServer().getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onDamage(EntityDamageEvent event) {
				if (monsters.containsKey(event.getEntity())) monsters.get(event.getEntity()).onDamage(event);
			}

			@EventHandler
			public void onExplode(EntityExplodeEvent event) {
				if (monsters.containsKey(event.getEntity())) monsters.get(event.getEntity()).onExplode(event);
			}
		}, plugin);
	}
}

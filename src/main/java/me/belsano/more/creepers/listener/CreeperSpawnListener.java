package me.belsano.more.creepers.listener;

import me.belsano.more.creepers.MoreCreepers;
import me.belsano.more.creepers.creepers.EndCreeper;
import me.belsano.more.creepers.creepers.NetherCreeper;

import org.bukkit.World.Environment;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class CreeperSpawnListener implements Listener {
	
	@EventHandler
	public void onSpawn(CreatureSpawnEvent event) {
		// compareTo returns 0 only for the same enum constant, so this is an equality test.
		if(event.getEntity().getWorld().getEnvironment().compareTo(Environment.NETHER) == 0 && !MoreCreepers.disableNetherCreeper) { //The event occurs in the nether and fire creepers are enabled
			if (event.getEntityType() == EntityType.PIG_ZOMBIE && event.getSpawnReason().equals(SpawnReason.NATURAL)) { //The entity is a zombie pigman and spawned naturally
				// Rounding gives 0 to 100, where 0 and 100 are each half as likely as the other
				// values. A setting of N passes about (N + 0.5) percent of the time. For example,
				// 1 gives 1.5%, 0 still gives 0.5%, and 100 or more always passes.
				int chance = (int) Math.round(Math.random() * 100); //Generate a random chance
				if (chance <= MoreCreepers.fireCreeperChance) { //The chance is not greater than the configured chance
					Creeper creeper = (Creeper) event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation(), EntityType.CREEPER);
					new NetherCreeper(creeper); //Add the creeper to the fire creepers
					// Cancelling means the creeper replaces the pigman instead of spawning beside
					// it.
					event.setCancelled(true); //Do not spawn the zombie pigman
				}
			} else if (event.getEntityType() == EntityType.CREEPER) {
				new NetherCreeper(event.getEntity());
			}
		} else if (event.getEntity().getWorld().getEnvironment().compareTo(Environment.THE_END) == 0 && !MoreCreepers.disableEndCreeper) { //The event occurs in the end and end creepers are enabled
			if (event.getEntityType() == EntityType.ENDERMAN && event.getSpawnReason().equals(SpawnReason.NATURAL)) { //The entity is an enderman and it is naturally spawned
				int chance = (int) Math.round(Math.random() * 100); //Generate a random chance
				if (chance <= MoreCreepers.endCreeperChance) { //The chance is not greater than the configured chance
					Creeper creeper = (Creeper) event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation(), EntityType.CREEPER);
					new EndCreeper(creeper); //Add the creeper to the end creepers
					event.setCancelled(true); //Do not spawn the enderman
				}
			} else if (event.getEntityType() == EntityType.CREEPER) {
				new EndCreeper(event.getEntity());
			}
		}
	}
	
}

/*
 * Wraps a creeper so each update shows an ender particle, and while it has a target it counts down
 * and then teleports onto that target. Its explosion, unless disabled, throws obsidian falling
 * blocks.
 */
package me.belsano.more.creepers.creepers;

import me.belsano.monsterLib.monster.MonsterWrapper;
import me.belsano.more.creepers.MoreCreepers;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Creature;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.util.Vector;

public class EndCreeper extends MonsterWrapper {

	private static final long serialVersionUID = 6772985680971495230L;
	/**
	 * The first countdown starts at 15 whatever the config says; later ones use the configured
	 * value.
	 */
	private int teleportTimer = 15;
	
	public EndCreeper(LivingEntity livingEntity) {
		super(livingEntity);
	}
	
	@Override
	public void update() {
		LivingEntity ent = getEntity();
		if (ent != null) {
			// Creepers are Creatures, so the cast holds for the entities the spawn listener wraps.
			Creature c = (Creature) ent;
			c.getWorld().playEffect(c.getLocation().clone().add(new Vector(0, 1, 0)), Effect.ENDER_SIGNAL, 1);
			
			LivingEntity attacking = c.getTarget();
			
			if (attacking != null) {
				// With a timer of 15 and a target held throughout, the timer reaches 0 after 15
				// updates and the teleport happens on the 16th.
				if (teleportTimer <= 0) {
					c.getWorld().playSound(c.getLocation(), Sound.ENDERMAN_TELEPORT, 5, 5);
					for (int i = 0; i < 20; i++) {
						c.getWorld().playEffect(c.getLocation().clone().add(new Vector(0, 1, 0)), Effect.ENDER_SIGNAL, 1);
					}

					c.teleport(attacking);
					teleportTimer = MoreCreepers.endCreeperTeleportTime;
				} else {
					teleportTimer--;
				}
			} else {
				// Losing the target restarts the countdown, so a teleport needs a target on every
				// update in between.
				teleportTimer = MoreCreepers.endCreeperTeleportTime;
			}
		}
		
	}

	@Override
	public void onExplode(EntityExplodeEvent event) {
		if (!MoreCreepers.disableEndCreeperExplosion) {
			for (int i = 0; i < 8; i++) {
				FallingBlock f = event.getEntity().getWorld().spawnFallingBlock(event.getEntity().getLocation(), Material.OBSIDIAN, (byte) 0);
				// Each component starts in [-0.5, 0.5), and normalizing gives a unit-length
				// velocity in a random direction.
				f.setVelocity(new Vector(Math.random() - 0.5, Math.random() - 0.5, Math.random() - 0.5).multiply(1.6).normalize());
			}
		}
	}
	
}

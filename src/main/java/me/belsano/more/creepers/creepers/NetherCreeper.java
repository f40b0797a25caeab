/*
 * Wraps a creeper so it burns without taking fire damage and sets fire to the air block it stands
 * in on each update. Its explosion, unless disabled, throws sixteen fire falling blocks.
 */
package me.belsano.more.creepers.creepers;

import me.belsano.monsterLib.monster.MonsterWrapper;
import me.belsano.more.creepers.MoreCreepers;

import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.util.Vector;

public class NetherCreeper extends MonsterWrapper {

	private static final long serialVersionUID = 6772985680971495230L;
	public NetherCreeper(LivingEntity livingEntity) {
		super(livingEntity);
	}
	
	public void onDamage(EntityDamageEvent event) {
		// Only fire causes are cancelled, so the burning set in update never hurts the creeper
		// while other damage still applies.
		if (event.getCause() == DamageCause.FIRE_TICK || event.getCause() == DamageCause.FIRE) {
			event.setCancelled(true);
		}
	}
	
	public void onExplode(EntityExplodeEvent event) {
		if (!MoreCreepers.disableNetherCreeperExplosion) {
			for (int i = 0; i < 16; i++) {
				FallingBlock f = event.getEntity().getWorld().spawnFallingBlock(event.getEntity().getLocation(), Material.FIRE, (byte) 0);
				f.setVelocity(new Vector(Math.random() - 0.5, Math.random() - 0.5, Math.random() - 0.5).multiply(1.6).normalize());
			}
		}
	}
	
	public void update() {
		LivingEntity ent = getEntity();
		if (ent != null) {
			// Setting the timer to 100 on each update keeps it burning as long as updates come
			// more often than that.
			ent.setFireTicks(100);
			// Only air is replaced, so solid blocks and liquids are left untouched.
			if (ent.getLocation().getBlock().getType() == Material.AIR) ent.getLocation().getBlock().setType(Material.FIRE);
		}
	}
	
}

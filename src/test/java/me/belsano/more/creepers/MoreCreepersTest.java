/*
 * Drives the plugin through the stub server. Each test loads the plugin from the test class path,
 * fires spawn, damage and explosion events at one mocked creeper, and advances the scheduler by
 * hand. It then checks the calls the plugin made on the mocks. world.spawnEntity hands back that
 * same creeper, so the mob that spawns and the creeper that replaces it are one object. Settings
 * are static fields of MoreCreepers, so tests set the ones they depend on directly.
 */
package me.belsano.more.creepers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.junit.Test;

public class MoreCreepersTest {

	private final Server server = new Server();
	/**
	 * Deep stubs let a chained call such as world.getBlockAt(location).getType() be stubbed, with
	 * the same block mock given back for the same location.
	 */
	private final World world = mock(World.class, RETURNS_DEEP_STUBS);
	/**
	 * Location has no equals here, so stubs keyed on it match only this very object, which
	 * creeper.getLocation returns.
	 */
	private final Location location = new Location(world, 0, 0, 0);
	private final Creeper creeper = mock(Creeper.class);

	private void enable(Environment environment) throws Exception {
		server.loadPlugin(getClass().getClassLoader());
		// Set after loading, so these override whatever the config file gave.
		MoreCreepers.fireCreeperChance = MoreCreepers.endCreeperChance = 100;
		when(world.getEnvironment()).thenReturn(environment);
		when(world.spawnEntity(location, EntityType.CREEPER)).thenReturn(creeper);
		when(creeper.getWorld()).thenReturn(world);
		when(creeper.getLocation()).thenReturn(location);
	}

	private boolean callEvent(EntityEvent event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	// The spawning mob is the creeper mock too.
	private boolean spawnCancelled(EntityType type, SpawnReason reason) {
		when(creeper.getType()).thenReturn(type);
		return callEvent(new CreatureSpawnEvent(creeper, reason));
	}

	private void tick(int times) {
		while (times-- > 0) server.getScheduler().tick();
	}

	@Test
	public void enablingWritesAndReadsTheDefaultSettings() throws Exception {
		// Removing the file makes enabling write the default config anew.
		new File("plugins/MoreCreepers/config.yml").delete();
		MoreCreepers.endCreeperTeleportTime = 4;
		server.loadPlugin(getClass().getClassLoader());
		// 15 rather than the 4 set above shows the setting was read from that freshly written
		// file.
		assertEquals(15, MoreCreepers.endCreeperTeleportTime);
	}

	@Test
	public void reloadIsForConsolePermittedPlayersAndOperators() throws Exception {
		enable(Environment.NETHER);
		Player permitted = mock(Player.class), op = mock(Player.class), neither = mock(Player.class);
		when(permitted.hasPermission("morecreepers.reload")).thenReturn(true);
		when(op.isOp()).thenReturn(true);
		// A bare CommandSender stands for the console; only the sender with neither the permission
		// nor operator status should leave the chance at 100 instead of reloading it to 1.
		for (CommandSender sender : new CommandSender[] { mock(CommandSender.class), permitted, op, neither }) {
			MoreCreepers.fireCreeperChance = 100;
			server.dispatchCommand(sender, "morecreepers reload");
			assertEquals(sender == neither ? 100 : 1, MoreCreepers.fireCreeperChance);
		}
		verify(op).sendMessage(ChatColor.RED + "Reloading More Creepers...");
		server.dispatchCommand(op, "morecreepers");
		verify(op).sendMessage(MoreCreepers.usage);
	}

	@Test
	public void naturalPigmenInTheNetherBecomeFireCreepers() throws Exception {
		enable(Environment.NETHER);
		assertFalse(spawnCancelled(EntityType.PIG_ZOMBIE, SpawnReason.CUSTOM));
		assertTrue(spawnCancelled(EntityType.PIG_ZOMBIE, SpawnReason.NATURAL));
		// Successive calls see air, then fire, so only the first tick should place fire.
		when(world.getBlockAt(location).getType()).thenReturn(Material.AIR, Material.FIRE);
		tick(2);
		verify(creeper, times(2)).setFireTicks(100);
		verify(world.getBlockAt(location)).setType(Material.FIRE);
		assertTrue(callEvent(new EntityDamageEvent(creeper, DamageCause.FIRE)));
		assertFalse(callEvent(new EntityDamageEvent(creeper, DamageCause.FALL)));
		callEvent(new EntityExplodeEvent(creeper));
		MoreCreepers.disableNetherCreeperExplosion = true;
		callEvent(new EntityExplodeEvent(creeper));
		// Counts the falling fire blocks of both explosions above together.
		verify(world, times(16)).spawnFallingBlock(location, Material.FIRE, (byte) 0);
		when(creeper.isDead()).thenReturn(true);
		// With the creeper dead, the tick task drops its wrapper, so the fire-tick count stays at
		// two.
		tick(1);
		verify(creeper, times(2)).setFireTicks(100);
		MoreCreepers.disableNetherCreeper = true;
		assertFalse(spawnCancelled(EntityType.PIG_ZOMBIE, SpawnReason.NATURAL));
		// Only the earlier natural spawn called spawnEntity; this one did not.
		verify(world).spawnEntity(location, EntityType.CREEPER);
	}

	@Test
	public void naturalEndermenInTheEndBecomeEndCreepers() throws Exception {
		enable(Environment.THE_END);
		assertTrue(spawnCancelled(EntityType.ENDERMAN, SpawnReason.NATURAL));
		// On a server, the creeper's own spawn event wraps it again.
		spawnCancelled(EntityType.CREEPER, SpawnReason.CUSTOM);
		LivingEntity target = mock(LivingEntity.class);
		when(creeper.getTarget()).thenReturn(target);
		// Wrapping again replaced the enderman spawn's wrapper, so these ticks count for the
		// wrapper made by the creeper's own spawn event.
		tick(15);
		verify(creeper, never()).teleport(target);
		tick(1);
		verify(creeper).teleport(target);
		callEvent(new EntityExplodeEvent(creeper));
		verify(world, times(8)).spawnFallingBlock(location, Material.OBSIDIAN, (byte) 0);
	}
}

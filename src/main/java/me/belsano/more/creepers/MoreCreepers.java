/*
 * Bukkit plugin entry point that keeps its settings in public static fields, which the creeper
 * wrappers and the spawn listener read directly. On enable it loads the config before registering
 * the spawn listener, so the first spawns already see configured values, then passes this plugin
 * to MonsterWrapper.start. The reload subcommand re-runs the same config load, so changed values
 * apply to later spawns, updates and explosions.
 */
package me.belsano.more.creepers;

import me.belsano.monsterLib.monster.MonsterWrapper;
import me.belsano.more.creepers.listener.CreeperSpawnListener;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MoreCreepers extends JavaPlugin {
	
	public static String usage = ChatColor.RED + "/MoreCreepers <reload>";
	public static int fireCreeperChance = 1;
	public static int endCreeperChance = 1;
	
	public static boolean disableEndCreeper = false;
	public static boolean disableNetherCreeper = false;
	
	public static boolean disableEndCreeperExplosion = false;
	public static boolean disableNetherCreeperExplosion = false;
	
	/**
	 * Counted in update calls, not seconds; EndCreeper resets its countdown to this value.
	 */
	public static int endCreeperTeleportTime = 15;
	
	public void onEnable() {
		updateConfig();
		getServer().getPluginManager().registerEvents(new CreeperSpawnListener(), this);
		MonsterWrapper.start(this);
	}
	
	public void onDisable() {
		
	}
	
	/**
	 * saveDefaultConfig writes the bundled file only when none exists, and reloadConfig then
	 * rereads disk so edits made while the server runs are picked up.
	 */
	public void updateConfig() {
		saveDefaultConfig();
		reloadConfig();
		endCreeperChance = getConfig().getInt("endCreeperChance");
		fireCreeperChance = getConfig().getInt("fireCreeperChance");
		disableEndCreeper = getConfig().getBoolean("disableEndCreeper");
		disableNetherCreeper = getConfig().getBoolean("disableNetherCreeper");
		disableEndCreeperExplosion = getConfig().getBoolean("disableEndCreeperExplosion");
		disableNetherCreeperExplosion = getConfig().getBoolean("disableNetherCreeperExplosion");
		endCreeperTeleportTime = getConfig().getInt("endCreeperTeleportTime");
	}

	/**
	 * Players need the morecreepers.reload permission or op status, and one without either gets no
	 * reply at all, while console senders reload with no check.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("morecreepers")) {
			if(args.length > 0 && args[0].equalsIgnoreCase("reload")) {
				if(sender instanceof Player) {
					Player player = (Player) sender;
					if (player.hasPermission("morecreepers.reload") || player.isOp()) {
						sender.sendMessage(ChatColor.RED + "Reloading More Creepers...");
						updateConfig();
					}

				} else {
					sender.sendMessage(ChatColor.RED + "Reloading More Creepers...");
					updateConfig();
				}
			} else {
				// Shown when there are no arguments or the first one is not reload.
				sender.sendMessage(usage);
			}
		}
		// Always returning true keeps Bukkit from printing the command's own usage text.
		return true;
	}
	
	
	
}

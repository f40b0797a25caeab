// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Unlike Bukkit's, this Player is not an Entity.
 */
public interface Player extends CommandSender {
	boolean hasPermission(String name);
	boolean isOp();
}

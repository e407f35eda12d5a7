// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

	PlayerInventory getInventory();

	boolean isSneaking();
}

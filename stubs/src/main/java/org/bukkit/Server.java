// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	World getWorld(String name);

	BukkitScheduler getScheduler();

	PluginManager getPluginManager();
}

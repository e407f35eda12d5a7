// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.scheduler;

public interface BukkitTask {
}

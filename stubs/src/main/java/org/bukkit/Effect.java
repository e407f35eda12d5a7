// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit;

public enum Effect {
	FLAME
}

// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {

	String getName();

	Block getBlockAt(Location location);

	Spigot spigot();

	class Spigot {

		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			throw new UnsupportedOperationException();
		}
	}
}

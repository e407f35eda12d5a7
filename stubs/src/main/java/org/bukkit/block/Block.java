// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {

	Location getLocation();

	World getWorld();

	Material getType();

	int getTypeId();

	byte getData();

	void setType(Material type);

	void setData(byte data);
}

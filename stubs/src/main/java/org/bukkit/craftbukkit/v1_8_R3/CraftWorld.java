// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/** The world "world": each block's type and data by position, air where nothing was set. */
public class CraftWorld implements World {

	private final Map<Location, Material> types = new HashMap<>();
	private final Map<Location, Byte> data = new HashMap<>();
	/** The particles shown, as "EFFECT x y z", until the console lists them. */
	public final Set<String> particles = new LinkedHashSet<>();
	private final Spigot spigot = new Spigot() {
		@Override
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			// Only the effect and the exact position are kept; offsets, speed, count and radius
			// are ignored, and no player sees anything as on Spigot.
			particles.add(effect + " " + location.getX() + " " + location.getY() + " " + location.getZ());
		}
	};

	@Override
	public String getName() {
		return "world";
	}

	@Override
	public Spigot spigot() {
		return spigot;
	}

	@Override
	public Block getBlockAt(Location location) {
		Location key = new Location(this, Math.floor(location.getX()), Math.floor(location.getY()), Math.floor(location.getZ()));
		return new Block() {
			public Location getLocation() {
				return key;
			}

			public World getWorld() {
				return CraftWorld.this;
			}

			public Material getType() {
				return types.getOrDefault(key, Material.AIR);
			}

			public int getTypeId() {
				return getType().getId();
			}

			public byte getData() {
				return data.getOrDefault(key, (byte) 0);
			}

			public void setType(Material type) {
				types.put(key, type);
				data.remove(key);
			}

			public void setData(byte value) {
				data.put(key, value);
			}
		};
	}
}

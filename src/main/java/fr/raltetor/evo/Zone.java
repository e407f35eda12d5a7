/*
 * Tests locations against the saved claim zones and against the current, unsaved selection.
 * isInZone rebuilds each claim's corners from the config on every call, while isInSelection reads
 * the two corners held in Main; both accept the corners in either order on each axis.
 */
package fr.raltetor.evo;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;

public class Zone {
	

	/**
	 * Return a map from whether the location is in a claim zone to that zone's time
	 */
	public static Map<Boolean, Integer> isInZone(Location loc) {
		boolean check = false;
		int time = 0;
		Map<Boolean, Integer> map = new HashMap<>();
		// Claims are checked in claimList order and the loop stops at the first match, so
		// overlapping zones report the earliest one's time.
		for (String claim : Main.getInstance().claimList) {
			
			String loc1 = Main.getInstance().getConfig().getString("claimList." + claim + ".loc1");
			// Corners are stored as "world x y z" strings, as written by the confirm command; a
			// missing entry or a non-numeric part throws here.
			Location location1 = new Location(Main.getInstance().getServer().getWorld(loc1.split(" ")[0]), Double.parseDouble(loc1.split(" ")[1]), Double.parseDouble(loc1.split(" ")[2]), Double.parseDouble(loc1.split(" ")[3]));
			String loc2 = Main.getInstance().getConfig().getString("claimList." + claim + ".loc2");
			Location location2 = new Location(Main.getInstance().getServer().getWorld(loc2.split(" ")[0]), Double.parseDouble(loc2.split(" ")[1]), Double.parseDouble(loc2.split(" ")[2]), Double.parseDouble(loc2.split(" ")[3]));
			
			double blockX = loc.getX();
			double blockY = loc.getY();
			double blockZ = loc.getZ();
			
			// The location must share a world with either corner; each axis then accepts any value
			// between the two corners inclusive, whichever corner is larger.
			if (loc.getBlock().getWorld().equals(location1.getWorld()) || loc.getBlock().getWorld().equals(location2.getWorld())) {
				 if ((blockX >= location1.getX() && blockX <= location2.getX()) ||
	                     (blockX <= location1.getX() && blockX >= location2.getX())) {
	                 if ((blockY >= location1.getY() && blockY <= location2.getY()) ||
	                         (blockY <= location1.getY() && blockY >= location2.getY())) {
	                     if ((blockZ >= location1.getZ() && blockZ <= location2.getZ()) ||
	                             (blockZ <= location1.getZ() && blockZ >= location2.getZ())) {
	                    	 check = true;
	                    	 time = Main.getInstance().getConfig().getInt("claimList." + claim + ".time");
	                         break;
	                     }
	                 }
	             }
			}
		}
		
		// The single entry is true with the claim's time, or false with 0 when no claim contains
		// the location.
		map.put(check, time);
		return map;
	}
	
	/**
	 * Return true if the location is strictly inside the current selection
	 */
	public static boolean isInSelection(Location loc) {
		// Bounds are strict, so points on the boundary planes count as outside, which is what lets
		// the particle task draw only the shell; both corners must be non-null.
		boolean check = false;
		Location location1 = Main.getInstance().getLoc1();
		Location location2 = Main.getInstance().getLoc2();

		double blockX = loc.getX();
		double blockY = loc.getY();
		double blockZ = loc.getZ();

		if (loc.getBlock().getWorld().equals(location1.getWorld())
				|| loc.getBlock().getWorld().equals(location2.getWorld())) {
			if ((blockX > location1.getX() && blockX < location2.getX())
					|| (blockX < location1.getX() && blockX > location2.getX())) {
				if ((blockY > location1.getY() && blockY < location2.getY())
						|| (blockY < location1.getY() && blockY > location2.getY())) {
					if ((blockZ > location1.getZ() && blockZ < location2.getZ())
							|| (blockZ < location1.getZ() && blockZ > location2.getZ())) {
						check = true;
					}
				}
			}
		}

		return check;
	}

	
}

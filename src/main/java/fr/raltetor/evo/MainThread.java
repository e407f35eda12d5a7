/*
 * Once built, repeats every 10 server ticks, drawing flame particles on the outer shell of the
 * current selection whenever both corners are set; the constructor's call to run only schedules
 * that repeating task on the server scheduler.
 */
package fr.raltetor.evo;

import org.bukkit.Location;

public class MainThread extends Thread{

	Main plugin;
	
	public MainThread(Main plugin) {
		this.plugin = plugin;
		run();
	}
	
	@Override
	public void run() {
		plugin.getServer().getScheduler().runTaskTimer(plugin, new Runnable() {
			@Override
			public void run() {
				/**
				 * Check each blocs
				 */
				if (plugin.loc1 != null && plugin.loc2 != null) {

					double x1 = plugin.getLoc1().getX();
					double x2 = plugin.getLoc2().getX();
					double y1 = plugin.getLoc1().getY();
					double y2 = plugin.getLoc2().getY();
					double z1 = plugin.getLoc1().getZ();
					double z2 = plugin.getLoc2().getZ();
					// Steps one block at a time from the lower corner on each axis, and a point
					// gets a flame only when Zone.isInSelection rejects its corner, so for x from
					// 10 to 12 only 11 is interior and the flames mark the box's faces.
					for (int x = 0; x <= sup(x1, x2) - inf(x1, x2); x++) {
						for (int y = 0; y <= sup(y1, y2) - inf(y1, y2); y++) {
							for (int z = 0; z <= sup(z1, z2) - inf(z1, z2); z++) {
								double xx = inf(x1, x2);
								double yy = inf(y1, y2);
								double zz = inf(z1, z2);
								Location loc = new Location(plugin.getLoc1().getWorld(), xx + x + 0.5, yy
										+ y + 0.5, zz + z + 0.5);
								Location corner = new Location(plugin.getLoc1().getWorld(), xx + x, yy
										+ y, zz + z);
								if (!Zone.isInSelection(corner)) {
									ParticleEffect.FLAME.display(0, 0, 0, 0, 1, loc, 50);
								}
							}
						}
					}
				}
			}
			
		}, 0L, 10L); 
	}
	
	public double sup(double... value) {
		if (value[0] < value[1]) return value[1];
		else return value[0];
	}
	
	public double inf(double... value) {
		if (value[0] > value[1]) return value[1];
		else return value[0];
	}

}

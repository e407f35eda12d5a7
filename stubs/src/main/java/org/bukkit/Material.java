// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit;

public enum Material {
	/**
	 * Five materials only, whereas Bukkit's enum lists every one.
	 */
	AIR(0), STONE(1), WOOL(35), TNT(46), BLAZE_ROD(369);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}
}

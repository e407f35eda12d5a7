// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.enchantments;

public class Enchantment {

	/**
	 * Only knockback is defined, whereas Bukkit defines every enchantment.
	 */
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}

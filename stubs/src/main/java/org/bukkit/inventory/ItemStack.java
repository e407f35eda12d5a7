// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private Meta meta = new Meta(null);

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	/** A copy, as on the server: changes count once given back with setItemMeta. */
	public ItemMeta getItemMeta() {
		// Never null, even for air, whereas Bukkit gives null for air.
		return new Meta(meta);
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		// Always true and any meta is taken, whereas Bukkit returns false for meta that does not
		// suit the material.
		meta = new Meta((Meta) itemMeta);
		return true;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	/** Type, amount, durability, name, enchantments and flags: all that equality compares. */
	@Override
	public String toString() {
		return type + " x " + amount + ":" + durability + " {name=" + meta.name + ", enchants=" + meta.enchants + ", flags=" + meta.flags + "}";
	}

	private static class Meta implements ItemMeta {

		private String name;
		private final Map<Enchantment, Integer> enchants = new TreeMap<>(Comparator.comparing(Enchantment::toString));
		private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

		Meta(Meta meta) {
			if (meta == null) return;
			name = meta.name;
			enchants.putAll(meta.enchants);
			flags.addAll(meta.flags);
		}

		@Override
		public void setDisplayName(String name) {
			this.name = name;
		}

		@Override
		public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
			return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
		}

		@Override
		public void addItemFlags(ItemFlag... flags) {
			this.flags.addAll(Arrays.asList(flags));
		}
	}
}

/*
 * Builds an item in a chain: createItem must come first, making the stack and a copy of its meta
 * for the setters to change, and setGlowing must come last, writing that meta back and returning
 * the stack.
 */
package fr.raltetor.evo;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UtilItem {
	
	ItemStack item;
	ItemMeta meta;
	
	public UtilItem createItem(Material material, int amount, int data) {
		item = new ItemStack(material, amount, (short) data);
		meta = item.getItemMeta();
		return this;
	}
	
	public UtilItem setName(String name) {
		meta.setDisplayName(name);
		return this;
	}
	
	public UtilItem addEnchantement(int level, Enchantment enchantment) {
		// True allows levels above the enchantment's usual maximum.
		meta.addEnchant(enchantment, level, true);
		return this;
	}
	
	/**
	 * Hides the enchantment lines so that only the glow shows, and returns the built item.
	 */
	public ItemStack setGlowing() {
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(meta);
		return item;
	}
}

// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}

// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The one player; an op holds every permission, as on a server with no permission set up. */
public class CraftPlayer implements Player {

	public boolean op = true;
	public boolean sneaking;
	public final List<ItemStack> items = new ArrayList<>();
	private final PrintStream out;
	private final EntityPlayer handle;
	private final PlayerInventory inventory;

	public CraftPlayer(PrintStream out) {
		this.out = out;
		this.handle = new EntityPlayer(out);
		this.inventory = added -> {
			items.addAll(Arrays.asList(added));
			out.println("[inventory] " + items);
			return new HashMap<>();
		};
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** The item in hand: the first of the inventory, or null. */
	public ItemStack getItemInHand() {
		return items.isEmpty() ? null : items.get(0);
	}
}

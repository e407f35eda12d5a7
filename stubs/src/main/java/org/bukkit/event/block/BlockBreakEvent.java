// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBreakEvent {

	private final Block block;

	/**
	 * No player and no cancel flag, unlike Bukkit's break event.
	 */
	public BlockBreakEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}

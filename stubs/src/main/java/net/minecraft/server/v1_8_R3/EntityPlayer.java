// Stand-in for the Bukkit 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import java.io.PrintStream;

public class EntityPlayer {

	private final PrintStream out;

	public EntityPlayer(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(IChatBaseComponent component) {
		// Prints the component instead of sending it to the client.
		out.println(component);
	}
}

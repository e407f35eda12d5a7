package fr.raltetor.evo;

import org.bukkit.Effect;
import org.bukkit.Location;

public enum ParticleEffect {
	
	FLAME(Effect.FLAME);
	
	private final Effect effect;
	
	ParticleEffect(Effect effect) {
		this.effect = effect;
	}
	
	/**
	 * Shows the particle at center to the players within range blocks.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}
}

/*
 * Holds the plugin's shared state: the two selection corners and the claim names read from the
 * config's claimList section. On enable it loads those names, registers the listeners and the aow
 * command, then starts the particle task; other classes reach this state through the static
 * instance.
 */
package fr.raltetor.evo;

import fr.raltetor.evo.commands.AOW;
import fr.raltetor.evo.listeners.BlockBreak;
import fr.raltetor.evo.listeners.BlockPlace;
import fr.raltetor.evo.listeners.PlayerInteract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static Main instance;
	public Location loc1;
	public Location loc2;
	public ArrayList<String> claimList = new ArrayList<>();
	public MainThread thread;
	public Map<Location, String> blockMap = new HashMap<>();
	
	public static Main getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		// Set first, since Zone reads all of its state through getInstance.
		instance = this;
		try {
			// A missing claimList section makes this throw, which leaves the list empty.
			for(String key : getConfig().getConfigurationSection("claimList").getKeys(false)) {
                claimList.add(key);
			}
        } catch(Exception e) {}
		
		
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new BlockBreak(this), this);
		pm.registerEvents(new BlockPlace(this), this);
		pm.registerEvents(new PlayerInteract(this), this);
		this.getCommand("aow").setExecutor(new AOW(this));
		thread = new MainThread(this);
	}
	
	public Location getLoc1() {
		return loc1;
	}
	
	public Location getLoc2() {
		return loc2;
	}
}

/*
 * Removes blocks that players place inside a zone once the zone's delay has passed, and refuses
 * placements where an explosion restore is still pending. It shares blockMap with BlockBreak: a
 * location is tagged place only when it has no tag, and the delayed task clears the block to air
 * only if that tag is still place.
 */
package fr.raltetor.evo.listeners;

import fr.raltetor.evo.Main;
import fr.raltetor.evo.Zone;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener{

	Main plugin;

	public BlockPlace(Main plugin){
		this.plugin = plugin;
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
		try {
			if(Zone.isInZone(event.getBlock().getLocation()).containsKey(true)){
					if(!plugin.blockMap.containsKey(event.getBlock().getLocation()))plugin.blockMap.put(event.getBlock().getLocation(), "place");
					// An explosion tag means a restore is queued for this spot, so the placement
					// is cancelled and the player is told to wait.
					if(plugin.blockMap.containsKey(event.getBlock().getLocation()) && plugin.blockMap.get(event.getBlock().getLocation()).equalsIgnoreCase("explosion")){
						event.setCancelled(true);
						event.getPlayer().sendMessage("§cUne explosion a eu lieu ici, merci de patienter un peu...");
					} else {
					Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
						public void run(){
							// Checking the tag again means that if an explosion has since
							// overwritten it, that explosion's own restore goes ahead instead of
							// the block being cleared.
							if(plugin.blockMap.containsKey(event.getBlock().getLocation()) && plugin.blockMap.get(event.getBlock().getLocation()).equalsIgnoreCase("place")){
								event.getBlock().setType(Material.AIR);
								plugin.blockMap.remove(event.getBlock().getLocation());
							}
						}
					}, Zone.isInZone(event.getBlock().getLocation()).get(true) * 20);
				}
			}
		} catch(Exception e){

		}
	}
}

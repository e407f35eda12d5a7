/*
 * Restores blocks inside a zone after they are broken or blown up. Each affected location is
 * tagged in the plugin's shared blockMap, and a delayed task rebuilds the saved type and data only
 * if that tag still matches, so an overwritten tag, such as an explosion replacing a break,
 * cancels the pending restore.
 */
package fr.raltetor.evo.listeners;

import fr.raltetor.evo.Main;
import fr.raltetor.evo.Zone;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class BlockBreak implements Listener{

	Main plugin;

	public BlockBreak(Main plugin){
		this.plugin = plugin;
	}
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
		try {
			Block b = event.getBlock();
			// Type id and data are read now, before the break removes the block, so the delayed
			// task can put back the original.
			int type = b.getTypeId();
			byte data = b.getData();
			if(Zone.isInZone(event.getBlock().getLocation()).containsKey(true)){
				// An existing tag is kept, so a block placed in the zone and then broken stays
				// tagged place and is later cleared to air by BlockPlace's task instead of being
				// restored here.
				if(!plugin.blockMap.containsKey(event.getBlock().getLocation()))plugin.blockMap.put(event.getBlock().getLocation(), "break");
				// The zone's value is multiplied by 20 to give the delay in ticks; a value of 5
				// waits 100 ticks.
				Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
					public void run(){
						if(plugin.blockMap.containsKey(event.getBlock().getLocation()) && plugin.blockMap.get(event.getBlock().getLocation()).equalsIgnoreCase("break")){
							event.getBlock().setType(Material.getMaterial(type));
							event.getBlock().setData(data);
							plugin.blockMap.remove(event.getBlock().getLocation());
						}
					}
				}, Zone.isInZone(event.getBlock().getLocation()).get(true) * 20);
			}
		} catch(Exception e){

		}
	}
	@EventHandler
	public void onExplosion(EntityExplodeEvent event){
		try {
			for(final Block b : event.blockList()){
				if(Zone.isInZone(b.getLocation()).containsKey(true)){
					int type = b.getTypeId();
					byte data = b.getData();
					// TNT is not tagged, so it is not rebuilt unless the location already carries
					// an explosion tag.
					if(b.getType() != Material.TNT){
					plugin.blockMap.put(b.getLocation(), "explosion");
					}
					Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
						public void run(){
							if(plugin.blockMap.containsKey(b.getLocation()) && plugin.blockMap.get(b.getLocation()).equalsIgnoreCase("explosion")){
								b.getLocation().getBlock().setType(Material.getMaterial(type));
								b.getLocation().getBlock().setData(data);
								plugin.blockMap.remove(b.getLocation());
							}
						}
					}, Zone.isInZone(b.getLocation()).get(true) * 20);
				}
			}
		} catch(Exception e){
			
		}
	}
}

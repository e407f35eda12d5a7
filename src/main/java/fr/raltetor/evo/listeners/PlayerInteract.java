/*
 * Lets a player mark two corner positions with a special wand, storing them in the plugin's loc1
 * and loc2 fields. Left-clicking a block sets the first, right-clicking a block sets the second,
 * and right-clicking air while sneaking clears both.
 */
package fr.raltetor.evo.listeners;

import fr.raltetor.evo.Main;
import fr.raltetor.evo.UtilItem;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener{

	Main plugin;

	public PlayerInteract(Main plugin){
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		Action action = event.getAction();
		try {
			// The held item must equal a freshly built glowing blaze rod with this name and a
			// knockback enchantment; an empty hand gives a null item, and the exception that
			// follows is discarded by the catch below.
			if(event.getItem().equals(new UtilItem().createItem(Material.BLAZE_ROD, 1, 0).setName("§6AOW wand").addEnchantement(1, Enchantment.KNOCKBACK).setGlowing())){
				// Cancelling keeps wand clicks from having their normal effect on the clicked
				// block.
				event.setCancelled(true);
				if(action.equals(Action.LEFT_CLICK_BLOCK)){
					plugin.loc1 = event.getClickedBlock().getLocation();
					event.getPlayer().sendMessage("§7[§8AOW§7] §6Position 1 définit en §eX: " + plugin.getLoc1().getX() + " Y: " + plugin.getLoc1().getY() + " Z: " + plugin.getLoc1().getZ());
				} else if(action.equals(Action.RIGHT_CLICK_BLOCK)){
					plugin.loc2 = event.getClickedBlock().getLocation();
					event.getPlayer().sendMessage("§7[§8AOW§7] §6Position 2 définit en §eX: " + plugin.getLoc2().getX() + " Y: " + plugin.getLoc2().getY() + " Z: " + plugin.getLoc2().getZ());
				} else if(action.equals(Action.RIGHT_CLICK_AIR)){
					if(event.getPlayer().isSneaking()){
						plugin.loc1 = null;
						plugin.loc2 = null;
					}
				}
			}
		} catch(Exception e){

		}
	}
}

/*
 * Handles the aow command for players holding the aow.zone permission: it hands out the selection
 * wand, saves the current selection as a claim, reloads, lists or removes claims. Claims live in
 * the config under claimList.claim_<id> with loc1, loc2 and time; claimList in Main mirrors that
 * section's keys and is refreshed by reload, which a confirmed zone needs before it is active,
 * while remove drops the name at once. Other senders get a message, and players without the
 * permission get no reply.
 */
package fr.raltetor.evo.commands;

import fr.raltetor.evo.Main;
import fr.raltetor.evo.MessagesCreators;
import fr.raltetor.evo.UtilItem;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class AOW implements CommandExecutor {
	
	Main plugin;
	
	public AOW(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cCommande réservée aux joueurs.");
			return true;
		}
		Player player = (Player) sender;
		if (player.hasPermission("aow.zone")) {
			if (args.length > 0) {
				if (args[0].equalsIgnoreCase("wand")) {
					player.getInventory().addItem(new UtilItem().createItem(Material.BLAZE_ROD, 1, 0).setName("§6AOW wand").addEnchantement(1, Enchantment.KNOCKBACK).setGlowing());
				} else if (args[0].equalsIgnoreCase("confirm")) {
					if (args.length > 1) {
						if (plugin.loc1 != null && plugin.loc2 != null) {
							// The id is 0 to 999, drawn again while already in use.
							int rand;
							do rand = new Random().nextInt(1000); while (plugin.getConfig().getConfigurationSection("claimList.claim_" + rand) != null);
							// A non-numeric time throws here, after the id is drawn but before
							// anything is written.
							int time = Integer.parseInt(args[1]);
							// Written as "world x y z", the format that Zone.isInZone and the list
							// subcommand split on spaces.
							plugin.getConfig().set("claimList.claim_" + rand + ".loc1", plugin.getLoc1().getWorld().getName() + " " + plugin.getLoc1().getX() + " " + plugin.getLoc1().getY() + " " + plugin.getLoc1().getZ());
							plugin.getConfig().set("claimList.claim_" + rand + ".loc2", plugin.getLoc2().getWorld().getName() + " " + plugin.getLoc2().getX() + " " + plugin.getLoc2().getY() + " " + plugin.getLoc2().getZ());
							plugin.getConfig().set("claimList.claim_" + rand + ".time", time);
							// Saved to disk, but claimList is not updated, so the zone takes
							// effect only after reload.
							plugin.saveConfig();
							player.sendMessage("§7[§8aow§7] §6Zone correctement définit, merci de faire §c/aow reload §6pour mettre à jour la zone.");
						} else {
							player.sendMessage("§7[§6aow§7] §6La délimitation de la zone n'est pas corect.");
						}
					} else {
						player.sendMessage("§6/aow confirm <replace time>");
					}
				} else if (args[0].equalsIgnoreCase("reload")) {
					// Rebuilt from the config held in memory, not reread from disk, so it reflects
					// every confirm and remove made since enable; a missing section leaves the
					// list empty.
					plugin.claimList.clear();
					try {
						for(String key : plugin.getConfig().getConfigurationSection("claimList").getKeys(false)) {
			                plugin.claimList.add(key);
						}
					} catch(Exception e) {}
					player.sendMessage("§7[§8aow§7] §6Mise à jour des zones.");
				} else if (args[0].equalsIgnoreCase("list")) {
					player.sendMessage("§7[§8aow§7] §6ClaimList: ");
					for (String claim : plugin.claimList) {
						// Each claim must have its time and both corner strings, or the parse or
						// split throws and ends the listing.
						int time = Integer.parseInt(plugin.getConfig().getString("claimList." + claim + ".time"));
						String world = plugin.getConfig().getString("claimList." + claim + ".loc1").split(" ")[0];
						String x1 =  plugin.getConfig().getString("claimList." + claim + ".loc1").split(" ")[1];
						String y1 =  plugin.getConfig().getString("claimList." + claim + ".loc1").split(" ")[2];
						String z1 =  plugin.getConfig().getString("claimList." + claim + ".loc1").split(" ")[3];
						String x2 =  plugin.getConfig().getString("claimList." + claim + ".loc2").split(" ")[1];
						String y2 =  plugin.getConfig().getString("claimList." + claim + ".loc2").split(" ")[2];
						String z2 =  plugin.getConfig().getString("claimList." + claim + ".loc2").split(" ")[3];
						
						// The hover text carries the time and both corners; the built message is
						// serialized to chat JSON and sent as a raw chat component through the
						// player's server handle.
						MessagesCreators mc = new MessagesCreators(" ", null, null);
						mc.addExtra(new MessagesCreators.ChatExtra("§r   §6- §c" + claim, MessagesCreators.Color.DARK_GREEN, Arrays.asList(MessagesCreators.ChatFormat.BOLD, MessagesCreators.ChatFormat.UNDERLINED)).setHoverEvent(MessagesCreators.HoverEventType.SHOW_TEXT, "§6Durée: §c" + time + " seconde(s)" + "\n" +
																														  "§6World: §c" + world + "\n" +
																														  "§6X: §c" + x1 + "§6, §c" + x2 + "\n" +
						  																								  "§6Y: §c" + y1 + "§6, §c" + y2 + "\n" +
						  																								  "§6Z: §c" + z1 + "§6, §c" + z2));
						((CraftPlayer) player).getHandle().sendMessage(IChatBaseComponent.ChatSerializer.a(mc.toString()));
					}
				} else if (args[0].equalsIgnoreCase("remove")) {
					if (args.length > 1) {
						// Accepts the bare id or the full name: "5" becomes "claim_5", while
						// "claim_5" is kept as is.
						String zone = args[1];
						if (!zone.startsWith("claim_")) {
							zone = "claim_" + zone;
						}
						
						// Setting null removes the whole claim section.
						plugin.getConfig().set("claimList." + zone, null);
						// Dropped from the loaded list at once, so the zone stops matching without
						// a reload.
						plugin.claimList.remove(zone);
						plugin.saveConfig();
						player.sendMessage("§7[§8aow§7] §6Zone correctement supprimé, merci de faire §c/aow reload §6pour mettre à jour les zones.");
					} else {
						player.sendMessage("§6/aow remove <zone name>");
					}
				} else {
					help(player);
				}
			} else {
				help(player);
			}
		}
		// Returns true on every path, so Bukkit does not show the command's usage message.
		return true;
	}
	
	/**
	 * Lists the subcommands; shown for no arguments or an unknown one.
	 */
	public void help(Player player) {
		player.sendMessage("§7[§8aow§7] §6Commandes:");
		player.sendMessage("   §6- /aow §8- §7Voire cette page.");
		player.sendMessage("   §6- /aow wand §8- §7Obtenir l'outil de selection.");
		player.sendMessage("   §6- /aow confirm <time> §8- §7Confirmer la selection, time corespond au temps (en secondes) avant le replacement des blocs.");
		player.sendMessage("   §6- /aow remove <name> §8- §7Supprimer une zone claim, name corespond au nom de la zone, elle peut etre définit par: \"claim_***\" ou \"***\".");
		player.sendMessage("   §6- /aow list §8- §7Afficher toutes les zones claim.");
		player.sendMessage("   §6- /aow reload §8- §7Recharger toutes les zones claim.");
	}

}

/*
 * Handles the /MagicItem command: with no arguments it prints the command list, and with one
 * argument it gives the configured item, toggles hiding of other players, or reloads the config.
 * Item details and messages are read from the plugin's config on every call. The hide toggle uses
 * the vanish name list held by the plugin, which the item's right-click handler also reads and
 * writes, so either path undoes the other.
 */
package me.Quavanix;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor{
	/**
	 * Plugin instance, used for its config and its shared vanish list.
	 */
	private MagicItem main;
	
	public Commands(MagicItem main){
		this.main = main;
	}
	
	
	/**
	 * Material.getMaterial(int) looks items up by numeric ID, which Bukkit marks as deprecated;
	 * this silences that warning.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender Sender, Command cmd, String commandLabel, String[] args) {
		String prefix = "§e[Magic Item] ";
		if (cmd.getName().equalsIgnoreCase("MagicItem")){
			if (args.length == 0){
				Sender.sendMessage(prefix +"§8§l---COMMANDS---");
				Sender.sendMessage(prefix +"§3/MagicItem getItem - Gives you the Magic Item.");
                Sender.sendMessage(prefix +"§3/MagicItem hideallplayers - Hides from you all players.");
                Sender.sendMessage(prefix +"§3/MagicItem reload - Reloads the Magic Item Configuration.");
			}
			// Each subcommand is matched case-insensitively on args[0]; an unknown word, or two or
			// more arguments, falls through without any reply.
			if (args.length == 1){
				if (args[0].equalsIgnoreCase("getitem")){
					if (Sender.hasPermission("MagicItem.getItem")){
						if (Sender instanceof Player){
							Player player = (Player) Sender;
				            // The item is rebuilt from config each time: the type comes from the
				            // numeric ID and the amount is 1. The display name and a single lore
				            // line then have & colour codes translated to §.
				            ItemStack mi = new ItemStack(Material.getMaterial(main.getConfig().getInt("Magic_Item_Info.ID")), 1);
				            ItemMeta meta = mi.getItemMeta();
				            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Magic_Item_Info.DisplayName")));
				            ArrayList<String> lore = new ArrayList<String>();
				            lore.add(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Magic_Item_Info.Lore")));
				            meta.setLore(lore);

				            mi.setItemMeta(meta);

				            player.getInventory().addItem(mi);
						} else {
							Sender.sendMessage("Console cannot get Items.");
						}
						
					} else {
						Sender.sendMessage(prefix +"§4You don't have permission to do this.");
						
					}
				}
				if (args[0].equalsIgnoreCase("hideallplayers")){
					if (Sender.hasPermission("MagicItem.hideallplayers")){
						if (Sender instanceof Player){
							Player player = (Player) Sender;
                            // A name already in vanish means this player has others hidden, so the
                            // same subcommand shows them again and removes the name.
                            if(main.vanish.contains(player.getName()) == false){
                                for(Player allplayers : Bukkit.getServer().getOnlinePlayers()){
                                    // Players with MagicItem.Exempt are skipped both when hiding
                                    // and when showing, so they stay visible.
                                    if(!(allplayers.hasPermission("MagicItem.Exempt"))){
                                        player.hidePlayer(allplayers);
                                    }
                                }
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Hide_Message")));
                                main.vanish.add(player.getName());
                            } else {
                                for(Player allplayers : Bukkit.getOnlinePlayers()){
                                    if (!(allplayers.hasPermission("MagicItem.Exempt"))){
                                        player.showPlayer(allplayers);
                                    }
                                }
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Reveal_Message")));
                                main.vanish.remove(player.getName());
                            }
						}
					}
				}
				if (args[0].equalsIgnoreCase("reload")){
					if (Sender.hasPermission("MagicItem.reload")){
						// Rereads config.yml; getItem and the event handlers read the config on
						// each use, so they pick up the new values.
						main.reloadConfig();
					}
				}
			}
		}
		return false;
	}

}

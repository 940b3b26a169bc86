/*
 * Gives the configured item to permitted players on join or respawn when the matching config
 * switch is on. A right-click with that item toggles hiding or showing other players. Each handler
 * rebuilds the item from config exactly as the getItem command does and compares against it, so
 * changing the ID, name or lore stops older copies from matching. The toggle works on the plugin's
 * shared vanish list, the same one /MagicItem hideallplayers uses.
 */
package me.Quavanix;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class events implements Listener{
	/**
	 * Plugin instance giving access to the config and the vanish list.
	 */
	private MagicItem main;
	
	//makes events able to work with our plugin
	public events(MagicItem main){
		this.main = main;
	}
	@EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
            // Both the GiveItemonJoin switch and the permission are required; if either is
            // missing, nothing is given.
            if(main.getConfig().getBoolean("GiveItemonJoin") && player.hasPermission("MagicItem.giveItemonJoin")){
                ItemStack mi = new ItemStack(Material.getMaterial(main.getConfig().getInt("Magic_Item_Info.ID")), 1);
                ItemMeta meta = mi.getItemMeta();
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Magic_Item_Info.DisplayName")));
                        ArrayList<String> lore = new ArrayList<String>();
                        lore.add(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Magic_Item_Info.Lore")));
                        meta.setLore(lore);

                mi.setItemMeta(meta);
                // Inventory.contains(ItemStack) looks for a stack equal to mi, amount included, so
                // the item is added unless a one-item stack with the same type, name and lore is
                // present.
                if(player.getInventory().contains(mi) == false){
                    player.getInventory().addItem(mi);
                }
            }
        }
	@EventHandler
	public void onrespawn(PlayerRespawnEvent event){
		Player player = event.getPlayer();
            // Same rule as on join, with its own switch and permission.
            if(main.getConfig().getBoolean("GiveItemonRespawn") && player.hasPermission("MagicItem.giveItemonRespawn")){
                ItemStack mi = new ItemStack(Material.getMaterial(main.getConfig().getInt("Magic_Item_Info.ID")), 1);
                ItemMeta meta = mi.getItemMeta();
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Magic_Item_Info.DisplayName")));
                        ArrayList<String> lore = new ArrayList<String>();
                        lore.add(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Magic_Item_Info.Lore")));
                        meta.setLore(lore);

                mi.setItemMeta(meta);
                if(player.getInventory().contains(mi) == false){
                    player.getInventory().addItem(mi);
                }
            }
		
	}
	@EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        Action action = event.getAction();
        // Only right-clicks on a block or in the air count; left-clicks and physical actions are
        // ignored.
        if( action.equals(Action.RIGHT_CLICK_BLOCK) || action.equals(Action.RIGHT_CLICK_AIR) ) {
        ItemStack mi = new ItemStack(Material.getMaterial(main.getConfig().getInt("Magic_Item_Info.ID")), 1);
        ItemMeta meta = mi.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Magic_Item_Info.DisplayName")));
                ArrayList<String> lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Magic_Item_Info.Lore")));
                meta.setLore(lore);

        mi.setItemMeta(meta);
                // ItemStack.equals compares type, amount and meta, so the toggle fires only when
                // the held stack is exactly one item with the configured name and lore. Holding
                // two, an amount of 2, does not match.
                if(p.getItemInHand().equals(mi)){
                    // If the name is not in vanish, every non-exempt online player is hidden and
                    // the name is recorded; otherwise they are shown again and the name is
                    // removed. This state is kept only in memory, keyed by name.
                    if(main.vanish.contains(p.getName()) == false){
                        for(Player allplayers : Bukkit.getServer().getOnlinePlayers()){
                            if(!(allplayers.hasPermission("MagicItem.Exempt"))){
                                p.hidePlayer(allplayers);
                            }
                        }
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Hide_Message")));
                        main.vanish.add(p.getName());
                    } else {
                        for(Player allplayers : Bukkit.getOnlinePlayers()){
                            if (!(allplayers.hasPermission("MagicItem.Exempt"))){
                                p.showPlayer(allplayers);
                            }
                        }
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Reveal_Message")));
                        main.vanish.remove(p.getName());
                    }
                }
            }
        }
}

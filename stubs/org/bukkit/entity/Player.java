// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;
import java.util.TreeSet;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private String name;
	private TreeSet<String> permissions = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
	private PlayerInventory inventory;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions.addAll(permissions);
		inventory = new PlayerInventory(name);
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		// Gives the first item added, not the one in Bukkit's selected hotbar slot; an empty
		// inventory gives air.
		return inventory.isEmpty() ? new ItemStack(Material.AIR, 1) : inventory.get(0);
	}

	public void hidePlayer(Player p) {
		if (p != this) {
			System.out.println(name + " hides " + p.name);
		}
	}

	public void showPlayer(Player p) {
		if (p != this) {
			System.out.println(name + " shows " + p.name);
		}
	}
}

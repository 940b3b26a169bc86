// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;

public class PlayerInventory extends ArrayList<ItemStack> {
	private String owner;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	/**
	 * Never stacks or fills; appends and prints.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack i : items) {
			add(i);
			System.out.println(owner + " gets " + i);
		}
	}
}

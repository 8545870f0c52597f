// Stand-in for the Bukkit API (no registry serves it): a player clicked a slot of the inventory they have open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory inventory) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}

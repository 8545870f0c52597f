// Stand-in for the Bukkit API (no registry serves it): kinds of inventory and their sizes; a workbench has the result in slot 0 and the grid in 1-9.
package org.bukkit.event.inventory;

public enum InventoryType {
	WORKBENCH(10);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}
}

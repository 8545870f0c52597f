// Stand-in for the Bukkit API (no registry serves it): an item's display name, handed out and taken back as a copy.
package org.bukkit.inventory.meta;

public class ItemMeta {
	private String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}
}

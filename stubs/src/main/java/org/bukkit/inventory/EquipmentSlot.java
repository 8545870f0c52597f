// Stand-in for the Bukkit API (no registry serves it): the hand an interact event is fired for.
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND, OFF_HAND
}

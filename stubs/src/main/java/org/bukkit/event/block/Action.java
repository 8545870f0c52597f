// Stand-in for the Bukkit API (no registry serves it): what a player did in an interact event.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}

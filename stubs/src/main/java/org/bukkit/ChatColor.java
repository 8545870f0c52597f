// Stand-in for the Bukkit API (no registry serves it): chat colours; each prints as its colour code.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), AQUA('b'), WHITE('f'), GRAY('7'), GREEN('a'), RED('c'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}

// Stand-in for the Bukkit API (no registry serves it): the enchantment the plug-ins mark their treats with.
package org.bukkit.enchantments;

public enum Enchantment {
	LOOT_BONUS_BLOCKS
}

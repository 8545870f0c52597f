// Stand-in for the Bukkit API (no registry serves it): the potion effects the treats give.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP
}

// Stand-in for the Bukkit API (no registry serves it): the item types the plug-ins name.
package org.bukkit;

public enum Material {
	AIR, BOWL, CAKE, CLAY_BRICK, GLASS_BOTTLE, INK_SACK, IRON_INGOT, LAVA_BUCKET, MILK_BUCKET,
	NETHER_BRICK_ITEM, POTION, PUMPKIN_PIE, RABBIT_STEW, SUGAR, SULPHUR, WATER_BUCKET, WHEAT
}

// Stand-in for the Bukkit API (no registry serves it): a recipe the server holds, known by what it makes.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}

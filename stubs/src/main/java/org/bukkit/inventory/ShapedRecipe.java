// Stand-in for the Bukkit API (no registry serves it): a crafting recipe: a copy of its result, its shape rows and what each letter stands for.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private final Map<Character, ItemStack> ingredients = new LinkedHashMap<>();
	private String[] rows;

	public ShapedRecipe(ItemStack result) {
		this.result = new ItemStack(result);
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		return setIngredient(key, ingredient, 0);
	}

	/** The data value is kept as the ingredient's durability. */
	public ShapedRecipe setIngredient(char key, Material ingredient, int data) {
		ItemStack item = new ItemStack(ingredient);
		item.setDurability((short) data);
		ingredients.put(key, item);
		return this;
	}

	@Override
	public ItemStack getResult() {
		return new ItemStack(result);
	}

	public String[] getShape() {
		return rows.clone();
	}

	public Map<Character, ItemStack> getIngredientMap() {
		return ingredients;
	}
}

// Stand-in for the Bukkit API (no registry serves it): a stack of items: type, amount, durability (data), display name and enchantments.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Unlike Bukkit, no equals or hashCode here: stacks compare by identity.
 */
public class ItemStack {
	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
	private int amount = 1;
	private short durability;
	private String displayName;

	public ItemStack(Material type) {
		this.type = type;
	}

	public ItemStack(ItemStack other) {
		type = other.type;
		enchantments.putAll(other.enchantments);
		amount = other.amount;
		durability = other.durability;
		displayName = other.displayName;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public boolean containsEnchantment(Enchantment enchantment) {
		return enchantments.containsKey(enchantment);
	}

	/**
	 * Meta here holds only the display name; Bukkit's also carries enchantments and lore.
	 */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		return true;
	}

	@Override
	public String toString() {
		return type + (durability != 0 ? ":" + durability : "") + " x" + amount
				+ (displayName != null ? " \"" + displayName + "\"" : "")
				+ (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}

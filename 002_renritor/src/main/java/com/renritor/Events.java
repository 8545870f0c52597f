/*
 * Turns right-clicks with certain vanilla items carrying the Fortune enchantment
 * (LOOT_BONUS_BLOCKS) into eating or drinking, and locks items in place in a menu titled
 * "Chocolates" in gold. Each of the four PlayerInteractEvent handlers runs the same checks on its
 * own: a right-click, the main hand, one of its materials, and the enchantment. When all pass, it
 * restores hunger, takes one item from the stack and plays a sound. Effect durations, amplifiers
 * and message text come from fields on the shared Main instance.
 */
package com.renritor;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Events implements Listener {
	
	/**
	 * Read by the handlers each time they fire, so its duration, amplifier and message fields must
	 * be set before players can trigger events.
	 */
	public Main plugin;
		
	
	public Events(Main Instance) {
		
		plugin = Instance;
	}
	
	@EventHandler
	public void onEatChocolate(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		// The hunger gain is capped at the full bar of 20, so a player at 17 ends at 20, not 22.
		int food = Math.min(p.getFoodLevel() + 5, 20);
		// Worked out for every interact event, before the filters below decide whether the event
		// applies.
		int remaining = p.getItemInHand().getAmount() - 1;
		
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		// A click is fired once for each hand; the item handled is always the main hand's.
		else if (e.getHand() != EquipmentSlot.HAND) return;
		else if (p.getItemInHand().getType() != Material.CLAY_BRICK && p.getItemInHand().getType() != Material.NETHER_BRICK_ITEM && p.getItemInHand().getType() != Material.IRON_INGOT && p.getItemInHand().getType() != Material.SULPHUR) return;
		else if (!p.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) return;
		// With one item left, the hand is set to air rather than lowering the count to zero.
		if (p.getItemInHand().getAmount() == 1) {
			
			p.setFoodLevel(food);
			// plugin.chocolatebard is the duration in ticks and plugin.chocolatebarp the
			// amplifier; only this last-item branch applies the effect and sends the message.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, plugin.chocolatebard, plugin.chocolatebarp));
			p.setItemInHand(new ItemStack(Material.AIR));
			// Played on the world at the player's location with volume 10 and pitch 1.
			p.getLocation().getWorld().playSound(p.getLocation(), Sound.ENTITY_GENERIC_EAT, 10, 1);
			p.sendMessage(ChatColor.GOLD + plugin.chocolatebar);
		} else { 
			
			p.setFoodLevel(food);
			// A stack of 5 drops to 4; the item left in the hand keeps its enchantment and can be
			// eaten again.
			p.getItemInHand().setAmount(remaining);
			p.getLocation().getWorld().playSound(p.getLocation(), Sound.ENTITY_GENERIC_EAT, 10, 1);
		}
		
	}
	
	@EventHandler
	public void onEatChocPie(PlayerInteractEvent pe) {
		
		Player pl = pe.getPlayer();
		int remaining = pl.getItemInHand().getAmount() - 1;
		
		if (pe.getAction() != Action.RIGHT_CLICK_AIR && pe.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		else if (pe.getHand() != EquipmentSlot.HAND) return;
		else if (pl.getItemInHand().getType() != Material.PUMPKIN_PIE && pl.getItemInHand().getType() != Material.CAKE && pl.getItemInHand().getType() != Material.RABBIT_STEW) return;
		else if (!pl.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) return;
		// Cancelled so that the item's own use (placing the cake, eating the pie) does not run as well.
		pe.setCancelled(true);
		// This item restores 10 hunger, so a player at 15 ends at 20.
		if (pl.getItemInHand().getAmount() == 1) {
			
			pl.setFoodLevel(Math.min(pl.getFoodLevel() + 10, 20));
			pl.setItemInHand(new ItemStack(Material.AIR));
			pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.ENTITY_GENERIC_EAT, 10, 1);
		} else {
			
			pl.setFoodLevel(Math.min(pl.getFoodLevel() + 10, 20));
			pl.getItemInHand().setAmount(remaining);
			pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.ENTITY_GENERIC_EAT, 10, 1);
		}
	}
	
	@EventHandler
	public void onDrinkChocMilk(PlayerInteractEvent mk) {
		
		Player pl = mk.getPlayer();
		int remaining = pl.getItemInHand().getAmount() - 1;
		
		if (mk.getAction() != Action.RIGHT_CLICK_AIR && mk.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		else if (mk.getHand() != EquipmentSlot.HAND) return;
		else if (pl.getItemInHand().getType() != Material.MILK_BUCKET && pl.getItemInHand().getType() != Material.LAVA_BUCKET) return;
		else if (!pl.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) return;
		// Cancelled so that the item's own use (placing the lava, drinking the milk) does not run as well.
		mk.setCancelled(true);
		// Drinks restore 5 hunger with the same cap, and use the drink sound instead of the eat
		// sound.
		if (pl.getItemInHand().getAmount() == 1) {
			
			pl.setFoodLevel(Math.min(pl.getFoodLevel() + 5, 20));
			pl.setItemInHand(new ItemStack(Material.AIR));
			pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.ENTITY_GENERIC_DRINK, 10, 1);
		} else {
			
			pl.setFoodLevel(Math.min(pl.getFoodLevel() + 5, 20));
			pl.getItemInHand().setAmount(remaining);
			pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.ENTITY_GENERIC_DRINK, 10, 1);
		}
	}
	
	@EventHandler
	public void onDrinkCSyrup(PlayerInteractEvent cs) {
		
		Player pl = cs.getPlayer();
		int remaining = pl.getItemInHand().getAmount() - 1;
		
		if (cs.getAction() != Action.RIGHT_CLICK_AIR && cs.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		else if (cs.getHand() != EquipmentSlot.HAND) return;
		else if (pl.getItemInHand().getType() != Material.POTION) return;
		else if (!pl.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) return;
		// Cancelled so that the item's own use (drinking the potion) does not run as well.
		cs.setCancelled(true);
		if (pl.getItemInHand().getAmount() == 1) {
			
			pl.setFoodLevel(Math.min(pl.getFoodLevel() + 5, 20));
			pl.setItemInHand(new ItemStack(Material.AIR));
			// Speed takes chocolatesd as duration and chocolatesyrupp as amplifier; the jump
			// effect below takes chocolatejd and chocolatesyrupjp.
			pl.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, plugin.chocolatesd, plugin.chocolatesyrupp));
			pl.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, plugin.chocolatejd, plugin.chocolatesyrupjp));
			pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.ENTITY_GENERIC_DRINK, 10, 1);
			pl.sendMessage(ChatColor.GOLD + plugin.chocolatesyrup);
		} else {
			
			pl.setFoodLevel(Math.min(pl.getFoodLevel() + 5, 20));
			pl.getItemInHand().setAmount(remaining);
			pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.ENTITY_GENERIC_DRINK, 10, 1);
		}
	}
	@EventHandler
	public void onClick(InventoryClickEvent e) {
	
		// Clicks by entities that are not players are ignored.
		if (!(e.getWhoClicked() instanceof Player)) return;
		else if (e.getInventory().getName() == null) return;
		else if (e.getInventory().getName().equals(ChatColor.GOLD + "Chocolates")) {
		
			// Cancelling every click in this menu stops items from being taken out or moved in.
			e.setCancelled(true);
		}
	}
}

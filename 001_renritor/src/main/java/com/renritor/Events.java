/*
 * Turns certain ordinary items into food or drink when they carry the Fortune (LOOT_BONUS_BLOCKS)
 * enchantment. Four separate handlers listen to the same right-click event, and each one checks
 * the held item against its own list of materials. The lists do not overlap, so at most one
 * handler acts on a given click. A matching handler raises the food level by a fixed amount,
 * capped at 20, takes one item off the held stack and plays an eat or drink sound.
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
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Events implements Listener {
	
	@EventHandler
	public void onEatChocolate(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// Food is worked out before the click type is checked; with 18 food points, 18 + 5 = 23 is
		// capped at the maximum of 20.
		int food = Math.min(p.getFoodLevel() + 5, 20);
		// One less than the held stack size; it is used only on the branch where more than one
		// item is held, so there it is never below 1.
		int remaining = (p.getItemInHand().getAmount() -1);
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(p.getItemInHand().getType() == Material.CLAY_BRICK || p.getItemInHand().getType() == Material.NETHER_BRICK_ITEM || p.getItemInHand().getType() == Material.IRON_INGOT || p.getItemInHand().getType() == Material.SULPHUR){
				if(p.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)){
					// A single last item is replaced by air rather than set to amount 0, and only
					// this last item gives the speed effect and the message.
					if(p.getItemInHand().getAmount() == 1){
						p.setFoodLevel(food);
						// 300 ticks is 15 seconds at the server's 20 ticks per second; amplifier
						// 10 gives Speed at level 11, since amplifier 0 is level 1.
						p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 10));
						p.setItemInHand(new ItemStack(Material.AIR));
						p.getLocation().getWorld().playSound(p.getLocation(), Sound.EAT, 10, 1);
						p.sendMessage(ChatColor.GOLD + "Ahhh Sugar Rush!!!");
					}else{
						p.setFoodLevel(food);
						// Changes the stack held in hand in place, so a stack of 5 becomes 4.
						p.getItemInHand().setAmount(remaining);
						p.getLocation().getWorld().playSound(p.getLocation(), Sound.EAT, 10, 1);
					}
				}
			}
		}
	}
	/**
	 * Pies, cake and rabbit stew with the enchantment restore 10 food points per use; for example,
	 * 14 + 10 = 24 is capped at 20.
	 */
	@EventHandler
	public void onEatChocPie(PlayerInteractEvent pe){
		Player pl = pe.getPlayer();
		int remaining = (pl.getItemInHand().getAmount() -1);
		if(pe.getAction() == Action.RIGHT_CLICK_AIR || pe.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(pl.getItemInHand().getType() == Material.PUMPKIN_PIE || pl.getItemInHand().getType() == Material.CAKE || pl.getItemInHand().getType() == Material.RABBIT_STEW){
				if(pl.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)){
					// Cancelled so that the item's own use (placing the cake, eating the pie) does not run as well.
					pe.setCancelled(true);
					if(pl.getItemInHand().getAmount() == 1){
						// Adds 10 food points per use, twice the other handlers, up to the full 20.
						pl.setFoodLevel(Math.min(pl.getFoodLevel() + 10, 20));
						pl.setItemInHand(new ItemStack(Material.AIR));
						pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.EAT, 10, 1);
					}else{
						pl.setFoodLevel(Math.min(pl.getFoodLevel() + 10, 20));
						pl.getItemInHand().setAmount(remaining);
						pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.EAT, 10, 1);
					}
				}
			}
		}
	}
	/**
	 * On the last item the whole bucket is replaced by air, so no empty bucket is left behind.
	 */
	@EventHandler
	public void onDrinkChocMilk(PlayerInteractEvent mk){
		Player pl = mk.getPlayer();
		int remaining = (pl.getItemInHand().getAmount() -1);
		if(mk.getAction() == Action.RIGHT_CLICK_AIR || mk.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(pl.getItemInHand().getType() == Material.MILK_BUCKET || pl.getItemInHand().getType() == Material.LAVA_BUCKET){
				if(pl.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)){
					// Cancelled so that the item's own use (placing the lava, drinking the milk) does not run as well.
					mk.setCancelled(true);
					if(pl.getItemInHand().getAmount() == 1){
						pl.setFoodLevel(Math.min(pl.getFoodLevel() + 5, 20));
						pl.setItemInHand(new ItemStack(Material.AIR));
						pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.DRINK, 10, 1);
					}else{
						pl.setFoodLevel(Math.min(pl.getFoodLevel() + 5, 20));
						pl.getItemInHand().setAmount(remaining);
						pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.DRINK, 10, 1);
					}
				}
			}
		}
	}
	/**
	 * Enchanted potions give 5 food points. Only the single-item branch also applies Speed and
	 * Jump Boost for 300 ticks at amplifier 10; uses from a larger stack give food alone.
	 */
	@EventHandler
	public void onDrinkCSyrup(PlayerInteractEvent cs){
		Player pl = cs.getPlayer();
		int remaining = (pl.getItemInHand().getAmount() -1);
		if(cs.getAction() == Action.RIGHT_CLICK_AIR || cs.getAction() == Action.RIGHT_CLICK_BLOCK){
				// Any potion type matches, as long as it carries the enchantment.
				if(pl.getItemInHand().getType() == Material.POTION){
					if(pl.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)){
						// Cancelled so that the item's own use (drinking the potion) does not run as well.
						cs.setCancelled(true);
						if(pl.getItemInHand().getAmount() == 1){
							pl.setFoodLevel(Math.min(pl.getFoodLevel() + 5, 20));
							pl.setItemInHand(new ItemStack(Material.AIR));
							pl.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 10));
							pl.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 300, 10));
							pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.DRINK, 10, 1);
							pl.sendMessage(ChatColor.GOLD + "Syrup Is Running Through Your Viens!!!");
						}else{
							pl.setFoodLevel(Math.min(pl.getFoodLevel() + 5, 20));
							pl.getItemInHand().setAmount(remaining);
							pl.getLocation().getWorld().playSound(pl.getLocation(), Sound.DRINK, 10, 1);
						}
					}
				}
		}
	}
}

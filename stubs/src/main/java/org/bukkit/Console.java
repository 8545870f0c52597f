// Stand-in for the Minecraft server's console: java -jar stubs-1.jar PLUGIN.jar... loads the plug-ins
// into a server in the working directory, makes one player and reads what is typed (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.potion.PotionEffect;

public final class Console {
	private Console() {
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server();
		for (String jar : args) {
			server.load(new File(jar), new File("."));
		}
		Player player = new Player("Player", server.world);
		CommandSender console = new CommandSender("CONSOLE");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			try {
				switch (words[0]) {
				case "":
					break;
				case "use":
					List<String> how = Arrays.asList(words);
					if (server.use(player, how.contains("block") ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR,
							how.contains("off") ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND)) {
						System.out.println("Use not cancelled: the item's own use (placing, eating, drinking) runs too.");
					} else {
						System.out.println("Use cancelled: the item's own use does not run.");
					}
					break;
				case "hold":
					player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
					break;
				case "click":
					if (player.getOpenInventory() == null) {
						System.out.println("No inventory is open.");
					} else if (server.click(player, Integer.parseInt(words[1]))) {
						System.out.println("Click went through: the slot's item went to the player's inventory.");
					} else {
						System.out.println("Click cancelled: the item stays.");
					}
					break;
				case "food":
					player.setFoodLevel(Integer.parseInt(words[1]));
					break;
				// Here op and deop act on the one player and ignore any further words, whereas the
				// real server's console commands op and deop name the player they act on.
				case "op":
				case "deop":
					player.setOp(words[0].equals("op"));
					break;
				case "status":
					status(player);
					break;
				case "recipes":
					for (ShapedRecipe recipe : server.recipes) {
						System.out.println(recipe.getResult() + " shape " + Arrays.toString(recipe.getShape())
								+ " ingredients " + recipe.getIngredientMap());
					}
					break;
				default:
					if (line.trim().startsWith("/")) {
						server.dispatch(player, line.trim().substring(1));
					} else {
						server.dispatch(console, line);
					}
				}
			} catch (RuntimeException e) {
				System.out.println("Could not do '" + line + "': " + e);
			}
		}
		server.stop();
	}

	private static void status(Player player) {
		System.out.println("food " + player.getFoodLevel() + ", op " + player.isOp() + ", held slot "
				+ player.getInventory().getHeldItemSlot());
		printSlots(player.getInventory());
		for (PotionEffect effect : player.effects.values()) {
			System.out.println("effect " + effect);
		}
		Inventory open = player.getOpenInventory();
		if (open != null) {
			System.out.println("open inventory \"" + open.getName() + "\"");
			printSlots(open);
		}
	}

	private static void printSlots(Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null && item.getType() != Material.AIR) {
				System.out.println("  slot " + slot + ": " + item);
			}
		}
	}
}

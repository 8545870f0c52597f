/*
 * Registers ten custom crafting recipes when the plugin is enabled, and removes every recipe whose
 * result carries a level-1 LOOT_BONUS_BLOCKS (Fortune) enchantment when it is disabled. Each
 * recipe produces a vanilla item renamed from the config and tagged with that enchantment. Each
 * builder method both adds its recipe to the server and returns the result stack, and the /coco
 * give branch of onCommand reuses that stack to hand the same item to a player. Otherwise /coco
 * prints a recipe layout through sendRecipeInfo, which checks the config through isEnabled and
 * falls back to disabled, or prints a list, the version or sendHelp.
 */
package com.renritor;

import java.util.Iterator;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The config holds two kinds of key: display names spelled like Milk_Chocolate_Bar, read by the
 * builders, and enable flags spelled like MilkChocolateBar, read by isEnabled.
 */
public class Main extends JavaPlugin {

	Logger log = Logger.getLogger("Chocolates");

	@Override // When the plugin initializes
	public void onEnable() {
		// Hooks an Events listener into the server for as long as this plugin runs.
		getServer().getPluginManager().registerEvents(new Events(), this);
		// Each call builds one result stack and adds its recipe to the server, and the returned
		// stacks are dropped here; display names are read from getConfig() during these calls.
		MChocolate(); 	// Milk Chocolate
		DChocolate(); 	// Dark Chocolate
		WChocolate(); 	// White Chocolate
		KChocolate(); 	// Chocolate Kisses
		ChocolateP(); 	// Chocolate Pie
		CCake(); 		// Chocolate Cake
		IceC(); 		// Ice Cream
		CMilk(); 		// Chocolate Milk
		HCoco(); 		// Hot Chocolate
		Syrup(); 		// Chocolate Syrup
		
		getLogger().info("Chocolates v3.5 By SampleDev");
		// copyDefaults followed by saveConfig writes any default keys the config file lacks back
		// to disk, so server owners can edit names and enable flags.
		getConfig().options().copyDefaults(true);
		saveConfig();

	}

	@Override // On plugin disable
	public void onDisable() {
		// Removes only this plugin's recipes: their results carry the enchantment that marks a treat.
		Iterator<Recipe> recipes = getServer().recipeIterator();
		// Removal goes through the iterator itself, which is how entries can be dropped while
		// walking the server's recipe list.
		while (recipes.hasNext()) {
			if (recipes.next().getResult().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
				recipes.remove();
			}
		}
		// Writes the in-memory config back to disk, including any change made while the server
		// ran.
		saveConfig();
	}

	// Milk Chocolate Bar
	public ItemStack MChocolate() {
		Server server = this.getServer();

		// The display name of each item is read from the config
		ItemStack mchocolateb = new ItemStack(Material.CLAY_BRICK);
		// getItemMeta hands back a copy, so the new name only takes effect once it is written back
		// with setItemMeta.
		ItemMeta meta = mchocolateb.getItemMeta();
		meta.setDisplayName(getConfig().getString("Milk_Chocolate_Bar"));
		mchocolateb.setItemMeta(meta);
		// An amount of 2 makes one craft yield two bars, and makes /coco give hand over two.
		mchocolateb.setAmount(2);
		// The enchantment is added after setItemMeta because enchantments live in the meta, and
		// writing the older meta copy afterwards would drop it; addUnsafeEnchantment skips the
		// check that Fortune suits the item type, a check a clay brick would fail.
		mchocolateb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);

		// The recipe keeps this stack as its result, with its amount, name and enchantment, and
		// onDisable later finds the recipe by that enchantment. The one-row shape "CM" can sit in
		// any row of the grid.
		ShapedRecipe mchocolate = new ShapedRecipe(mchocolateb);
		// Recipe Shape
		mchocolate.shape("CM");

		// Recipe Materials
		mchocolate.setIngredient('M', Material.MILK_BUCKET); // Milk Bucket
		mchocolate.setIngredient('C', Material.INK_SACK, 3); // Ink sack data 3
																// is the Cocoa Bean
		server.addRecipe(mchocolate);

		return mchocolateb;
	}

	// Dark Chocolate Bar
	public ItemStack DChocolate() {
		Server server = this.getServer();

		ItemStack dchocolateb = new ItemStack(Material.NETHER_BRICK_ITEM);
		ItemMeta meta = dchocolateb.getItemMeta();
		meta.setDisplayName(getConfig().getString("Dark_Chocolate_Bar"));
		dchocolateb.setItemMeta(meta);
		dchocolateb.setAmount(2);
		dchocolateb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);

		ShapedRecipe dchocolate = new ShapedRecipe(dchocolateb);

		// One row holding two cocoa beans and then a milk bucket; /coco prints it as the middle
		// row of a 3x3 grid.
		dchocolate.shape("CCM");

		// Recipe Materials
		dchocolate.setIngredient('M', Material.MILK_BUCKET);
		dchocolate.setIngredient('C', Material.INK_SACK, 3);
		server.addRecipe(dchocolate);

		return dchocolateb;
	}

	// White Chocolate Bar
	public ItemStack WChocolate() {
		Server server = this.getServer();

		ItemStack wchocolateb = new ItemStack(Material.IRON_INGOT);
		ItemMeta meta = wchocolateb.getItemMeta();
		meta.setDisplayName(getConfig().getString("White_Chocolate_Bar"));
		wchocolateb.setItemMeta(meta);
		wchocolateb.setAmount(2);
		wchocolateb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);

		ShapedRecipe wchocolate = new ShapedRecipe(wchocolateb);

		// One cocoa bean and two milk buckets; the three bars differ only in this mix and in the
		// base item.
		wchocolate.shape("CMM");

		// Recipe Materials
		wchocolate.setIngredient('M', Material.MILK_BUCKET);
		wchocolate.setIngredient('C', Material.INK_SACK, 3);
		server.addRecipe(wchocolate);

		return wchocolateb;
	}

	// Chocolate Kisses
	public ItemStack KChocolate() {
		Server server = this.getServer();

		ItemStack kchocolateb = new ItemStack(Material.SULPHUR);
		ItemMeta meta = kchocolateb.getItemMeta();
		meta.setDisplayName(getConfig().getString("Chocolate_Kisses"));
		kchocolateb.setItemMeta(meta);
		kchocolateb.setAmount(2);
		kchocolateb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);

		ShapedRecipe kchocolate = new ShapedRecipe(kchocolateb);

		// M, C and S each name a different ingredient, so every letter in the shape needs its own
		// setIngredient call before addRecipe.
		kchocolate.shape("MCS");

		// Recipe Materials
		kchocolate.setIngredient('M', Material.MILK_BUCKET);
		kchocolate.setIngredient('C', Material.INK_SACK, 3);
		kchocolate.setIngredient('S', Material.SUGAR);
		server.addRecipe(kchocolate);

		return kchocolateb;
	}

	// Chocolate Pie
	public ItemStack ChocolateP() {
		Server server = this.getServer();

		ItemStack chocop = new ItemStack(Material.PUMPKIN_PIE);
		ItemMeta meta = chocop.getItemMeta();
		meta.setDisplayName(getConfig().getString("Chocolate_Pie"));
		chocop.setItemMeta(meta);
		// There is no setAmount here, so the stack keeps the default amount of one.
		chocop.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);

		ShapedRecipe chocolatp = new ShapedRecipe(chocop);

		// Three rows fill the whole 3x3 grid: cocoa on top, milk buckets in the middle, wheat at
		// the bottom.
		chocolatp.shape("CCC", "MMM", "WWW");

		// Recipe Materials
		chocolatp.setIngredient('C', Material.INK_SACK, 3);
		chocolatp.setIngredient('M', Material.MILK_BUCKET);
		chocolatp.setIngredient('W', Material.WHEAT);
		server.addRecipe(chocolatp);

		return chocop;
	}

	// Chocolate Cake
	public ItemStack CCake() {
		Server server = this.getServer();

		ItemStack chocake = new ItemStack(Material.CAKE);
		ItemMeta meta = chocake.getItemMeta();
		meta.setDisplayName(getConfig().getString("Chocolate_Cake"));
		chocake.setItemMeta(meta);
		chocake.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);

		ShapedRecipe ccake = new ShapedRecipe(chocake);

		ccake.shape("CCC", "MMM", "WWW");

		// Recipe Materials
		ccake.setIngredient('C', Material.INK_SACK, 3);
		ccake.setIngredient('M', Material.MILK_BUCKET);
		// W maps to sugar here rather than wheat, so this shape spells the same letters as the pie
		// but needs a different bottom row.
		ccake.setIngredient('W', Material.SUGAR);
		server.addRecipe(ccake);

		return chocake;
	}

	// Ice Cream
	public ItemStack IceC() {
		Server server = this.getServer();

		// Of the ten builders, this is the only recipe with no cocoa among its ingredients.
		ItemStack icec = new ItemStack(Material.RABBIT_STEW);
		ItemMeta meta = icec.getItemMeta();
		meta.setDisplayName(getConfig().getString("Ice_Cream"));
		icec.setItemMeta(meta);
		icec.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);

		ShapedRecipe icecream = new ShapedRecipe(icec);

		icecream.shape("MSB");

		// Recipe Materials
		icecream.setIngredient('M', Material.MILK_BUCKET);
		icecream.setIngredient('S', Material.SUGAR);
		icecream.setIngredient('B', Material.BOWL);
		server.addRecipe(icecream);

		return icec;
	}

	// Chocolate Milk
	public ItemStack CMilk() {
		Server server = this.getServer();

		ItemStack chomilk = new ItemStack(Material.MILK_BUCKET);
		ItemMeta meta = chomilk.getItemMeta();
		meta.setDisplayName(getConfig().getString("Chocolate_Milk"));
		chomilk.setItemMeta(meta);
		chomilk.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);

		ShapedRecipe cmilk = new ShapedRecipe(chomilk);

		// C and W both map to cocoa below, so the grid reads cocoa, milk, cocoa by row: nine
		// items, six of them beans.
		cmilk.shape("CCC", "MMM", "WWW");

		// Recipe Materials
		cmilk.setIngredient('C', Material.INK_SACK, 3);
		cmilk.setIngredient('M', Material.MILK_BUCKET);
		cmilk.setIngredient('W', Material.INK_SACK, 3);
		server.addRecipe(cmilk);

		return chomilk;
	}

	// Hot Chocolate
	public ItemStack HCoco() {
		Server server = this.getServer();

		// The result is a renamed lava bucket, while ingredient M below maps to a water bucket
		// rather than milk.
		ItemStack hotc = new ItemStack(Material.LAVA_BUCKET);
		ItemMeta meta = hotc.getItemMeta();
		meta.setDisplayName(getConfig().getString("Hot_Chocolate"));
		hotc.setItemMeta(meta);
		hotc.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);

		ShapedRecipe hcoco = new ShapedRecipe(hotc);

		hcoco.shape("MCC");

		// Recipe Materials
		hcoco.setIngredient('M', Material.WATER_BUCKET);
		hcoco.setIngredient('C', Material.INK_SACK, 3);
		server.addRecipe(hcoco);

		return hotc;
	}

	// Chocolate Syrup
	public ItemStack Syrup() {
		Server server = this.getServer();

		ItemStack syrup = new ItemStack(Material.POTION);
		ItemMeta meta = syrup.getItemMeta();
		meta.setDisplayName(getConfig().getString("Chocolate_Syrup"));
		syrup.setItemMeta(meta);
		syrup.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);

		ShapedRecipe csyrup = new ShapedRecipe(syrup);

		// Left to right, the row is glass bottle, cocoa and sugar.
		csyrup.shape("BIS");

		// Recipe Materials
		csyrup.setIngredient('I', Material.INK_SACK, 3);
		csyrup.setIngredient('B', Material.GLASS_BOTTLE);
		csyrup.setIngredient('S', Material.SUGAR);
		server.addRecipe(csyrup);

		return syrup;
	}

	/**
	 * Every /coco call with arguments returns true, so the server never adds its own usage text
	 * for them; only a bare /coco reaches the final return false. Example: /coco give Cookie
	 * matches no recipe name, no give item and none of list, help or version, so it reaches the
	 * args.length > 1 branch and reports an invalid amount of arguments.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("coco")) {
			// Item names match case-insensitively in long or short form, and each branch passes
			// the enable-flag key spelled like the long name.
			if (args.length > 0) {
				// Show the crafting recipe for the named item.
				if (args[0].equalsIgnoreCase("MilkChocolateBar")
						|| args[0].equalsIgnoreCase("MCB")) {
					sendRecipeInfo(sender, "", "Milk Chocolate Bar", "s",
							"Milk Bucket (M), Coco Beans (C)", true, "---",
							"CM-", "---", "Two", "2", "", "MilkChocolateBar");
					return true;
				} else if (args[0].equalsIgnoreCase("WhiteChocolateBar")
						|| args[0].equalsIgnoreCase("WCB")) {
					sendRecipeInfo(sender, "", "White Chocolate Bar", "s",
							"Milk Bucket (M), Coco Beans (C)", true, "---",
							"CMM", "---", "Two", "2", "", "WhiteChocolateBar");
					return true;
				} else if (args[0].equalsIgnoreCase("DarkChocolateBar")
						|| args[0].equalsIgnoreCase("DCB")) {
					sendRecipeInfo(sender, "", "Dark Chocolate Bar", "s",
							"Milk Bucket (M), Coco Beans (C)", true, "---",
							"CCM", "---", "Two", "2", "", "DarkChocolateBar");
					return true;
				} else if (args[0].equalsIgnoreCase("ChocolateKisses")
						|| args[0].equalsIgnoreCase("CK")) {
					sendRecipeInfo(sender, "", "Chocolate Kisses", "s",
							"Milk Bucket (M), Coco Beans (C), Sugar (S)",
							true, "---", "MCS", "---", "Two", "2", "",
							"ChocolateKisses");
					return true;

				} else if (args[0].equalsIgnoreCase("IceCream")
						|| args[0].equalsIgnoreCase("IC")) {

					sendRecipeInfo(sender, "", "Ice Cream", "s",
							"Milk Bucket (M), Sugar (S), Bowl (B)", true,
							"---", "MSB", "---", "One", "1", "", "IceCream");
					return true;
				} else if (args[0].equalsIgnoreCase("ChocolatePie")
						|| args[0].equalsIgnoreCase("CP")) {

					sendRecipeInfo(sender, "", "Chocolate Pie", "s",
							"Milk Bucket (M), Coco Beans (C), Wheat (W)",
							true, "CCC", "MMM", "WWW", "One", "1", "",
							"ChocolatePie");
					return true;
				} else if (args[0].equalsIgnoreCase("ChocolateCake")
						|| args[0].equalsIgnoreCase("CC")) {

					sendRecipeInfo(sender, "", "Chocolate Cake", "s",
							"Milk Bucket (M), Coco Beans (C), Sugar (S)",
							true, "CCC", "MMM", "SSS", "One", "1", "",
							"ChocolateCake");
					return true;
				} else if (args[0].equalsIgnoreCase("ChocolateMilk")
						|| args[0].equalsIgnoreCase("CM")) {

					sendRecipeInfo(sender, "", "Chocolate Milk", "s",
							"Milk Bucket (M), Coco Beans (C)", true, "CCC",
							"MMM", "CCC", "One", "1", "", "ChocolateMilk");
					return true;
				} else if (args[0].equalsIgnoreCase("HotChocolate")
						|| args[0].equalsIgnoreCase("HC")) {

					sendRecipeInfo(sender, "", "Hot Chocolate", "s",
							"Water Bucket (W), and Coco Beans (C)", true,
							"---", "WCC", "---", "One", "1", "",
							"HotChocolate");
					return true;
				} else if (args[0].equalsIgnoreCase("ChocolateSyrup")
						|| args[0].equalsIgnoreCase("CS")) {

					sendRecipeInfo(sender, "", "Chocolate Syrup", "s",
							"Glass Bottle (G), and Coco Beans (C), Sugar (S)",
							true, "---", "GCS", "---", "One", "1", "",
							"ChocolateSyrup");
					return true;
				}

				// give needs exactly two arguments. Any other count, or an unknown item, falls
				// through to the checks below, where "give" matches none of list, help or version
				// and ends in one of the two error branches.
				if (args[0].equalsIgnoreCase("give")) {
					// Only a Player has an inventory to receive items, so any other sender gets a
					// message and no item.
					if (!(sender instanceof Player)) {
						sender.sendMessage("Only Players Can Use This Command!!!");
						return true;
					}
					Player player = (Player) sender;
					if (args.length == 2) {
						if (args[1].equalsIgnoreCase("MilkChocolateBar")
								|| args[1].equalsIgnoreCase("MCB")) {

							player.sendMessage(ChatColor.GOLD
									+ "Giving you 2 Milk Chocolate Bars");

							PlayerInventory playerinventory = player
									.getInventory();
							// The stack comes from the same builder onEnable calls, so the given
							// item matches the crafted one in name, amount and marker enchantment;
							// the builder also calls addRecipe again.
							playerinventory.addItem(MChocolate());

							return true;
						} else if (args[1].equalsIgnoreCase("WhiteChocolateBar")
								|| args[1].equalsIgnoreCase("WCB")) {

							player.sendMessage(ChatColor.GOLD
									+ "Giving you 2 White Chocolate Bars");
							PlayerInventory playerinventory = player
									.getInventory();
							playerinventory.addItem(WChocolate());

							return true;
						} else if (args[1].equalsIgnoreCase("DarkChocolateBar")
								|| args[1].equalsIgnoreCase("DCB")) {

							player.sendMessage(ChatColor.GOLD
									+ "Giving you 2 Dark Chocolate Bars");
							PlayerInventory playerinventory = player
									.getInventory();
							playerinventory.addItem(DChocolate());

							return true;
						} else if (args[1].equalsIgnoreCase("ChocolateKisses")
								|| args[1].equalsIgnoreCase("CK")) {

							player.sendMessage(ChatColor.GOLD
									+ "Giving you 2 Chocolate Kisses");
							PlayerInventory playerinventory = player
									.getInventory();
							playerinventory.addItem(KChocolate());

							return true;
						} else if (args[1].equalsIgnoreCase("IceCream")
								|| args[1].equalsIgnoreCase("IC")) {

							player.sendMessage(ChatColor.GOLD
									+ "Giving you a bowl of Ice Cream");
							PlayerInventory playerinventory = player
									.getInventory();
							playerinventory.addItem(IceC());

							return true;
						} else if (args[1].equalsIgnoreCase("ChocolatePie")
								|| args[1].equalsIgnoreCase("CP")) {

							player.sendMessage(ChatColor.GOLD
									+ "Giving you a Chocolate Pie");
							PlayerInventory playerinventory = player
									.getInventory();
							playerinventory.addItem(ChocolateP());

							return true;
						} else if (args[1].equalsIgnoreCase("ChocolateCake")
								|| args[1].equalsIgnoreCase("CC")) {

							player.sendMessage(ChatColor.GOLD
									+ "Giving you a Chocolate Cake");
							PlayerInventory playerinventory = player
									.getInventory();
							playerinventory.addItem(CCake());

							return true;
						} else if (args[1].equalsIgnoreCase("ChocolateMilk")
								|| args[1].equalsIgnoreCase("CM")) {

							player.sendMessage(ChatColor.GOLD
									+ "Giving you a Chocolate Milk");
							PlayerInventory playerinventory = player
									.getInventory();
							playerinventory.addItem(CMilk());

							return true;
						} else if (args[1].equalsIgnoreCase("HotChocolate")
								|| args[1].equalsIgnoreCase("HC")) {

							player.sendMessage(ChatColor.GOLD
									+ "Giving you a Hot Chocolate");
							PlayerInventory playerinventory = player
									.getInventory();
							playerinventory.addItem(HCoco());

							return true;
						} else if (args[1].equalsIgnoreCase("ChocolateSyrup")
								|| args[1].equalsIgnoreCase("CS")) {

							player.sendMessage(ChatColor.GOLD
									+ "Giving you a Chocolate Syrup");

							PlayerInventory playerinventory = player
									.getInventory();
							playerinventory.addItem(Syrup());

							return true;
						}

					}

				}

				// The names are written out by hand, in the same long spelling that the recipe and
				// give branches accept.
				if (args[0].equalsIgnoreCase("list")) {
					sender.sendMessage(ChatColor.GOLD + "Chocolates: "
							+ ChatColor.AQUA + "MilkChocolateBar"
							+ ChatColor.GOLD + ", " + ChatColor.AQUA
							+ "DarkChocolateBar" + ChatColor.GOLD + ", "
							+ ChatColor.AQUA + "WhiteChocolateBar"
							+ ChatColor.GOLD + ", " + ChatColor.AQUA
							+ "ChocolateKisses" + ChatColor.GOLD + ", "
							+ ChatColor.AQUA + "IceCream" + ChatColor.GOLD
							+ ", " + ChatColor.AQUA + "ChocolatePie"
							+ ChatColor.GOLD + ", " + ChatColor.AQUA
							+ "ChocolateCake" + ChatColor.GOLD + ", "
							+ ChatColor.AQUA + "ChocolateMilk" + ChatColor.GOLD
							+ ", " + ChatColor.AQUA + "HotChocolate"
							+ ChatColor.GOLD + ", " + ChatColor.AQUA
							+ "ChocolateSyrup" + ChatColor.GOLD + ".");

					return true;
				} else if (args[0].equalsIgnoreCase("help")) {
					sendHelp(sender);
					return true;
				} else if (args[0].equalsIgnoreCase("ver")
						|| args[0].equalsIgnoreCase("version")) {
					sender.sendMessage(ChatColor.AQUA
							+ "You are running Chocolates is version 3.5");
					return true;
				} else if (args.length > 1) {
					sender.sendMessage(ChatColor.RED
							+ "Invalid amount of arguments.");
					sendHelp(sender);
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "Invalid item/argument.");
					sendHelp(sender);
					return true;
				}
			} else if (args.length == 0) {
				sendHelp(sender);
			} else {
				sendHelp(sender);
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds the message by plain concatenation: article goes straight after "a", materials after
	 * "item" and blocks after the item name, so empty strings give singular forms. Example:
	 * article "", blocktype Milk Chocolate Bar, materials "s", numword Two, num 2 and blocks ""
	 * give "To craft a Milk Chocolate Bar, use the following items" and "You will receive Two (2)
	 * Milk Chocolate Bar." configname picks the enable flag and, when that flag is off, is the
	 * name shown in the refusal.
	 */
	public void sendRecipeInfo(CommandSender sender, String article,
			String blocktype, String materials, String materialslist,
			Boolean showBlankNote, String row1, String row2, String row3,
			String numword, String num, String blocks, String configname) {
		if (isEnabled(configname)) {
			sender.sendMessage("=====[ " + ChatColor.GOLD
					+ "Chocolate Recipes" + ChatColor.WHITE + "]=====");
			sender.sendMessage("To craft a" + article + " " + ChatColor.AQUA
					+ blocktype + ChatColor.WHITE
					+ ", use the following item" + materials + ChatColor.GRAY
					+ ": " + ChatColor.GREEN + materialslist + ChatColor.GRAY
					+ ".");
			// The note explains the '-' cells in the rows that follow; every caller in onCommand
			// passes true.
			if (showBlankNote) {
				sender.sendMessage("('" + ChatColor.GREEN + "-"
						+ ChatColor.WHITE + "' is blank.)");
			}
			sender.sendMessage("Here is the layout for a 3x3 crafting grid"
					+ ChatColor.GRAY + ":");
			sender.sendMessage(ChatColor.GREEN + row1);
			sender.sendMessage(ChatColor.GREEN + row2);
			sender.sendMessage(ChatColor.GREEN + row3);
			sender.sendMessage("You will receive " + ChatColor.GREEN + numword
					+ ChatColor.AQUA + " (" + ChatColor.GREEN + num
					+ ChatColor.AQUA + ") " + ChatColor.AQUA + blocktype
					+ blocks + ChatColor.WHITE + ".");
			sender.sendMessage("=============================");
		} else {
			disabled(article, configname, sender);
		}
	}

	/**
	 * Only the exact, case-sensitive string true enables a recipe's info, and any other string
	 * reads as disabled. Putting the constant first means a null from getString gives false
	 * instead of throwing.
	 */
	public boolean isEnabled(String recipe) {
		if ("true".equals(getConfig().getString(recipe))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Prints the config key rather than the display name; with article "" and key MilkChocolateBar
	 * it reads "the crafting recipe for a MilkChocolateBar is disabled".
	 */
	public void disabled(String article, String recipe, CommandSender sender) {
		sender.sendMessage("Sorry, but the crafting recipe for a" + article
				+ " " + recipe + " is disabled on this server.");
	}

	/**
	 * Shared by the help subcommand, both error branches and a bare /coco. It names neither the
	 * give subcommand nor the items; /coco list supplies the item names.
	 */
	public void sendHelp(CommandSender sender) {
		sender.sendMessage("=====[ " + ChatColor.GOLD
				+ "Chocolate Recipes" + ChatColor.WHITE + "]=====");
		sender.sendMessage(ChatColor.GOLD + "/coco version" + ChatColor.AQUA
				+ " -" + ChatColor.WHITE
				+ " shows the current version of Chocolates.");
		sender.sendMessage(ChatColor.GOLD + "/coco list" + ChatColor.AQUA
				+ " -" + ChatColor.WHITE + " shows a list of craftable items.");
		sender.sendMessage(ChatColor.GOLD + "/coco " + ChatColor.AQUA + "("
				+ ChatColor.AQUA + "ItemName" + ChatColor.AQUA + ")"
				+ ChatColor.AQUA + " -" + ChatColor.WHITE
				+ " shows how to craft an item.");
		sender.sendMessage("===========================");
	}

}

/*
 * Registers ten shaped crafting recipes whose results carry a level-1 LOOT_BONUS_BLOCKS
 * enchantment, and answers /coco by opening a workbench view of a recipe, giving an item,
 * reloading effect settings, or printing a list, help or version. onEnable first builds the
 * recipes, then writes config.yml defaults and copies CocoEffects.yml out of the jar when it is
 * absent. It then loads that file, registers the event listener and copies the effect values into
 * public fields through setConfigValues. Item display names come from config.yml keys, while
 * effect messages, durations and powers come from CocoEffects.yml. onDisable removes every server
 * recipe whose result carries that enchantment and saves config.yml.
 */
package com.renritor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * State is shared by all commands: the effect fields change only in setConfigValues, and chart is
 * replaced by each recipe-view command, so it holds the grid that was opened last.
 */
public class Main extends JavaPlugin {
	/**
	 * Points at CocoEffects.yml in the plugin data folder; it is set in onEnable before firstRun
	 * and loadYamls, which both need it.
	 */
	File effectsfile;
	
	/**
	 * A YAML store for effect settings that is separate from getConfig(); it is created empty in
	 * onEnable and filled by loadYamls, both at enable and on /coco reload.
	 */
	FileConfiguration effects;
	
	/**
	 * Hold ChocolateBars.Msg and ChocolateSyrup.Msg; they stay null until setConfigValues runs,
	 * and also when the key is absent.
	 */
	public String chocolatebar, chocolatesyrup;
	/**
	 * Per setConfigValues, chocolatebard and chocolatebarp hold ChocolateBars.Duration and Power,
	 * while chocolatesd, chocolatejd, chocolatesyrupp and chocolatesyrupjp hold
	 * ChocolateSyrup.SpeedDuration, JumpDuration, SpeedPower and JumpPower; absent keys read as 0.
	 */
	public int chocolatebard, chocolatebarp, chocolatesd, chocolatejd, 
			chocolatesyrupp, chocolatesyrupjp;
	
    /**
     * Built with this plugin instance only after CocoEffects.yml has been loaded, then registered
     * for events.
     */
    private Events playerListener;
    
    
    /**
     * Each recipe-view branch overwrites this field with a fresh WORKBENCH inventory before
     * filling it.
     */
    private Inventory chart;

    /**
     * Logger under the name Chocolates, separate from the getLogger() used for the enable message.
     */
    Logger log = Logger.getLogger("Chocolates");
    
	/**
	 * The order matters: effectsfile must be set before firstRun, effects must exist before
	 * loadYamls, and setConfigValues must come after loadYamls.
	 */
	public void onEnable(){
		
		PluginManager pm = this.getServer().getPluginManager();
		
		// Each builder reads its display name from config.yml and registers its recipe with the
		// server; the stacks they return are not used here.
		MChocolate();
		DChocolate();
		WChocolate();
		KChocolate();
		ChocolateP();
		CCake();
		IceC();
		CMilk();
		HCoco();
		Syrup();
		this.getLogger().info("Chocolates v5.5 By ExampleDev");
		
		effectsfile = new File(getDataFolder(), "CocoEffects.yml");
		
		// With copyDefaults on, saveConfig writes the defaults bundled with the plugin for any key
		// missing from config.yml, so the file on disk gains those keys.
		this.getConfig().options().copyDefaults(true);
		
		saveConfig();
		
		//Creates CocoEffects.yml if missing
		try{
			// Exceptions are only printed, so enabling goes on even if the copy fails; loadYamls
			// then reports its own failure.
			firstRun();
		} catch (Exception e){
			e.printStackTrace();
		}
		
		// Must exist before loadYamls, which loads into this object rather than creating one.
		effects = new YamlConfiguration();
		
		loadYamls();
		
		playerListener = new Events(this);
		
		pm.registerEvents(playerListener, this);
		
		// Runs last, so the effect fields are still null or 0 while the listener is being set up.
		setConfigValues();
	}
	
	public void onDisable(){
		// Removes only this plugin's recipes: their results carry the enchantment that marks a treat.
		Iterator<Recipe> recipes = this.getServer().recipeIterator();
		while (recipes.hasNext()) {
			if (recipes.next().getResult().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
				recipes.remove();
			}
		}
		// Writes config.yml only; CocoEffects.yml is not saved on disable.
		saveConfig();
	}
	
	/**
	 * Copies values out of effects into the public fields. Call it only after loadYamls, and again
	 * after each reload, so the fields match the file.
	 */
	public void setConfigValues(){
		chocolatebar = effects.getString("ChocolateBars.Msg");
		chocolatebard = effects.getInt("ChocolateBars.Duration");
		chocolatebarp = effects.getInt("ChocolateBars.Power");
		 
		chocolatesyrup = effects.getString("ChocolateSyrup.Msg");
		chocolatesd = effects.getInt("ChocolateSyrup.SpeedDuration");
		chocolatejd = effects.getInt("ChocolateSyrup.JumpDuration");
		chocolatesyrupp = effects.getInt("ChocolateSyrup.SpeedPower");
		chocolatesyrupjp = effects.getInt("ChocolateSyrup.JumpPower");
	}
	
	/**
	 * Builds 2 enchanted clay bricks named by the config key Milk_Chocolate_Bar and registers a
	 * one-row recipe: an INK_SACK of data 3 beside a milk bucket. Every call, including those from
	 * the give command, adds the recipe to the server again and returns a new stack.
	 */
	public ItemStack MChocolate(){
		Server server = this.getServer();
		ItemStack mchocolateb = new ItemStack(Material.CLAY_BRICK);
		ItemMeta meta = mchocolateb.getItemMeta();
		meta.setDisplayName(getConfig().getString("Milk_Chocolate_Bar"));
		mchocolateb.setItemMeta(meta);
		mchocolateb.setAmount(2);
		// addUnsafeEnchantment skips the level and item-type checks that addEnchantment applies;
		// this enchantment is the marker that onDisable matches on.
		mchocolateb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		
		// The recipe result is the stack as it stands at this point, so the amount of 2, the name
		// and the enchantment all carry into crafted output.
		ShapedRecipe mchocolate = new ShapedRecipe(mchocolateb);
		mchocolate.shape("CM");
		mchocolate.setIngredient('M', Material.MILK_BUCKET);
		// Data value 3 limits this ingredient to that INK_SACK variant, the same one the recipe
		// view labels Coco Beans.
		mchocolate.setIngredient('C', Material.INK_SACK, 3);
		server.addRecipe(mchocolate);
		
		return mchocolateb;
	}
	
	/**
	 * Same pattern as MChocolate with a nether brick result: shape CCM puts two INK_SACK data 3
	 * before one milk bucket, and 2 items are produced.
	 */
	public ItemStack DChocolate(){
		Server server = this.getServer();
		ItemStack dchocolateb = new ItemStack(Material.NETHER_BRICK_ITEM);
		ItemMeta meta = dchocolateb.getItemMeta();
		meta.setDisplayName(getConfig().getString("Dark_Chocolate_Bar"));
		dchocolateb.setItemMeta(meta);
		dchocolateb.setAmount(2);
		dchocolateb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		
		ShapedRecipe dchocolate = new ShapedRecipe(dchocolateb);
		dchocolate.shape("CCM");
		dchocolate.setIngredient('M', Material.MILK_BUCKET);
		dchocolate.setIngredient('C', Material.INK_SACK, 3);
		server.addRecipe(dchocolate);
		
		return dchocolateb;
	}
		
	
	/**
	 * Same pattern with an iron ingot result: shape CMM uses one INK_SACK data 3 and two milk
	 * buckets, and 2 items are produced.
	 */
	public ItemStack WChocolate(){
		Server server = this.getServer();
		ItemStack wchocolateb = new ItemStack(Material.IRON_INGOT);
		ItemMeta meta = wchocolateb.getItemMeta();
		meta.setDisplayName(getConfig().getString("White_Chocolate_Bar"));
		wchocolateb.setItemMeta(meta);
		wchocolateb.setAmount(2);
		wchocolateb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		
		ShapedRecipe wchocolate = new ShapedRecipe(wchocolateb);
		wchocolate.shape("CMM");
		wchocolate.setIngredient('M', Material.MILK_BUCKET);
		wchocolate.setIngredient('C', Material.INK_SACK, 3);
		server.addRecipe(wchocolate);
		
		return wchocolateb;
	}
	

	/**
	 * Sulphur result, 2 items, from the row milk bucket, INK_SACK data 3, sugar; this is the only
	 * bar recipe with a third ingredient.
	 */
	public ItemStack KChocolate(){
		Server server = this.getServer();
		ItemStack kchocolateb = new ItemStack(Material.SULPHUR);
		ItemMeta meta = kchocolateb.getItemMeta();
		meta.setDisplayName(getConfig().getString("Chocolate_Kisses"));
		kchocolateb.setItemMeta(meta);
		kchocolateb.setAmount(2);
		kchocolateb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		
		ShapedRecipe kchocolate = new ShapedRecipe(kchocolateb);
		kchocolate.shape("MCS");
		kchocolate.setIngredient('M', Material.MILK_BUCKET);
		kchocolate.setIngredient('C', Material.INK_SACK, 3);
		kchocolate.setIngredient('S', Material.SUGAR);
		server.addRecipe(kchocolate);
		
		return kchocolateb;
	}
	
	/**
	 * Full 3x3 recipe: a top row of INK_SACK data 3, a middle row of milk buckets and a bottom row
	 * of wheat. It yields one pumpkin pie because no amount is set.
	 */
	public ItemStack ChocolateP(){
		Server server = this.getServer();
		ItemStack chocop = new ItemStack(Material.PUMPKIN_PIE);
		ItemMeta meta = chocop.getItemMeta();
		meta.setDisplayName(getConfig().getString("Chocolate_Pie"));
		chocop.setItemMeta(meta);
		chocop.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		
		ShapedRecipe chocolatp = new ShapedRecipe(chocop);
		chocolatp.shape("CCC","MMM","WWW");
		chocolatp.setIngredient('C', Material.INK_SACK, 3);
		chocolatp.setIngredient('M', Material.MILK_BUCKET);
		chocolatp.setIngredient('W', Material.WHEAT);
		server.addRecipe(chocolatp);
		
		return chocop;
	}
	
	/**
	 * Same three-row shape and letters as ChocolateP, but W maps to sugar here, so only the bottom
	 * row differs between the two recipes.
	 */
	public ItemStack CCake(){
		Server server = this.getServer();
		ItemStack chocake = new ItemStack(Material.CAKE);
		ItemMeta meta = chocake.getItemMeta();
		meta.setDisplayName(getConfig().getString("Chocolate_Cake"));
		chocake.setItemMeta(meta);
		chocake.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		
		ShapedRecipe ccake = new ShapedRecipe(chocake);
		ccake.shape("CCC","MMM","WWW");
		ccake.setIngredient('C', Material.INK_SACK, 3);
		ccake.setIngredient('M', Material.MILK_BUCKET);
		ccake.setIngredient('W', Material.SUGAR);
		server.addRecipe(ccake);
		
		return chocake;
	}
	
	/**
	 * No cocoa: milk bucket, sugar and bowl in one row give a single named rabbit stew.
	 */
	public ItemStack IceC(){
		Server server = this.getServer();
		ItemStack icec = new ItemStack(Material.RABBIT_STEW);
		ItemMeta meta = icec.getItemMeta();
		meta.setDisplayName(getConfig().getString("Ice_Cream"));
		icec.setItemMeta(meta);
		icec.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		
		ShapedRecipe icecream = new ShapedRecipe(icec);
		icecream.shape("MSB");
		icecream.setIngredient('M', Material.MILK_BUCKET);
		icecream.setIngredient('S', Material.SUGAR);
		icecream.setIngredient('B', Material.BOWL);
		server.addRecipe(icecream);
		
		return icec;
	}
	
	/**
	 * W maps to INK_SACK data 3, the same as C, so the top and bottom rows are both cocoa around a
	 * row of milk buckets; the result is a single named milk bucket.
	 */
	public ItemStack CMilk(){
		Server server = this.getServer();
		ItemStack chomilk = new ItemStack(Material.MILK_BUCKET);
		ItemMeta meta = chomilk.getItemMeta();
		meta.setDisplayName(getConfig().getString("Chocolate_Milk"));
		chomilk.setItemMeta(meta);
		chomilk.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		
		ShapedRecipe cmilk = new ShapedRecipe(chomilk);
		cmilk.shape("CCC","MMM","WWW");
		cmilk.setIngredient('C', Material.INK_SACK, 3);
		cmilk.setIngredient('M', Material.MILK_BUCKET);
		cmilk.setIngredient('W', Material.INK_SACK, 3);
		server.addRecipe(cmilk);
		
		return chomilk;
	}
	
	/**
	 * A water bucket followed by two INK_SACK data 3 gives a single named lava bucket.
	 */
	public ItemStack HCoco(){
		Server server = this.getServer();
		ItemStack hotc = new ItemStack(Material.LAVA_BUCKET);
		ItemMeta meta = hotc.getItemMeta();
		meta.setDisplayName(getConfig().getString("Hot_Chocolate"));
		hotc.setItemMeta(meta);
		hotc.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		
		ShapedRecipe hcoco = new ShapedRecipe(hotc);
		hcoco.shape("MCC");
		hcoco.setIngredient('M', Material.WATER_BUCKET);
		hcoco.setIngredient('C', Material.INK_SACK, 3);
		server.addRecipe(hcoco);
		
		return hotc;
	}
	
	/**
	 * Glass bottle, INK_SACK data 3 and sugar in one row give a single named potion.
	 */
	public ItemStack Syrup(){
		Server server = this.getServer();
		ItemStack syrup = new ItemStack(Material.POTION);
		ItemMeta meta = syrup.getItemMeta();
		meta.setDisplayName(getConfig().getString("Chocolate_Syrup"));
		syrup.setItemMeta(meta);
		syrup.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		
		ShapedRecipe csyrup = new ShapedRecipe(syrup);
		csyrup.shape("BIS");
		csyrup.setIngredient('I', Material.INK_SACK, 3);
		csyrup.setIngredient('B', Material.GLASS_BOTTLE);
		csyrup.setIngredient('S', Material.SUGAR);
		server.addRecipe(csyrup);
		
		return syrup;
	}
	
	/**
	 * Acts only on /coco and only for players. With no arguments it sends help and returns false,
	 * which makes Bukkit also print the command's usage; a non-player gets a refusal and the same
	 * false. Otherwise args[0] is tested in turn against the recipe names, then give, reload,
	 * list, help and version, each returning true; anything left over ends in one of two error
	 * messages.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("coco")){
			if(sender instanceof Player){
				
				if(args.length > 0) {
	        		// The cast holds because the instanceof check above passed.
	        		Player p = (Player) sender;
	        		// Recipe names open a crafting grid showing the recipe
	        		if(args[0].equalsIgnoreCase("MilkChocolateBar")
        			|| args[0].equalsIgnoreCase("MCB")){
	        			// A WORKBENCH inventory uses slot 0 for the result and slots 1 to 9 for
	        			// the grid row by row, so slots 4 and 5 are the first two cells of the
	        			// middle row, matching the one-row shape CM.
	        			chart = Bukkit.getServer().createInventory(null, InventoryType.WORKBENCH, ChatColor.GOLD + "Chocolates");
	        			ItemStack mb = new ItemStack(Material.MILK_BUCKET);
	        			ItemMeta mbmeta = mb.getItemMeta();
	        			mbmeta.setDisplayName(ChatColor.GREEN + "Milk Bucket");
	        			mb.setItemMeta(mbmeta);
	        			ItemStack coco = new ItemStack(Material.INK_SACK);
	        			coco.setDurability((short) 3);
	        			ItemMeta cocometa = coco.getItemMeta();
	        			cocometa.setDisplayName(ChatColor.GREEN + "Coco Beans");
	        			coco.setItemMeta(cocometa);
	        			ItemStack mcb = new ItemStack(Material.CLAY_BRICK);
	        			ItemMeta mcbmeta = mcb.getItemMeta();
	        			mcbmeta.setDisplayName(ChatColor.GREEN + "Milk Chocolate Bar");
	        			mcb.setItemMeta(mcbmeta);
	        			mcb.setAmount(2);
	        			mcb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
	        			chart.setItem(4, coco);
	        			chart.setItem(5, mb);
	        			chart.setItem(0, mcb);
	        			p.openInventory(chart);
	        			p.updateInventory();
	        			return true;
					}
				   // These branches test only args[0], so extra words after a recipe name are
				   // ignored and the grid still opens.
				   if(args[0].equalsIgnoreCase("WhiteChocolateBar")
        			|| args[0].equalsIgnoreCase("WCB")){
					   chart = Bukkit.getServer().createInventory(null, InventoryType.WORKBENCH, ChatColor.GOLD + "Chocolates");
					   ItemStack mb = new ItemStack(Material.MILK_BUCKET);
					   ItemMeta mbmeta = mb.getItemMeta();
					   mbmeta.setDisplayName(ChatColor.GREEN + "Milk Bucket");
					   mb.setItemMeta(mbmeta);
					   ItemStack coco = new ItemStack(Material.INK_SACK);
					   coco.setDurability((short) 3);
					   ItemMeta cocometa = coco.getItemMeta();
					   cocometa.setDisplayName(ChatColor.GREEN + "Coco Beans");
					   coco.setItemMeta(cocometa);
					   ItemStack wcb = new ItemStack(Material.IRON_INGOT);
					   ItemMeta wcbmeta = wcb.getItemMeta();
					   wcbmeta.setDisplayName(ChatColor.GREEN + "White Chocolate Bar");
					   wcb.setItemMeta(wcbmeta);
					   wcb.setAmount(2);
					   wcb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
					   chart.setItem(4, coco);
					   chart.setItem(5, mb);
					   // Slots 4 to 6 fill the middle row as one cocoa then two milk, matching
					   // shape CMM.
					   chart.setItem(6, mb);
					   chart.setItem(0, wcb);
					   p.openInventory(chart);
					   p.updateInventory();
					   return true;
				   }
				   if(args[0].equalsIgnoreCase("DarkChocolateBar") 
				           			|| args[0].equalsIgnoreCase("DCB")){
					   chart = Bukkit.getServer().createInventory(null, InventoryType.WORKBENCH, ChatColor.GOLD + "Chocolates");
					   ItemStack mb = new ItemStack(Material.MILK_BUCKET);
					   ItemMeta mbmeta = mb.getItemMeta();
					   mbmeta.setDisplayName(ChatColor.GREEN + "Milk Bucket");
					   mb.setItemMeta(mbmeta);
					   ItemStack coco = new ItemStack(Material.INK_SACK);
					   coco.setDurability((short) 3);
					   ItemMeta cocometa = coco.getItemMeta();
					   cocometa.setDisplayName(ChatColor.GREEN + "Coco Beans");
					   coco.setItemMeta(cocometa);
					   ItemStack dcb = new ItemStack(Material.NETHER_BRICK_ITEM);
					   ItemMeta dcbmeta = dcb.getItemMeta();
					   dcbmeta.setDisplayName(ChatColor.GREEN + "Dark Chocolate Bar");
					   dcb.setItemMeta(dcbmeta);
					   dcb.setAmount(2);
					   dcb.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
					   chart.setItem(4, coco);
					   // Two cocoa then milk in slots 4 to 6, matching shape CCM.
					   chart.setItem(5, coco);
					   chart.setItem(6, mb);
					   chart.setItem(0, dcb);
					   p.openInventory(chart);
					   p.updateInventory();
					   return true;
				   }
		   if(args[0].equalsIgnoreCase("ChocolateKisses")
        			|| args[0].equalsIgnoreCase("CK")){
			   chart = Bukkit.getServer().createInventory(null, InventoryType.WORKBENCH, ChatColor.GOLD + "Chocolates");
			   ItemStack mb = new ItemStack(Material.MILK_BUCKET);
			   ItemMeta mbmeta = mb.getItemMeta();
			   mbmeta.setDisplayName(ChatColor.GREEN + "Milk Bucket");
			   mb.setItemMeta(mbmeta);
			   ItemStack coco = new ItemStack(Material.INK_SACK);
			   coco.setDurability((short) 3);
			   ItemMeta cocometa = coco.getItemMeta();
			   cocometa.setDisplayName(ChatColor.GREEN + "Coco Beans");
			   coco.setItemMeta(cocometa);
			   ItemStack sugar = new ItemStack(Material.SUGAR);
			   ItemMeta sugarmeta = sugar.getItemMeta();
			   sugarmeta.setDisplayName(ChatColor.GREEN + "Sugar");
			   sugar.setItemMeta(sugarmeta);
			   ItemStack ck = new ItemStack(Material.SULPHUR);
			   ItemMeta ckmeta = ck.getItemMeta();
			   ckmeta.setDisplayName(ChatColor.GREEN + "Chocolate Kisses");
			   ck.setItemMeta(ckmeta);
			   ck.setAmount(2);
			   ck.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
			   // The middle row shows milk, cocoa, sugar in the same order as shape MCS.
			   chart.setItem(4, mb);
			   chart.setItem(5, coco);
			   chart.setItem(6, sugar);
			   chart.setItem(0, ck);
			   p.openInventory(chart);
			   p.updateInventory();
			   return true;
		   }
		   if(args[0].equalsIgnoreCase("IceCream")
        			|| args[0].equalsIgnoreCase("IC")){
			   chart = Bukkit.getServer().createInventory(null, InventoryType.WORKBENCH, ChatColor.GOLD + "Chocolates");
			   ItemStack mb = new ItemStack(Material.MILK_BUCKET);
			   ItemMeta mbmeta = mb.getItemMeta();
			   mbmeta.setDisplayName(ChatColor.GREEN + "Milk Bucket");
			   mb.setItemMeta(mbmeta);
			   ItemStack sugar = new ItemStack(Material.SUGAR);
			   ItemMeta sugarmeta = sugar.getItemMeta();
			   sugarmeta.setDisplayName(ChatColor.GREEN + "Sugar");
			   sugar.setItemMeta(sugarmeta);
			   ItemStack bl = new ItemStack(Material.BOWL);
			   ItemMeta blmeta = bl.getItemMeta();
			   blmeta.setDisplayName(ChatColor.GREEN + "Bowl");
			   bl.setItemMeta(blmeta);
			   ItemStack ic = new ItemStack(Material.RABBIT_STEW);
			   ItemMeta icmeta = ic.getItemMeta();
			   icmeta.setDisplayName(ChatColor.GREEN + "Ice Cream");
			   ic.setItemMeta(icmeta);
			   ic.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
			   // Milk, sugar, bowl across the middle row, matching shape MSB.
			   chart.setItem(4, mb);
			   chart.setItem(5, sugar);
			   chart.setItem(6, bl);
			   chart.setItem(0, ic);
			   p.openInventory(chart);
			   p.updateInventory();
			   return true;
		   }
		   if(args[0].equalsIgnoreCase("ChocolatePie")
   					|| args[0].equalsIgnoreCase("CP")){
			   chart = Bukkit.getServer().createInventory(null, InventoryType.WORKBENCH, ChatColor.GOLD + "Chocolates");
			   ItemStack mb = new ItemStack(Material.MILK_BUCKET);
			   ItemMeta mbmeta = mb.getItemMeta();
			   mbmeta.setDisplayName(ChatColor.GREEN + "Milk Bucket");
			   mb.setItemMeta(mbmeta);
			   ItemStack coco = new ItemStack(Material.INK_SACK);
			   coco.setDurability((short) 3);
			   ItemMeta cocometa = coco.getItemMeta();
			   cocometa.setDisplayName(ChatColor.GREEN + "Coco Beans");
			   coco.setItemMeta(cocometa);
			   ItemStack wheat = new ItemStack(Material.WHEAT);
			   ItemMeta wheatmeta = wheat.getItemMeta();
			   wheatmeta.setDisplayName(ChatColor.GREEN + "Wheat");
			   wheat.setItemMeta(wheatmeta);
			   ItemStack cp = new ItemStack(Material.PUMPKIN_PIE);
			   ItemMeta cpmeta = cp.getItemMeta();
			   cpmeta.setDisplayName(ChatColor.GREEN + "Chocolate Pie");
			   cp.setItemMeta(cpmeta);
			   cp.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
			   // Slots 1 to 3, 4 to 6 and 7 to 9 are the top, middle and bottom rows, matching the
			   // three-row shape registered by ChocolateP.
			   chart.setItem(1, coco);
			   chart.setItem(2, coco);
			   chart.setItem(3, coco);
			   chart.setItem(4, mb);
			   chart.setItem(5, mb);
			   chart.setItem(6, mb);
			   chart.setItem(7, wheat);
			   chart.setItem(8, wheat);
			   chart.setItem(9, wheat);
			   chart.setItem(0, cp);
			   p.openInventory(chart);
			   p.updateInventory();
			   return true;
		   }

		   if(args[0].equalsIgnoreCase("ChocolateCake")
           		|| args[0].equalsIgnoreCase("CC")){
			   chart = Bukkit.getServer().createInventory(null, InventoryType.WORKBENCH, ChatColor.GOLD + "Chocolates");
			   ItemStack mb = new ItemStack(Material.MILK_BUCKET);
			   ItemMeta mbmeta = mb.getItemMeta();
			   mbmeta.setDisplayName(ChatColor.GREEN + "Milk Bucket");
			   mb.setItemMeta(mbmeta);
			   ItemStack coco = new ItemStack(Material.INK_SACK);
			   coco.setDurability((short) 3);
			   ItemMeta cocometa = coco.getItemMeta();
			   cocometa.setDisplayName(ChatColor.GREEN + "Coco Beans");
			   coco.setItemMeta(cocometa);
			   ItemStack sugar = new ItemStack(Material.SUGAR);
			   ItemMeta sugarmeta = sugar.getItemMeta();
			   sugarmeta.setDisplayName(ChatColor.GREEN + "Sugar");
			   sugar.setItemMeta(sugarmeta);
			   ItemStack cake = new ItemStack(Material.CAKE);
			   ItemMeta cakemeta = cake.getItemMeta();
			   cakemeta.setDisplayName(ChatColor.GREEN + "Chocolate Cake");
			   cake.setItemMeta(cakemeta);
			   cake.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
			   // Same layout as the pie view, with sugar in the bottom row as in the CCake recipe.
			   chart.setItem(1, coco);
			   chart.setItem(2, coco);
			   chart.setItem(3, coco);
			   chart.setItem(4, mb);
			   chart.setItem(5, mb);
			   chart.setItem(6, mb);
			   chart.setItem(7, sugar);
			   chart.setItem(8, sugar);
			   chart.setItem(9, sugar);
			   chart.setItem(0, cake);
			   p.openInventory(chart);
			   p.updateInventory();
			   return true;
		   }
		   
		   if(args[0].equalsIgnoreCase("ChocolateMilk")
           		|| args[0].equalsIgnoreCase("CM")){
			   chart = Bukkit.getServer().createInventory(null, InventoryType.WORKBENCH, ChatColor.GOLD + "Chocolates");
			   ItemStack mb = new ItemStack(Material.MILK_BUCKET);
			   ItemMeta mbmeta = mb.getItemMeta();
			   mbmeta.setDisplayName(ChatColor.GREEN + "Milk Bucket");
			   mb.setItemMeta(mbmeta);
			   ItemStack coco = new ItemStack(Material.INK_SACK);
			   coco.setDurability((short) 3);
			   ItemMeta cocometa = coco.getItemMeta();
			   cocometa.setDisplayName(ChatColor.GREEN + "Coco Beans");
			   coco.setItemMeta(cocometa);
			   ItemStack cm = new ItemStack(Material.MILK_BUCKET);
			   ItemMeta cmmeta = cm.getItemMeta();
			   cmmeta.setDisplayName(ChatColor.GREEN + "Chocolate Milk");
			   cm.setItemMeta(cmmeta);
			   cm.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
			   chart.setItem(1, coco);
			   chart.setItem(2, coco);
			   chart.setItem(3, coco);
			   chart.setItem(4, mb);
			   chart.setItem(5, mb);
			   chart.setItem(6, mb);
			   // The bottom row is cocoa again because the CMilk recipe maps W to INK_SACK data 3.
			   chart.setItem(7, coco);
			   chart.setItem(8, coco);
			   chart.setItem(9, coco);
			   chart.setItem(0, cm);
			   p.openInventory(chart);
			   p.updateInventory();
			   return true;
		   }
		   
		   if(args[0].equalsIgnoreCase("HotChocolate")
           		|| args[0].equalsIgnoreCase("HC")){
			   chart = Bukkit.getServer().createInventory(null, InventoryType.WORKBENCH, ChatColor.GOLD + "Chocolates");
			   ItemStack wb = new ItemStack(Material.WATER_BUCKET);
			   ItemMeta wbmeta = wb.getItemMeta();
			   wbmeta.setDisplayName(ChatColor.GREEN + "Water Bucket");
			   wb.setItemMeta(wbmeta);
			   ItemStack coco = new ItemStack(Material.INK_SACK);
			   coco.setDurability((short) 3);
			   ItemMeta cocometa = coco.getItemMeta();
			   cocometa.setDisplayName(ChatColor.GREEN + "Coco Beans");
			   coco.setItemMeta(cocometa);
			   ItemStack hc = new ItemStack(Material.LAVA_BUCKET);
			   ItemMeta hcmeta = hc.getItemMeta();
			   hcmeta.setDisplayName(ChatColor.GREEN + "Hot Chocolate");
			   hc.setItemMeta(hcmeta);
			   hc.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
			   // Water bucket then two cocoa, matching shape MCC where M is the water bucket.
			   chart.setItem(4, wb);
			   chart.setItem(5, coco);
			   chart.setItem(6, coco);
			   chart.setItem(0, hc);
			   p.openInventory(chart);
			   p.updateInventory();
			   return true;
		   }
		   
		   if(args[0].equalsIgnoreCase("ChocolateSyrup")
           		|| args[0].equalsIgnoreCase("CS")){
			   chart = Bukkit.getServer().createInventory(null, InventoryType.WORKBENCH, ChatColor.GOLD + "Chocolates");
			   ItemStack glass = new ItemStack(Material.GLASS_BOTTLE);
			   ItemMeta glassmeta = glass.getItemMeta();
			   glassmeta.setDisplayName(ChatColor.GREEN + "Glass Bottle");
			   glass.setItemMeta(glassmeta);
			   ItemStack coco = new ItemStack(Material.INK_SACK);
			   coco.setDurability((short) 3);
			   ItemMeta cocometa = coco.getItemMeta();
			   cocometa.setDisplayName(ChatColor.GREEN + "Coco Beans");
			   coco.setItemMeta(cocometa);
			   ItemStack sugar = new ItemStack(Material.SUGAR);
			   ItemMeta sugarmeta = sugar.getItemMeta();
			   sugarmeta.setDisplayName(ChatColor.GREEN + "Sugar");
			   sugar.setItemMeta(sugarmeta);
			   ItemStack syrup = new ItemStack(Material.POTION);
			   ItemMeta syrupmeta = syrup.getItemMeta();
			   syrupmeta.setDisplayName(ChatColor.GREEN + "Chocolate Syrup");
			   syrup.setItemMeta(syrupmeta);
			   syrup.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
			   // Bottle, cocoa, sugar across the middle row, matching shape BIS.
			   chart.setItem(4, glass);
			   chart.setItem(5, coco);
			   chart.setItem(6, sugar);
			   chart.setItem(0, syrup);
			   p.openInventory(chart);
			   p.updateInventory();
			   return true;
		   }
  
 // Needs exactly two arguments and the coco.give permission. If either is missing, or the item
 // name is unknown, control drops out of this chain; with two arguments it then ends at the
 // invalid-amount message. For example, /coco give Fudge reaches that message, while /coco give
 // alone has one argument and reaches the invalid-item message.
 if(args[0].equalsIgnoreCase("give") && p.hasPermission("coco.give") && args.length == 2){
                	if(args[1].equalsIgnoreCase("MilkChocolateBar")
                			|| args[1].equalsIgnoreCase("MCB")){
                		p.sendMessage(ChatColor.GOLD+ "Giving you " +"2 Milk Chocolate Bars");
                		PlayerInventory playerinventory = p.getInventory();
            		    	// MChocolate registers its recipe again before returning the 2-item
            		    	// stack; if the inventory is full, addItem returns whatever does not
            		    	// fit and that part is not given.
            		    	playerinventory.addItem(MChocolate());
            		    return true;
                	} else if(args[1].equalsIgnoreCase("WhiteChocolateBar")
                			|| args[1].equalsIgnoreCase("WCB")){
                		p.sendMessage(ChatColor.GOLD+ "Giving you " +"2 White Chocolate Bars");
        				PlayerInventory playerinventory = p.getInventory();
        		    	playerinventory.addItem(WChocolate());
        		    	return true;
        			} else if(args[1].equalsIgnoreCase("DarkChocolateBar")
                			|| args[1].equalsIgnoreCase("DCB")){
                		p.sendMessage(ChatColor.GOLD+ "Giving you " +"2 Dark Chocolate Bars");
        				PlayerInventory playerinventory = p.getInventory();
        		    	playerinventory.addItem(DChocolate());
        		    	return true;
        			} else if(args[1].equalsIgnoreCase("ChocolateKisses")
                			|| args[1].equalsIgnoreCase("CK")){
                		p.sendMessage(ChatColor.GOLD+ "Giving you " +"2 Chocolate Kisses");
        				PlayerInventory playerinventory = p.getInventory();
        		    	playerinventory.addItem(KChocolate());
        		    	return true;
               		} else if(args[1].equalsIgnoreCase("IceCream")
               			|| args[1].equalsIgnoreCase("IC")){
               			// IceC, like each builder called in this chain, adds another copy of its
               			// recipe to the server on every give.
               			p.sendMessage(ChatColor.GOLD+ "Giving you "+"a bowl of Ice Cream");
               			PlayerInventory playerinventory = p.getInventory();
            		    	playerinventory.addItem(IceC());
            		    	return true;
               		} else if(args[1].equalsIgnoreCase("ChocolatePie")
                			|| args[1].equalsIgnoreCase("CP")){
                		p.sendMessage(ChatColor.GOLD+ "Giving you "+"a Chocolate Pie");
                		PlayerInventory playerinventory = p.getInventory();
            		    	playerinventory.addItem(ChocolateP());
            		    	return true;
               		} else if(args[1].equalsIgnoreCase("ChocolateCake")
                			|| args[1].equalsIgnoreCase("CC")){
                		p.sendMessage(ChatColor.GOLD+ "Giving you "+"a Chocolate Cake");
                		PlayerInventory playerinventory = p.getInventory();
            		    	playerinventory.addItem(CCake());
            		    	return true;
               		} else if(args[1].equalsIgnoreCase("ChocolateMilk")
                			|| args[1].equalsIgnoreCase("CM")){
                		p.sendMessage(ChatColor.GOLD+ "Giving you "+"a Chocolate Milk");
                		PlayerInventory playerinventory = p.getInventory();
            		    	playerinventory.addItem(CMilk());
            		    	return true;
              		} else if(args[1].equalsIgnoreCase("HotChocolate")
                			|| args[1].equalsIgnoreCase("HC")){
                		p.sendMessage(ChatColor.GOLD+ "Giving you "+"a Hot Chocolate");
                		PlayerInventory playerinventory = p.getInventory();
            		    	playerinventory.addItem(HCoco());
            		    	return true;
           		    } else if(args[1].equalsIgnoreCase("ChocolateSyrup")
           		    		|| args[1].equalsIgnoreCase("CS")){
       		    		p.sendMessage(ChatColor.GOLD+ "Giving you "+"a Chocolate Syrup");
       		    		PlayerInventory playerinventory = p.getInventory();
    		    			playerinventory.addItem(Syrup());
    		    			return true;
                }
        	}
        		
        		
        	// Without the coco.reload permission this word falls through and ends at the invalid
        	// item message. The reload reads CocoEffects.yml into the effect fields, which keep their
        	// values if it cannot be read; config.yml is not re-read here.
        	if(args[0].equalsIgnoreCase("reload") && p.hasPermission("coco.reload")){
        		if(!loadYamls()){
        			p.sendMessage(ChatColor.RED + "Chocolates:" +ChatColor.RESET+ " CocoEffects.yml could not be loaded!");
        			return true;
        		}
        		setConfigValues();
        		p.sendMessage(ChatColor.RED + "Chocolates:" +ChatColor.RESET+ " All Configuration files have been reloaded!");
        		return true;
        	}
        	
        		// list, help and version need no permission; sender here is always the player
        		// checked above.
        		if(args[0].equalsIgnoreCase("list")){
        			sender.sendMessage(ChatColor.GOLD+ "Chocolates: " +ChatColor.AQUA+ "MilkChocolateBar" +ChatColor.GOLD+ ", " +ChatColor.AQUA+ "DarkChocolateBar" +ChatColor.GOLD+ ", " +ChatColor.AQUA+ "WhiteChocolateBar" +ChatColor.GOLD+ ", " +ChatColor.AQUA+ "ChocolateKisses" +ChatColor.GOLD+ ", " +ChatColor.AQUA+ "IceCream" +ChatColor.GOLD+ ", " 
        			+ChatColor.AQUA+ "ChocolatePie" +ChatColor.GOLD+ ", " +ChatColor.AQUA+
        			"ChocolateCake" +ChatColor.GOLD+ ", " +ChatColor.AQUA+ "ChocolateMilk" +ChatColor.GOLD+ ", " +ChatColor.AQUA+
        			"HotChocolate" +ChatColor.GOLD+ ", " +ChatColor.AQUA+ "ChocolateSyrup" +ChatColor.GOLD+ ".");
        			return true;
        		}
        		
        		if(args[0].equalsIgnoreCase("help")){
        			sendHelp(sender);
        			return true;
        		}
        		
        		if(args[0].equalsIgnoreCase("ver") || args[0].equalsIgnoreCase("version")){
        			sender.sendMessage(ChatColor.AQUA+ "You are running Chocolates is version 5.5");
        			return true;
        		}
        		
        		
        		// Reached by any input of two or more words that matched nothing above, including
        		// a refused or unknown give.
        		if(args.length >1){
        			sender.sendMessage(ChatColor.RED+ "Invalid amount of arguments.");
        			sendHelp(sender);
        			return true;
        		}
        		

        			// Reached by a single unmatched word, for example /coco give, or /coco reload
        			// without coco.reload.
        			sender.sendMessage(ChatColor.RED+ "Invalid item/argument.");
        			sendHelp(sender);
                	return true;
		} else {
			sendHelp(sender);
		}
			} else sender.sendMessage("Only Players Can Use This Command!!!");
			
		}
		// Reached for other command names, for non-player senders, and for an empty argument list.
		return false;	
		
		}
	
	/**
	 * Recipe text for one item, sent only while its config switch is true. article is appended
	 * straight to "a": "n" prints "an", an empty string prints "a". materials and blocks are plural
	 * suffixes, e.g. "s". showBlankNote adds the legend for '-' as a blank cell. row1 to row3 are
	 * the three grid rows. numword and num give the amount twice, e.g. "two" and "2".
	 */
	public void sendRecipeInfo(CommandSender sender, String article, String blocktype,
			String materials, String materialslist, Boolean showBlankNote,
			String row1, String row2, String row3, String numword, String num,
			String blocks, String configname){
		// The config switch is checked first; when it is off, only the disabled notice is sent and
		// no recipe text appears.
		if(isEnabled(configname)){
			sender.sendMessage("=====[ " +ChatColor.GOLD+ "Chocolate Recipes" +ChatColor.WHITE+ "]=====");
			sender.sendMessage("To craft a" +article+ " " +ChatColor.AQUA+ blocktype +ChatColor.WHITE+ ", use the following item"
					+ materials +ChatColor.GRAY+ ": " +ChatColor.GREEN+ materialslist +ChatColor.GRAY+ ".");
			// showBlankNote is unboxed here, so a null value throws NullPointerException.
			if(showBlankNote){
				sender.sendMessage("('"+ChatColor.GREEN+ "-" +ChatColor.WHITE+ "' is blank.)");
			}
					sender.sendMessage("Here is the layout for a 3x3 crafting grid" +ChatColor.GRAY+ ":");
		sender.sendMessage(ChatColor.GREEN+ row1);
		sender.sendMessage(ChatColor.GREEN+ row2);
		sender.sendMessage(ChatColor.GREEN+ row3);
		// Example: numword "two", num "2", blocktype "Milk Chocolate Bar" and blocks "s" print
		// "You will receive two (2) Milk Chocolate Bars."
		sender.sendMessage("You will receive " +ChatColor.GREEN+ numword +ChatColor.AQUA+ " ("
		+ChatColor.GREEN+ num +ChatColor.AQUA+ ") "
		+ChatColor.AQUA+ blocktype + blocks +ChatColor.WHITE+ ".");
			sender.sendMessage("=============================");
		}
		else disabled(article, configname, sender);
	}
	
	/**
	 * getString turns a YAML boolean true into the text true, so both true and "true" enable a
	 * recipe; a missing key gives null, and it reads as disabled, as does any other text such as 1
	 * or enabled.
	 */
	public boolean isEnabled(String recipe){
		if("true".equals(getConfig().getString(recipe))){
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * configname is used both as the config key and in the text, e.g. article "" and recipe
	 * "Ice_Cream" gives "...for a Ice_Cream is disabled on this server."
	 */
	public void disabled(String article, String recipe, CommandSender sender){
		sender.sendMessage("Sorry, but the crafting recipe for a" +article+ " " +recipe+ " is disabled on this server."); 
	}
	
	
	/**
	 * Sent for help, for an empty argument list and on both error paths; it lists five command
	 * forms, each with a one-line description.
	 */
	public void sendHelp(CommandSender sender){
		sender.sendMessage("=====[ " +ChatColor.GOLD+ "Chocolate Recipes" +ChatColor.WHITE+ "]=====");
	 	sender.sendMessage(ChatColor.GOLD+ "/coco version" +ChatColor.AQUA+ " -" +ChatColor.WHITE+ " shows the current version of Chocolates.");
	 	sender.sendMessage(ChatColor.GOLD+ "/coco list" +ChatColor.AQUA+ " -" +ChatColor.WHITE+ " shows a list of craftable items.");
	 	sender.sendMessage(ChatColor.GOLD+ "/coco " +ChatColor.AQUA+ "(" +ChatColor.AQUA+ "ItemName" +ChatColor.AQUA+ ")" +ChatColor.AQUA+ " -" +ChatColor.WHITE+ " shows how to craft an item.");
	 	sender.sendMessage(ChatColor.GOLD+ "/coco give "+ChatColor.AQUA+ "(" +ChatColor.AQUA+ "ItemName" +ChatColor.AQUA+ ")" +ChatColor.AQUA+ " -" +ChatColor.WHITE+ " gives you item.");
        sender.sendMessage(ChatColor.GOLD+ "/coco reload" +ChatColor.AQUA+ " -" +ChatColor.WHITE+ " reloads configs.");
	 	sender.sendMessage("===========================");
	 	
	}
	
	
	 /**
	  * Writes the in-memory effects to CocoEffects.yml and replaces what the file held; IO errors
	  * are printed, not thrown.
	  */
	 public void saveYamls() {
	        try {
	        	effects.save(effectsfile);
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    
	    
	 	/**
	 	 * Errors are printed, not thrown, and false is returned; after a failed load at enable the
	 	 * effect fields read as null or 0.
	 	 */
	 	public boolean loadYamls() {
	        try {
	        	effects.load(effectsfile);
	        	return true;
	        } catch (Exception e) {
	            e.printStackTrace();
	            return false;
	        }
	    }

	    /**
	     * Writes the file only when it is absent, so edits to an existing CocoEffects.yml survive
	     * restarts; mkdirs creates the data folder first, and the source is the CocoEffects.yml
	     * packaged in the jar.
	     */
	    private void firstRun() throws Exception {
	    	if(!effectsfile.exists()){
	    		effectsfile.getParentFile().mkdirs();
	    		copy(getResource("CocoEffects.yml"), effectsfile);//Copy from inside jar
	    	}
	    	
	    }
	    
	    /**
	     * Copies in to file in chunks of up to 1024 bytes, then closes both streams; exceptions
	     * are printed and not passed to firstRun.
	     */
	    private void copy(InputStream in, File file){
	    	try {
	    		OutputStream out = new FileOutputStream(file);
	    		byte[] buf = new byte[1024];
	    		int len;
	    		// read returns -1 at end of stream, which ends the loop.
	    		while((len=in.read(buf))>0) {
	    			out.write(buf,0,len);
	    		}
	    		out.close();
	    		in.close();
	    	} catch (Exception e){
	    		e.printStackTrace();
	    	}
	    }
}

// Stand-in for the Minecraft server and its Bukkit API (no registry serves them): loads plug-ins from
// their plugin.yml, routes typed commands, fires the events of what players do, and holds the recipes.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<ShapedRecipe> recipes = new ArrayList<>();
	public final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server() {
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	/** Removing through the iterator removes the recipe from the server. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Iterator<Recipe> recipeIterator() {
		return (Iterator) recipes.iterator();
	}

	public Inventory createInventory(Object holder, InventoryType type, String title) {
		return new Inventory(type.getSize(), title);
	}

	/** Loads and enables a plug-in jar; its data folder is plugins/NAME under root. */
	public JavaPlugin load(File jar, File root) throws Exception {
		return load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()), root);
	}

	/** Loads and enables the plug-in whose plugin.yml the class loader holds. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader, File root) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.init(this, new File(new File(root, "plugins"), name), loader, name);
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			commands.put(command.getKey(),
					new Command(command.getKey(), (String) command.getValue().get("usage"), plugin));
		}
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Runs a typed line "name args..." as the sender; false from the plug-in sends the command's usage. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			if (!command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while performing this command: " + e);
			e.printStackTrace();
		}
	}

	/** The player right-clicks the air with the item in hand. */
	public boolean use(Player player) {
		return use(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
	}

	/** Fires the click for one hand; unless a listener cancels it, the item's own use (placing, eating) runs too. */
	public boolean use(Player player, Action action, EquipmentSlot hand) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, hand);
		pluginManager.callEvent(event);
		return !event.isCancelled();
	}

	/** The player clicks a slot of the open inventory; unless cancelled, its item moves to the player's inventory. */
	public boolean click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(player, inventory);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && inventory.getItem(slot) != null) {
			ItemStack item = inventory.getItem(slot);
			inventory.setItem(slot, null);
			player.getInventory().addItem(item);
		}
		return !event.isCancelled();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}

/*
 * Checks a chocolate-food plug-in end to end. Before each test, enable() builds a fresh Server,
 * loads the plug-in from the test class path with its data under a temporary folder, and makes a
 * starving player. Tests then act only through Server.dispatch for typed lines and Server.use for
 * right-clicks. They read the results from the player's messages, held item, food level and
 * effects, from the world's recorded sounds, from server.recipes and from the written config.yml.
 * Tests that restart call server.stop() and then enable() again, so the files on disk outlive the
 * server and player.
 */
package com.renritor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Loads 3.5 from its plugin.yml as the server does, and acts through the server's command and event routes. */
public class MainTest {
	/**
	 * JUnit gives each test a new empty folder, so every test starts with no config file and the
	 * plug-in writes its defaults on enable.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private Player player;

	@Before
	public void enable() throws Exception {
		// A new Server also becomes the one Bukkit.getServer() returns, replacing any earlier
		// test's server.
		server = new Server();
		// The test class loader holds the plug-in's plugin.yml, so load reads the plug-in from
		// there, puts its data folder at plugins/<name> under the temporary root, registers its
		// commands and calls onEnable.
		server.load(getClass().getClassLoader(), folder.getRoot());
		player = new Player("Alex", server.world);
		// Starting at 0 lets each food's gain show directly, e.g. one bar raises the level to 5.
		player.setFoodLevel(0);
	}

	/**
	 * This path is the data folder load gives a plug-in named Chocolates, plus its config file.
	 */
	private File config() {
		return new File(folder.getRoot(), "plugins/Chocolates/config.yml");
	}

	/** The player types the line; returns what the player was told. */
	private String type(String line) {
		// Clearing first means the returned text holds only the replies to this line.
		player.messages.clear();
		server.dispatch(player, line);
		// Joining with newlines lets a reply of several messages, such as an error followed by the
		// help text, be compared as one string.
		return String.join("\n", player.messages);
	}

	private Sound lastSound() {
		List<Sound> sounds = server.world.sounds;
		// Gives null rather than throwing when nothing has played yet.
		return sounds.isEmpty() ? null : sounds.get(sounds.size() - 1);
	}

	/**
	 * In this version every sugar rush is expected to last 300 with amplifier 10.
	 */
	private void assertEffect(PotionEffectType type) {
		PotionEffect effect = player.effects.get(type);
		assertEquals(300, effect.getDuration());
		assertEquals(10, effect.getAmplifier());
	}

	@Test
	public void enableAddsTheTenRecipesAndWritesTheDefaultConfig() throws Exception {
		// The recipes are expected in this order. Each shape's rows are joined with spaces, so a
		// three-row recipe reads "CCC MMM WWW".
		String[] names = { "Milk Chocolate Bar", "Dark Chocolate Bar", "White Chocolate Bar", "Chocolate Kisses",
				"Chocolate Pie", "Chocolate Cake", "Ice Cream", "Chocolate Milk", "Hot Chocolate", "Chocolate Syrup" };
		String[] shapes = { "CM", "CCM", "CMM", "MCS", "CCC MMM WWW", "CCC MMM WWW", "MSB", "CCC MMM WWW", "MCC", "BIS" };
		assertEquals(10, server.recipes.size());
		for (int i = 0; i < 10; i++) {
			ItemStack result = server.recipes.get(i).getResult();
			assertEquals(names[i], result.getItemMeta().getDisplayName());
			assertTrue(result.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS));
			assertEquals(shapes[i], String.join(" ", server.recipes.get(i).getShape()));
		}
		ShapedRecipe milkBar = server.recipes.get(0);
		// The first recipe makes 2 clay bricks from an ink sack of durability 3 ('C') and a milk
		// bucket ('M').
		assertEquals(Material.CLAY_BRICK, milkBar.getResult().getType());
		assertEquals(2, milkBar.getResult().getAmount());
		assertEquals(Material.INK_SACK, milkBar.getIngredientMap().get('C').getType());
		assertEquals(3, milkBar.getIngredientMap().get('C').getDurability());
		assertEquals(Material.MILK_BUCKET, milkBar.getIngredientMap().get('M').getType());
		// The ninth recipe uses a water bucket for 'M', unlike the milk bar's milk bucket.
		assertEquals(Material.WATER_BUCKET, server.recipes.get(8).getIngredientMap().get('M').getType());

		try (InputStream defaults = getClass().getResourceAsStream("/config.yml");
				InputStream written = new FileInputStream(config())) {
			// Parsed YAML is compared rather than text, so key order and formatting in the written
			// file do not matter. The cast selects assertEquals(Object, Object).
			assertEquals((Object) new Yaml().load(defaults), new Yaml().load(written));
		}
	}

	@Test
	public void cocoItemShowsItsRecipeUnlessItsSwitchIsOff() throws Exception {
		// Short names such as MCB and DCB and camel-case names are both accepted as the item
		// argument.
		String milkBar = type("coco MCB");
		assertTrue(milkBar.contains("To craft a " + ChatColor.AQUA + "Milk Chocolate Bar"));
		String[] bars = { "MilkChocolateBar", "DCB", "WhiteChocolateBar" };
		for (int i = 0; i < 3; i++) {
			// The expected middle row of the printed grid is the recipe's first row padded with
			// '-' and cut to three characters: "CM" gives "CM-", and "CCM" gives "CCM".
			String row = (server.recipes.get(i).getShape()[0] + "-").substring(0, 3);
			assertTrue(type("coco " + bars[i]).contains(
					ChatColor.GREEN + "---\n" + ChatColor.GREEN + row + "\n" + ChatColor.GREEN + "---"));
		}
		// The reply spells out the count and gives it as a number, here One and 1.
		assertTrue(type("coco IC").contains("You will receive " + ChatColor.GREEN + "One" + ChatColor.AQUA + " ("
				+ ChatColor.GREEN + "1" + ChatColor.AQUA + ") " + ChatColor.AQUA + "Ice Cream" + ChatColor.WHITE + "."));

		// stop lets the plug-in save its config. The edit then turns one switch off, and enable
		// reads the edited file into a new server.
		server.stop();
		String text = new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
		Files.write(config().toPath(), text.replace("MilkChocolateBar: true", "MilkChocolateBar: false")
				.getBytes(StandardCharsets.UTF_8));
		enable();
		// The disabled reply is matched exactly, with no colour codes.
		assertEquals("Sorry, but the crafting recipe for a MilkChocolateBar is disabled on this server.",
				type("coco MilkChocolateBar"));
	}

	@Test
	public void giveHandsTheItemToThePlayer() {
		// give answers in gold and puts the 2-bar stack in the first inventory slot.
		assertEquals(ChatColor.GOLD + "Giving you 2 Milk Chocolate Bars", type("coco give MCB"));
		ItemStack bars = player.getInventory().getItem(0);
		assertEquals(Material.CLAY_BRICK, bars.getType());
		assertEquals(2, bars.getAmount());
		assertEquals("Milk Chocolate Bar", bars.getItemMeta().getDisplayName());
		assertTrue(bars.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS));

		// A plain CommandSender is not a Player, so give is refused with a single message.
		CommandSender console = new CommandSender("CONSOLE");
		server.dispatch(console, "coco give MCB");
		assertEquals(Arrays.asList("Only Players Can Use This Command!!!"), console.messages);
	}

	@Test
	public void listHelpVersionAndWrongArguments() {
		assertTrue(type("coco list").startsWith(ChatColor.GOLD + "Chocolates: " + ChatColor.AQUA + "MilkChocolateBar"));
		String help = type("coco help");
		assertTrue(help.contains(ChatColor.GOLD + "/coco list"));
		// ver and version are expected to give the same reply.
		assertEquals(ChatColor.AQUA + "You are running Chocolates is version 3.5", type("coco ver"));
		assertEquals(ChatColor.AQUA + "You are running Chocolates is version 3.5", type("coco version"));
		// The usage line after the help is what dispatch sends when onCommand returns false, with
		// <command> replaced by coco.
		assertEquals(help + "\n/coco [version|list|help|ItemName|give ItemName]", type("coco"));
		// One unknown word and two unknown words are expected to give different errors before the
		// same help.
		assertEquals(ChatColor.RED + "Invalid item/argument.\n" + help, type("coco foo"));
		assertEquals(ChatColor.RED + "Invalid amount of arguments.\n" + help, type("coco foo bar"));
	}

	@Test
	public void eatingABarFeedsAndTheLastOneGivesASugarRush() {
		// give hands over 2 bars, so the first use eats one: food goes from 0 to 5 and there is no
		// effect yet.
		type("coco give MCB");
		server.use(player);
		assertEquals(5, player.getFoodLevel());
		assertEquals(1, player.getItemInHand().getAmount());
		assertEquals(Sound.EAT, lastSound());
		assertTrue(player.effects.isEmpty());

		player.messages.clear();
		// Eating the last bar empties the hand and brings the speed effect and its message.
		server.use(player);
		assertEquals(10, player.getFoodLevel());
		assertEquals(Material.AIR, player.getItemInHand().getType());
		assertEffect(PotionEffectType.SPEED);
		assertEquals(Arrays.asList(ChatColor.GOLD + "Ahhh Sugar Rush!!!"), player.messages);

		// Each bar type is given as 2, and after one is eaten 1 remains. Three more bars at 5 each
		// would take food from 10 to 25, so the expected 20 means the level stops at 20.
		for (String bar : new String[] { "DCB", "WCB", "CK" }) {
			type("coco give " + bar);
			server.use(player);
			assertEquals(1, player.getItemInHand().getAmount());
		}
		assertEquals(20, player.getFoodLevel());
	}

	@Test
	public void plainItemsAndAnEmptyHandAreNotEaten() {
		// Neither an empty hand nor a clay brick lacking the name and enchantment counts as food,
		// so the material alone does not make an item edible.
		server.use(player);
		player.getInventory().addItem(new ItemStack(Material.CLAY_BRICK));
		server.use(player);
		assertEquals(0, player.getFoodLevel());
		assertEquals(Material.CLAY_BRICK, player.getItemInHand().getType());
		assertTrue(server.world.sounds.isEmpty());
	}

	@Test
	public void pieCakeAndIceCreamFeedTen() {
		for (String food : new String[] { "CP", "CC", "IC" }) {
			type("coco give " + food);
			// Food is reset each round so the full gain of 10 shows.
			player.setFoodLevel(0);
			// false means the plug-in cancelled the click, so the item's own use does not also
			// run.
			assertFalse(server.use(player));
			assertEquals(10, player.getFoodLevel());
			assertEquals(Material.AIR, player.getItemInHand().getType());
			assertEquals(Sound.EAT, lastSound());
		}
	}

	@Test
	public void chocolateMilkAndHotChocolateAreDrunk() {
		for (String drink : new String[] { "CM", "HC" }) {
			type("coco give " + drink);
			int before = player.getFoodLevel();
			// Drinks also work when right-clicking a block with the main hand, raising food by 5
			// and playing DRINK.
			assertFalse(server.use(player, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND));
			assertEquals(before + 5, player.getFoodLevel());
			assertEquals(Material.AIR, player.getItemInHand().getType());
			assertEquals(Sound.DRINK, lastSound());
		}
	}

	@Test
	public void theLastSyrupGivesSpeedAndJump() {
		type("coco give CS");
		// Raising the stack to 2 makes the first drink not the last, so no effect comes yet.
		player.getItemInHand().setAmount(2);
		assertFalse(server.use(player));
		assertEquals(5, player.getFoodLevel());
		assertEquals(1, player.getItemInHand().getAmount());
		assertTrue(player.effects.isEmpty());

		player.messages.clear();
		// The last syrup gives both SPEED and JUMP and sends its own message.
		server.use(player);
		assertEquals(10, player.getFoodLevel());
		assertEquals(Material.AIR, player.getItemInHand().getType());
		assertEffect(PotionEffectType.SPEED);
		assertEffect(PotionEffectType.JUMP);
		assertEquals(Sound.DRINK, lastSound());
		assertEquals(Arrays.asList(ChatColor.GOLD + "Syrup Is Running Through Your Viens!!!"), player.messages);
	}

	@Test
	public void stopRemovesOnlyItsRecipesAndSavesTheConfig() {
		// A recipe from outside the plug-in must survive stop.
		ShapedRecipe cake = new ShapedRecipe(new ItemStack(Material.CAKE)).shape("MMM", "SSS", "WWW");
		server.addRecipe(cake);
		// The config is deleted first, so finding it again proves stop writes it.
		assertTrue(config().delete());
		server.stop();
		assertEquals(Arrays.asList(cake), server.recipes);
		assertTrue(config().exists());
		assertFalse(config().length() == 0);
	}
}

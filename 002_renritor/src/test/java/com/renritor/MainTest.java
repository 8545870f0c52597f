/*
 * Checks the later plug-in version, which adds op-only give and reload, a crafting-grid preview
 * with cancelled clicks, and a second file, CocoEffects.yml, whose values drive the potion
 * effects. As in the earlier test, enable() gives each test a fresh Server with the plug-in loaded
 * from the class path, data under a temporary folder, and a player with food 0. Tests that change
 * effects rewrite CocoEffects.yml, then either restart (stop, rewrite, enable) or send coco reload
 * as an op. eatLastBar is then used to see which values the plug-in took.
 */
package com.renritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Loads 5.5 from its plugin.yml as the server does, and acts through the server's command and event routes. */
public class MainTest {
	/**
	 * Values that differ from the defaults, so a test can tell which file was read. Bars should
	 * give SPEED for 40 at amplifier 2 with message Edited. Syrup should give SPEED 60 at
	 * amplifier 3 and JUMP 80 at amplifier 4 with message Sticky.
	 */
	private static final String EDITED_EFFECTS = "ChocolateBars:\n  Msg: Edited\n  Duration: 40\n  Power: 2\n"
			+ "ChocolateSyrup:\n  Msg: Sticky\n  SpeedDuration: 60\n  JumpDuration: 80\n  SpeedPower: 3\n  JumpPower: 4\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private Player player;

	@Before
	public void enable() throws Exception {
		server = new Server();
		server.load(getClass().getClassLoader(), folder.getRoot());
		player = new Player("Alex", server.world);
		player.setFoodLevel(0);
	}

	private File dataFile(String name) {
		return new File(folder.getRoot(), "plugins/Chocolates/" + name);
	}

	private void editEffects() throws Exception {
		// The whole file is replaced, not merged.
		Files.write(dataFile("CocoEffects.yml").toPath(), EDITED_EFFECTS.getBytes(StandardCharsets.UTF_8));
	}

	private void restartWithEditedEffects() throws Exception {
		// Stopping before the edit means anything the plug-in writes while disabling is
		// overwritten by the edited file, which the next enable then reads.
		server.stop();
		editEffects();
		enable();
	}

	/** The player types the line; returns what the player was told. */
	private String type(String line) {
		player.messages.clear();
		server.dispatch(player, line);
		return String.join("\n", player.messages);
	}

	private Sound lastSound() {
		List<Sound> sounds = server.world.sounds;
		// There is no empty check, so calling this before any sound was played throws
		// IndexOutOfBoundsException.
		return sounds.get(sounds.size() - 1);
	}

	private void assertEffect(PotionEffectType type, int duration, int amplifier) {
		PotionEffect effect = player.effects.get(type);
		assertEquals(duration, effect.getDuration());
		assertEquals(amplifier, effect.getAmplifier());
	}

	/** Gives the op player one bar in hand and eats it. */
	private void eatLastBar() {
		// give needs op in this version.
		player.setOp(true);
		type("coco give MCB");
		// A stack of 1 makes this single use eat the last bar, which triggers the effect.
		player.getItemInHand().setAmount(1);
		// Clearing after give leaves only the effect message in player.messages.
		player.messages.clear();
		server.use(player);
	}

	private void assertJarFileWritten(String name) throws Exception {
		try (InputStream jar = getClass().getResourceAsStream("/" + name);
				InputStream written = new FileInputStream(dataFile(name))) {
			assertEquals((Object) new Yaml().load(jar), new Yaml().load(written));
		}
	}

	@Test
	public void enableAddsTheRecipesWritesTheConfigsAndKeepsAnEditedCocoEffects() throws Exception {
		assertEquals(10, server.recipes.size());
		assertEquals("Milk Chocolate Bar", server.recipes.get(0).getResult().getItemMeta().getDisplayName());
		assertEquals("Chocolate Syrup", server.recipes.get(9).getResult().getItemMeta().getDisplayName());
		for (int i = 0; i < 10; i++) {
			assertTrue(server.recipes.get(i).getResult().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS));
		}
		assertJarFileWritten("config.yml");
		assertJarFileWritten("CocoEffects.yml");

		// The edited file reads back byte for byte after enable, so the plug-in keeps an existing
		// CocoEffects.yml rather than rewriting it.
		restartWithEditedEffects();
		assertEquals(EDITED_EFFECTS, new String(Files.readAllBytes(dataFile("CocoEffects.yml").toPath()),
				StandardCharsets.UTF_8));
		eatLastBar();
		assertEffect(PotionEffectType.SPEED, 40, 2);
		assertEquals(Arrays.asList(ChatColor.GOLD + "Edited"), player.messages);
	}

	@Test
	public void cocoItemOpensItsRecipeInACraftingGrid() {
		// The preview is a workbench titled in gold. Slot 0 holds the result, and a one-row shape
		// such as "CM" fills the middle row from slot 4: the ink sack goes in 4 and the milk
		// bucket in 5.
		type("coco MCB");
		Inventory grid = player.getOpenInventory();
		assertEquals(ChatColor.GOLD + "Chocolates", grid.getName());
		assertEquals(Material.INK_SACK, grid.getItem(4).getType());
		assertEquals(3, grid.getItem(4).getDurability());
		assertEquals(Material.MILK_BUCKET, grid.getItem(5).getType());
		assertEquals(Material.CLAY_BRICK, grid.getItem(0).getType());
		assertEquals(2, grid.getItem(0).getAmount());
		assertTrue(grid.getItem(0).containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS));

		type("coco ChocolatePie");
		grid = player.getOpenInventory();
		// The three-row pie recipe fills slots 1 to 9 row by row: ink sacks, then milk buckets,
		// then wheat, with the pie itself in slot 0.
		Material[] pie = { Material.PUMPKIN_PIE, Material.INK_SACK, Material.INK_SACK, Material.INK_SACK,
				Material.MILK_BUCKET, Material.MILK_BUCKET, Material.MILK_BUCKET, Material.WHEAT, Material.WHEAT,
				Material.WHEAT };
		for (int slot = 0; slot < 10; slot++) {
			assertEquals(pie[slot], grid.getItem(slot).getType());
		}

		String[] items = { "MCB", "DCB", "WCB", "CK", "CP", "CC", "IC", "CM", "HC", "CS" };
		for (int i = 0; i < 10; i++) {
			type("coco " + items[i]);
			assertEquals(server.recipes.get(i).getResult().getType(), player.getOpenInventory().getItem(0).getType());
			String[] shape = server.recipes.get(i).getShape();
			// Only one-row shapes are checked here; for longer shapes the condition ends the loop
			// at once. For example, "MCS" is expected in slots 4, 5 and 6.
			for (int column = 0; shape.length == 1 && column < shape[0].length(); column++) {
				assertEquals(server.recipes.get(i).getIngredientMap().get(shape[0].charAt(column)).getType(),
						player.getOpenInventory().getItem(4 + column).getType());
			}
		}
	}

	@Test
	public void clicksAreCancelledOnlyInThePreview() {
		type("coco MCB");
		// A click in the preview is cancelled, so its item stays in place.
		assertFalse(server.click(player, 5));
		assertEquals(Material.MILK_BUCKET, player.getOpenInventory().getItem(5).getType());

		// A workbench with another title, or with no title, lets the click through. The null case
		// requires the listener's title check to cope with a missing title.
		for (String title : new String[] { "Crafting", null }) {
			player.openInventory(server.createInventory(null, InventoryType.WORKBENCH, title));
			player.getOpenInventory().setItem(1, new ItemStack(Material.SUGAR));
			assertTrue(server.click(player, 1));
			assertNull(player.getOpenInventory().getItem(1));
		}
		assertEquals(Material.SUGAR, player.getInventory().getItem(1).getType());
	}

	@Test
	public void giveNeedsOp() {
		String help = type("coco help");
		// A non-op give gets the wrong-argument-count error, not a permission message, and no
		// items.
		assertEquals(ChatColor.RED + "Invalid amount of arguments.\n" + help, type("coco give MCB"));
		assertNull(player.getInventory().getItem(0));

		player.setOp(true);
		// An op may also use the camel-case name.
		assertEquals(ChatColor.GOLD + "Giving you 2 Milk Chocolate Bars", type("coco give MilkChocolateBar"));
		ItemStack bars = player.getInventory().getItem(0);
		assertEquals(Material.CLAY_BRICK, bars.getType());
		assertEquals(2, bars.getAmount());
		assertEquals("Milk Chocolate Bar", bars.getItemMeta().getDisplayName());
		assertTrue(bars.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS));
	}

	@Test
	public void reloadNeedsOpAndAppliesTheEditedCocoEffects() throws Exception {
		String help = type("coco help");
		// Without op, reload is treated as an unknown item.
		assertEquals(ChatColor.RED + "Invalid item/argument.\n" + help, type("coco reload"));

		// The file is edited while the plug-in runs, so only the reload can make the edited values
		// take effect.
		editEffects();
		player.setOp(true);
		assertEquals(ChatColor.RED + "Chocolates:" + ChatColor.RESET + " All Configuration files have been reloaded!",
				type("coco reload"));
		eatLastBar();
		assertEffect(PotionEffectType.SPEED, 40, 2);
		assertEquals(Arrays.asList(ChatColor.GOLD + "Edited"), player.messages);
	}

	@Test
	public void listHelpVersionWrongArgumentsAndTheConsole() {
		assertTrue(type("coco list").startsWith(ChatColor.GOLD + "Chocolates: " + ChatColor.AQUA + "MilkChocolateBar"));
		String help = type("coco help");
		assertTrue(help.contains(ChatColor.GOLD + "/coco reload"));
		assertEquals(ChatColor.AQUA + "You are running Chocolates is version 5.5", type("coco version"));
		assertEquals(help + "\n/coco [version|list|help|ItemName|give ItemName|reload]", type("coco"));
		assertEquals(ChatColor.RED + "Invalid item/argument.\n" + help, type("coco foo"));

		CommandSender console = new CommandSender("CONSOLE");
		server.dispatch(console, "coco list");
		// In this version the console is refused even for list.
		assertEquals("Only Players Can Use This Command!!!", console.messages.get(0));
	}

	@Test
	public void eatingABarFeedsAndTheLastOneGivesItsEffect() {
		player.setOp(true);
		type("coco give MCB");
		server.use(player);
		assertEquals(5, player.getFoodLevel());
		assertEquals(1, player.getItemInHand().getAmount());
		// This version plays ENTITY_GENERIC_EAT where the earlier one played EAT.
		assertEquals(Sound.ENTITY_GENERIC_EAT, lastSound());
		assertTrue(player.effects.isEmpty());
		// A right-click with the off hand eats nothing: food and stack size are unchanged.
		server.use(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.OFF_HAND);
		assertEquals(5, player.getFoodLevel());
		assertEquals(1, player.getItemInHand().getAmount());

		player.messages.clear();
		server.use(player);
		assertEquals(10, player.getFoodLevel());
		assertEquals(Material.AIR, player.getItemInHand().getType());
		assertEffect(PotionEffectType.SPEED, 300, 10);
		assertEquals(Arrays.asList(ChatColor.GOLD + "Ahhh Sugar Rush!!!"), player.messages);

		// A plain clay brick with no name or enchantment is not eaten, even after a bar was.
		player.setItemInHand(new ItemStack(Material.CLAY_BRICK));
		server.use(player);
		assertEquals(10, player.getFoodLevel());
		assertEquals(Material.CLAY_BRICK, player.getItemInHand().getType());
	}

	@Test
	public void pieCakeAndIceCreamFeedTen() {
		player.setOp(true);
		for (String food : new String[] { "CP", "CC", "IC" }) {
			type("coco give " + food);
			player.setFoodLevel(0);
			assertFalse(server.use(player));
			assertEquals(10, player.getFoodLevel());
			assertEquals(Material.AIR, player.getItemInHand().getType());
		}
	}

	@Test
	public void chocolateMilkAndHotChocolateAreDrunk() {
		player.setOp(true);
		for (String drink : new String[] { "CM", "HC" }) {
			type("coco give " + drink);
			int before = player.getFoodLevel();
			assertFalse(server.use(player, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND));
			assertEquals(before + 5, player.getFoodLevel());
			assertEquals(Sound.ENTITY_GENERIC_DRINK, lastSound());
		}
	}

	@Test
	public void theLastSyrupGivesSpeedAndJumpFromCocoEffects() throws Exception {
		// Restarting with the edited file makes the syrup's durations, powers and message come
		// from it.
		restartWithEditedEffects();
		player.setOp(true);
		type("coco give CS");
		player.messages.clear();
		assertFalse(server.use(player));
		// A single syrup is the last one, so it both feeds 5 and gives the edited effects.
		assertEquals(5, player.getFoodLevel());
		assertEffect(PotionEffectType.SPEED, 60, 3);
		assertEffect(PotionEffectType.JUMP, 80, 4);
		assertEquals(Arrays.asList(ChatColor.GOLD + "Sticky"), player.messages);
	}

	@Test
	public void stopRemovesOnlyItsRecipesAndSavesTheConfig() {
		ShapedRecipe cake = new ShapedRecipe(new ItemStack(Material.CAKE)).shape("MMM", "SSS", "WWW");
		server.addRecipe(cake);
		assertTrue(dataFile("config.yml").delete());
		// stop should remove only the plug-in's recipes and write config.yml again after the
		// deletion.
		server.stop();
		assertEquals(Arrays.asList(cake), server.recipes);
		assertTrue(dataFile("config.yml").length() > 0);
	}
}

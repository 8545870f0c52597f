// Stand-in for the Bukkit API (no registry serves it): a plug-in's main class, set up by the stand-in server from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private Server server;
	private File dataFolder;
	private ClassLoader classLoader;
	private Logger logger;
	private FileConfiguration config;

	/** Called by the server when it loads the plug-in, before onEnable. */
	public void init(Server server, File dataFolder, ClassLoader classLoader, String name) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.classLoader = classLoader;
		logger = Logger.getLogger(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** A file of the plug-in's own jar, or null. */
	public InputStream getResource(String filename) {
		return classLoader.getResourceAsStream(filename);
	}

	/** On first call, config.yml of the data folder, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			File file = new File(dataFolder, "config.yml");
			try {
				InputStream defaults = getResource("config.yml");
				if (defaults != null) {
					FileConfiguration jarConfig = new YamlConfiguration();
					jarConfig.load(defaults);
					config.setDefaults(jarConfig);
				}
				if (file.exists()) {
					config.load(file);
				}
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Could not load " + file, e);
			}
		}
		return config;
	}

	public void saveConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			getConfig().save(file);
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save " + file, e);
		}
	}
}

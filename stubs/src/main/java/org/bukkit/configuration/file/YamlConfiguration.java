// Stand-in for the Bukkit API (no registry serves it): the YAML configuration; all its work is in FileConfiguration.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}

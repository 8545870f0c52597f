// Stand-in for the Bukkit API (no registry serves it): a world; it records and prints each sound played in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
	public final List<Sound> sounds = new ArrayList<>();

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("[sound] " + sound + " volume " + volume + " pitch " + pitch);
	}
}

// Stand-in for the Bukkit API (no registry serves it): the running server, set when the stand-in's Server is made.
package org.bukkit;

public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}
}

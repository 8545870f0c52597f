// Stand-in for the Bukkit API (no registry serves it): a holder of event handlers.
package org.bukkit.event;

public interface Listener {
}

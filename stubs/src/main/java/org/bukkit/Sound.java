// Stand-in for the Bukkit API (no registry serves it): the sounds the plug-ins play (EAT and DRINK by 3.5, the ENTITY_ ones by 5.5).
package org.bukkit;

public enum Sound {
	EAT, DRINK, ENTITY_GENERIC_EAT, ENTITY_GENERIC_DRINK
}

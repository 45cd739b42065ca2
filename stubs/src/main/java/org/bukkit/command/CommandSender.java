// Stand-in for the Bukkit API: a player or the console.
package org.bukkit.command;

/**
 * Empty here; Bukkit's also declares sendMessage and getName.
 */
public interface CommandSender {
}

// Stand-in for the Bukkit API: the static door to the running stand-in Server.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Logger getLogger() {
		return server.logger;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	/**
	 * Only prints the message, unlike Bukkit, which sends it to players and returns a count of
	 * recipients.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
	}
}

// Stand-in for the Bukkit API: a player with a name, permissions and an inventory.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Unlike Bukkit, any op passes every permission check, even those Bukkit's defaults keep from ops.
 */
public class Player extends LivingEntity implements CommandSender {
	final String name;
	final PlayerInventory inventory;
	public boolean op;
	public final Set<String> permissions = new HashSet<>();

	public Player(String name) {
		this.name = name;
		inventory = new PlayerInventory(name);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public String toString() {
		return name + ": " + super.toString();
	}
}

// Stand-in for the Bukkit API: the command that a typed label stands for.
package org.bukkit.command;

/**
 * Has no getName, unlike Bukkit's Command.
 */
public class Command {
	final String name;

	public Command(String name) {
		this.name = name;
	}
}

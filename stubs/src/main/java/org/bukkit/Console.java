// Stand-in server's console: runs a plug-in jar and takes one action a line from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class Console {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				act(server, line.trim().split(" +"));
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		server.stop();
	}

	static void act(Server server, String[] words) {
		if (words[0].startsWith("/")) {
			server.command(server.console, String.join(" ", words));
		} else if (words.length > 1 && words[1].startsWith("/")) {
			server.command(server.player(words[0]), String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
		} else if (words[0].equals("join")) {
			server.join(words[1], new Location(server.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4])));
		} else if (words[0].equals("op")) {
			server.player(words[1]).op = true;
		} else if (words[0].equals("place")) {
			server.place(server.player(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
		} else if (words[0].equals("break")) {
			server.breakBlock(server.player(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
					Integer.parseInt(words[4]));
		} else if (words[0].equals("tick")) {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				server.tick();
			}
		} else if (words[0].equals("entities")) {
			for (Entity entity : server.world.entities) {
				System.out.println(entity);
			}
		} else if (words[0].equals("inv")) {
			for (ItemStack stack : server.player(words[1]).getInventory().contents) {
				System.out.println(stack);
			}
		} else if (!words[0].isEmpty()) {
			System.out.println("Unknown action: " + words[0]);
		}
	}
}

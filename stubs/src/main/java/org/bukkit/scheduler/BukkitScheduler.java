// Stand-in for the Bukkit API: tasks queued on the server's tick counter.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	final List<BukkitTask> tasks = new ArrayList<>();
	long currentTick;

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		// The plugin is ignored here; Bukkit rejects a null or disabled one.
		return schedule(task, delay, 0);
	}

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	BukkitTask schedule(Runnable task, long delay, long period) {
		BukkitTask queued = new BukkitTask(task, currentTick + delay, period);
		tasks.add(queued);
		return queued;
	}

	/** The server's part: a tick passes and what is due runs; a task that runs once is done after it. */
	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<>(tasks)) {
			if (!task.cancelled && task.due <= currentTick) {
				task.due += task.period;
				task.cancelled = task.period == 0;
				task.task.run();
			}
		}
		tasks.removeIf(task -> task.cancelled);
	}
}

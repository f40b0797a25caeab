// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();
	private long ticks;

	/**
	 * The plugin argument is ignored; tasks run only when tick is called.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long start = ticks + delay;
		tasks.add(() -> { if (ticks >= start && (ticks - start) % period == 0) task.run(); });
		return tasks.size();
	}

	public void tick() {
		ticks++;
		tasks.forEach(Runnable::run);
	}
}

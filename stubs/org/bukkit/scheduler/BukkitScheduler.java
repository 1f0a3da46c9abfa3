// Stand-in for Bukkit's BukkitScheduler: ticks of 50 ms on the main thread.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.*;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();
	private final List<Long> due = new ArrayList<>();
	private long tick;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		due.add(tick + delay);
	}

	public void runTicks(long ticks) throws InterruptedException {
		// Time passes only during this call; Bukkit ticks on its own.
		for (long end = tick + ticks; tick < end;) {
			Thread.sleep(50);
			tick++;
			for (int i = 0; i < tasks.size(); i++) {
				if (due.get(i) <= tick) {
					due.remove(i);
					tasks.remove(i--).run();
				}
			}
		}
	}
}

// Stand-in for Paper's API.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    long now;
    final Map<Runnable, long[]> tasks = new LinkedHashMap<>();

    /**
     * A delay of 0 never fires here, but Bukkit runs it on the next tick.
     */
    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] {now + delay, period}); }

    public void tick() {
        now++;
        tasks.forEach((task, next) -> {
            if (next[0] == now) {
                next[0] += next[1];
                task.run();
            }
        });
    }
}

// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long delay, period;

    public void runTaskLater(JavaPlugin plugin, long delay) {
        this.delay = delay;
        plugin.getServer().getTasks().add(this);
    }

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.period = period;
        runTaskLater(plugin, delay);
    }

    /**
     * No cancel() here, so a timer task never stops.
     */
    public boolean tick() {
        if (--delay > 0) return true;
        run();
        delay = period;
        return period > 0;
    }
}

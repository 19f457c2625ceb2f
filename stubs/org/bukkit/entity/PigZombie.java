// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class PigZombie extends Monster {
    private int anger;

    public PigZombie(Location location) { super(EntityType.PIG_ZOMBIE, location); }
    public int getAnger() { return anger; }
    public void setAnger(int anger) { this.anger = anger; }
}

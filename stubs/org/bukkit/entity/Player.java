// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player extends LivingEntity {
    public Player(Location location) { super(EntityType.PLAYER, location); }
}

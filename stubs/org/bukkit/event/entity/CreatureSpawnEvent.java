// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
    public enum SpawnReason { NATURAL, CUSTOM }

    private final SpawnReason spawnReason;

    public CreatureSpawnEvent(LivingEntity entity, SpawnReason spawnReason) { super(entity); this.spawnReason = spawnReason; }
    public SpawnReason getSpawnReason() { return spawnReason; }
    public Location getLocation() { return getEntity().getLocation(); }
}

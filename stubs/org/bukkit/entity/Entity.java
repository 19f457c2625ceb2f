// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private final Location location;
    private final List<Entity> passengers = new ArrayList<>();
    private final Map<String, MetadataValue> metadata = new HashMap<>();
    private Vector velocity;

    public Entity(EntityType type, Location location) { this.type = type; this.location = location; }
    public EntityType getType() { return type; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public List<Entity> getPassengers() { return passengers; }
    public boolean addPassenger(Entity passenger) { return passengers.add(passenger); }
    public boolean removePassenger(Entity passenger) { return passengers.remove(passenger); }
    public boolean hasMetadata(String key) { return metadata.containsKey(key); }
    /**
     * A missing key gives [null]; Bukkit gives an empty list.
     */
    public List<MetadataValue> getMetadata(String key) { return Arrays.asList(metadata.get(key)); }
    public void setMetadata(String key, MetadataValue value) { metadata.put(key, value); }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public void remove() { getWorld().getEntities().remove(this); }
    /**
     * Dead means absent from its world's list, so an unspawned Player counts as dead.
     */
    public boolean isDead() { return !getWorld().getEntities().contains(this); }
    public boolean isValid() { return !isDead(); }
}

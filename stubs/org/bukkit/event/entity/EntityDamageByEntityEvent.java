// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
    private final Entity damager;

    /**
     * Carries no damage amount, unlike Bukkit.
     */
    public EntityDamageByEntityEvent(Entity damager, LivingEntity entity) { super(entity); this.damager = damager; }
    public Entity getDamager() { return damager; }
}

// Bukkit API stand-in.
package org.bukkit.event;

import org.bukkit.entity.*;

public class Event {
    private final LivingEntity entity;
    private boolean cancelled;

    public Event(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntity() { return entity; }
    public EntityType getEntityType() { return entity.getType(); }
    /**
     * Any event is cancellable here, unlike Bukkit.
     */
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}

// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityCombustEvent extends Event {
    public EntityCombustEvent(LivingEntity entity) { super(entity); }
}

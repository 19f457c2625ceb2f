// Stand-in for a Minecraft world.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class World {
    public enum Environment { NORMAL, NETHER }

    private final Environment environment;
    private final List<Entity> entities = new ArrayList<>();
    private final List<List<Object>> explosions = new ArrayList<>();

    public World(Environment environment) { this.environment = environment; }
    public Environment getEnvironment() { return environment; }
    public List<Entity> getEntities() { return entities; }
    public List<List<Object>> getExplosions() { return explosions; }

    public LivingEntity spawnEntity(Location location, EntityType type) {
        // Every type but PIG_ZOMBIE becomes a plain Monster.
        LivingEntity entity = type == EntityType.PIG_ZOMBIE ? new PigZombie(location) : new Monster(type, location);
        entities.add(entity);
        return entity;
    }

    /**
     * Only records the call, unlike Bukkit.
     */
    public boolean createExplosion(Location location, float power, boolean setFire, boolean breakBlocks, Entity source) {
        return explosions.add(Arrays.asList(location, power, setFire, breakBlocks, source));
    }
}

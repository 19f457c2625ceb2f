// Stand-in for the Minecraft server, with a start.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<Player> players = new ArrayList<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();

    public PluginManager getPluginManager() { return pluginManager; }
    public List<Player> getOnlinePlayers() { return players; }
    public List<BukkitRunnable> getTasks() { return tasks; }
    /**
     * One call stands for one server tick: each task ticks and those returning false are dropped,
     * whereas Bukkit ticks on its own.
     */
    public void tick() { tasks.removeIf(task -> !task.tick()); }

    public static void main(String[] args) throws Exception {
        PluginManager pluginManager = Bukkit.getServer().getPluginManager();
        pluginManager.loadPlugin();
        for (World.Environment environment : World.Environment.values()) {
            World world = new World(environment);
            pluginManager.callEvent(new CreatureSpawnEvent(world.spawnEntity(new Location(world, null), EntityType.SKELETON), CreatureSpawnEvent.SpawnReason.NATURAL));
            LivingEntity zombie = (LivingEntity) world.getEntities().get(0);
            String power = zombie.hasMetadata("zombie_type") ? zombie.getMetadata("zombie_type").get(0).asString() : zombie.getActivePotionEffects().size() + " effects, health " + zombie.getHealth();
            System.out.println(environment + ": " + zombie.getType() + (zombie instanceof PigZombie ? " anger " + ((PigZombie) zombie).getAnger() : "") + ", " + power);
        }
    }
}

/*
 * Turns hostile monster spawns into zombies, or angry zombie pigmen in the Nether, and gives each
 * one a random variant. Variants work through potion effects, a health attribute, or a
 * "zombie_type" metadata string that the event handlers and a repeating task read back.
 * handleEntity is the shared entry point for spawns and hydra splits. Variants that carry metadata
 * react to player hits or to death. Zombies and zombie pigmen are also kept from burning.
 */
package renrerix.zombieapocalypse;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.craftbukkit.libs.jline.internal.Nullable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class ZombieApocalypse extends JavaPlugin implements Listener {

    /**
     * Created in onEnable, so handleEntity relies on onEnable having run first.
     */
    private Random random;

    @Override
    public void onEnable() {
        random = new Random();
        // The task below only does anything for variants with metadata; SPEED, STRONG, JUMP and
        // HEALTH never store "zombie_type".
        getServer().getPluginManager().registerEvents(this, this);
        // Leech zombies riding a player drain health once per second
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : Bukkit.getOnlinePlayers()) {
                    for (Entity entity : player.getPassengers()) {
                        if (!entity.isDead() && entity.isValid() && entity.hasMetadata("zombie_type")) {
                            // The stored string comes from type.toString(), which is the constant
                            // name, so valueOf maps it back to the same variant.
                            ZombieType type = ZombieType.valueOf(entity.getMetadata("zombie_type").get(0).asString());
                            if (type == ZombieType.LEECH) player.damage(1);
                        }
                    }
                }
            }
        }.runTaskTimer(this, 0, 20);
    }

    @EventHandler
    public void onCreatureSpawnEvent(CreatureSpawnEvent event) {
        // Entities spawned by this plugin through spawnEntity arrive with the CUSTOM reason, so
        // returning here stops replacements and hydra children from being replaced or rerolled
        // again.
        if (event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.CUSTOM) return;
        if (event.getEntity() instanceof Monster && event.getEntityType() != EntityType.ENDER_DRAGON && event.getEntityType() != EntityType.ENDERMAN && event.getEntityType() != EntityType.BLAZE && event.getEntityType() != EntityType.GHAST) {
            LivingEntity entity = event.getEntity();
            World.Environment environment = event.getLocation().getWorld().getEnvironment();
            // Any environment other than the Nether, including the End, falls through to the
            // zombie branch.
            if (environment == World.Environment.NETHER) {
                if (event.getEntityType() != EntityType.PIG_ZOMBIE) {
                    event.getEntity().remove();
                    entity = (LivingEntity) event.getLocation().getWorld().spawnEntity(event.getLocation(), EntityType.PIG_ZOMBIE);
                }
                ((PigZombie) entity).setAnger(Integer.MAX_VALUE);
            } else if (event.getEntityType() != EntityType.ZOMBIE) {
                event.getEntity().remove();
                entity = (LivingEntity) event.getLocation().getWorld().spawnEntity(event.getLocation(), EntityType.ZOMBIE);
            }
            // Passing null requests a random variant.
            handleEntity(entity, null);
        }
    }

    @EventHandler
    public void onEntityDeathEvent(EntityDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.hasMetadata("zombie_type")) {
            ZombieType type = ZombieType.valueOf(entity.getMetadata("zombie_type").get(0).asString());
            if (type == ZombieType.EXPLODE) {
                // Power 2, no fire, blocks are broken, and the dying zombie is the source.
                entity.getWorld().createExplosion(entity.getLocation(), 2, false, true, entity);
            } else if (type == ZombieType.HYDRA) {
                boolean split = false;
                int count = 1;
                // The further down the generation, the less likely another split becomes
                if (!entity.hasMetadata("hydra_count")) split = true;
                else {
                    count = entity.getMetadata("hydra_count").get(0).asInt();
                    // The split chance is 1 - count/5: the first children (count 2) split 60% of
                    // the time, count 3 splits 40%, count 4 splits 20%, and count 5 never splits
                    // because Math.random() is below 1.
                    if (Math.random() > count / 5f) split = true;
                }
                if (split) {
                    // Each split spawns two children of the same entity type at the death spot,
                    // one generation deeper.
                    for (int i = 0; i < 2; i++) {
                        Entity hydra = entity.getWorld().spawnEntity(entity.getLocation(), entity.getType());
                        hydra.setMetadata("hydra_count", new FixedMetadataValue(this, count + 1));
                        if (hydra instanceof PigZombie) ((PigZombie) hydra).setAnger(Integer.MAX_VALUE);
                        handleEntity((LivingEntity) hydra, ZombieType.HYDRA);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onEntityCombustEvent(EntityCombustEvent event) {
        // Every combustion of these types is cancelled, whether or not the plugin altered the mob,
        // so sunlight no longer burns them.
        if (event.getEntityType() == EntityType.ZOMBIE || event.getEntityType() == EntityType.PIG_ZOMBIE) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof LivingEntity && event.getEntity() instanceof Player) {
            LivingEntity entity = (LivingEntity) event.getDamager();
            if (entity.hasMetadata("zombie_type")) {
                ZombieType type = ZombieType.valueOf(entity.getMetadata("zombie_type").get(0).asString());
                Player player = (Player) event.getEntity();
                if (type == ZombieType.LEECH) {
                    // The first hit mounts the leech on the player; later hits from a mounted
                    // leech are cancelled, so its damage comes only from the repeating drain task.
                    if (!player.getPassengers().contains(entity)) {
                        player.addPassenger(entity);
                    } else {
                        event.setCancelled(true);
                    }
                } else if (type == ZombieType.YEET) {
                    // The player rides the zombie for 10 ticks before the launch.
                    entity.addPassenger(player);
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            entity.removePassenger(player);
                            // The direction is doubled, then the vertical part is replaced with
                            // 1.15, so the launch height does not depend on the zombie's pitch.
                            player.setVelocity(entity.getEyeLocation().getDirection().normalize().multiply(2).setY(1.15));
                        }
                    }.runTaskLater(this, 10);
                }
            }
        }
    }

    private void handleEntity(LivingEntity entity, @Nullable ZombieType type) {
        if (type == null) {
            // Each draw picks one of the eight variants with equal chance.
            type = ZombieType.values()[random.nextInt(ZombieType.values().length)];
            // Occasionally reroll a speed zombie into another random type
            if (type == ZombieType.SPEED && random.nextInt(10) == 0) {
                // The reroll can land on SPEED again. Per draw, 9/80 keep SPEED, 70/80 give
                // another type and 1/80 reroll, so SPEED ends at 9/79 and each other type at
                // 10/79.
                handleEntity(entity, null);
                return;
            }
        }
        switch (type) {
            case SPEED: {
                // The effect has amplifier 3 (level IV), near-infinite duration, is ambient and
                // shows no particles.
                entity.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 3, true, false));
                break;
            }
            case STRONG:
                entity.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 3, true, false));
                break;
            case JUMP:
                // Amplifier 9 gives jump level 10.
                entity.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 9, true, false));
                break;
            case HEALTH:
                entity.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(75);
                // Health is raised to the new 75 maximum; otherwise the zombie would keep its old
                // health.
                entity.setHealth(entity.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue());
                break;
            case HYDRA:
            case EXPLODE:
            case LEECH:
            case YEET:
            default:
                // Only these variants are tagged, because their behaviour lives in the event
                // handlers rather than in an effect.
                entity.setMetadata("zombie_type", new FixedMetadataValue(this, type.toString()));
                break;
        }
    }

}

/*
 * Loads the plugin once from plugin.yml, then each test builds entities in a stub world, fires
 * Bukkit events by hand through call and checks what the plugin's handlers changed. JUnit makes a
 * new instance per test, so world and location are fresh each time, while the static server with
 * its listeners, online players and task queue is shared by all tests. Timed effects are checked
 * by calling server.tick() a fixed number of times.
 */
package renrerix.zombieapocalypse;

import static org.bukkit.entity.EntityType.*;
import static org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason.*;
import static org.junit.Assert.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;
import org.junit.*;

public class ZombieApocalypseTest {
    private static final Server server = Bukkit.getServer();
    private static ZombieApocalypse plugin;
    private final World world = new World(World.Environment.NORMAL);
    private final Location location = new Location(world, new Vector(0, 0, 5));

    @BeforeClass
    public static void load() throws Exception {
        plugin = (ZombieApocalypse) server.getPluginManager().loadPlugin();
    }

    /**
     * Returns the same event so a test can read isCancelled or getEntity after the handlers have
     * run.
     */
    private static <T extends Event> T call(T event) throws Exception {
        server.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Skips the spawn event, so no random power is given; the power is set by hand through
     * zombie_type metadata.
     */
    private LivingEntity zombie(String type) {
        LivingEntity zombie = world.spawnEntity(location, PIG_ZOMBIE);
        zombie.setMetadata("zombie_type", new FixedMetadataValue(plugin, type));
        return zombie;
    }

    @Test
    public void naturalSpawnsBecomeZombies() throws Exception {
        World nether = new World(World.Environment.NETHER);
        call(new CreatureSpawnEvent(nether.spawnEntity(new Location(nether, null), SKELETON), NATURAL));
        // The cast only passes if the skeleton was removed and a PigZombie now sits at index 0.
        assertEquals(Integer.MAX_VALUE, ((PigZombie) nether.getEntities().get(0)).getAnger());
        call(new CreatureSpawnEvent(world.spawnEntity(location, SKELETON), NATURAL));
        call(new CreatureSpawnEvent(world.spawnEntity(location, ENDERMAN), NATURAL));
        call(new CreatureSpawnEvent(world.spawnEntity(location, SKELETON), CUSTOM));
        String types = "";
        for (Entity entity : world.getEntities()) types += entity.getType() + " ";
        // Only the natural overworld skeleton becomes a ZOMBIE; the natural ENDERMAN and the
        // CUSTOM-reason SKELETON stay as they were.
        assertEquals("ZOMBIE ENDERMAN SKELETON ", types);
    }

    @Test
    public void eachZombieGetsOnePower() throws Exception {
        Set<String> powers = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            LivingEntity zombie = call(new CreatureSpawnEvent(world.spawnEntity(location, ZOMBIE), NATURAL)).getEntity();
            String power = zombie.hasMetadata("zombie_type") ? zombie.getMetadata("zombie_type").get(0).asString() : "";
            for (PotionEffect effect : zombie.getActivePotionEffects()) power += effect.getType() + " " + effect.getAmplifier();
            // A zombie with two powers gives a joined string, e.g. SPEED 3 plus 75 health gives
            // "SPEED 375", which fails the set check.
            powers.add(zombie.getHealth() == 75 ? power + 75 : power);
        }
        // No empty string is expected, so every one of the 300 zombies must get a power, and all
        // eight powers must appear.
        assertEquals(new HashSet<>(Arrays.asList("SPEED 3", "INCREASE_DAMAGE 3", "JUMP 9", "75", "HYDRA", "EXPLODE", "LEECH", "YEET")), powers);
    }

    @Test
    public void exploderExplodesAndHydraSplits() throws Exception {
        LivingEntity exploder = zombie("EXPLODE"), hydra = zombie("HYDRA");
        call(new EntityDeathEvent(exploder));
        call(new EntityDeathEvent(hydra));
        assertEquals(Arrays.asList(Arrays.asList(location, 2f, false, true, exploder)), world.getExplosions());
        // The subList assumes both dead zombies stay at indices 0 and 1 and the split adds two
        // children at 2 and 3.
        for (Entity child : world.getEntities().subList(2, 4)) {
            assertEquals("HYDRA", child.getMetadata("zombie_type").get(0).asString());
            assertEquals(2, child.getMetadata("hydra_count").get(0).asInt());
            assertEquals(Integer.MAX_VALUE, ((PigZombie) child).getAnger());
        }
        hydra.setMetadata("hydra_count", new FixedMetadataValue(plugin, 5));
        call(new EntityDeathEvent(hydra));
        // With hydra_count at 5 the death adds no children, so the count stays at 4.
        assertEquals(4, world.getEntities().size());
    }

    @Test
    public void zombiesDoNotBurn() throws Exception {
        for (EntityType type : EntityType.values()) {
            // Burning is cancelled for ZOMBIE and PIG_ZOMBIE only, checked over every stub type.
            assertEquals(type == ZOMBIE || type == PIG_ZOMBIE, call(new EntityCombustEvent(world.spawnEntity(location, type))).isCancelled());
        }
    }

    @Test
    public void leechRidesAndDrains() throws Exception {
        Player player = new Player(location);
        // Added to the static list, so this player stays online in later tests.
        server.getOnlinePlayers().add(player);
        LivingEntity leech = zombie("LEECH");
        assertFalse(call(new EntityDamageByEntityEvent(leech, player)).isCancelled());
        assertEquals(Arrays.asList(leech), player.getPassengers());
        // A second hit while the leech already rides the player is cancelled.
        assertTrue(call(new EntityDamageByEntityEvent(leech, player)).isCancelled());
        for (int i = 0; i < 40; i++) server.tick();
        // After 40 ticks exactly 2 of the default 20 health are gone.
        assertEquals(18, player.getHealth(), 0);
    }

    @Test
    public void yeetThrowsThePlayer() throws Exception {
        Player player = new Player(location);
        LivingEntity yeet = zombie("YEET");
        call(new EntityDamageByEntityEvent(yeet, player));
        assertEquals(Arrays.asList(player), yeet.getPassengers());
        for (int i = 0; i < 10; i++) server.tick();
        // Within 10 ticks the player is dropped; X velocity is not checked since the stub Vector
        // has no getX.
        assertTrue(yeet.getPassengers().isEmpty());
        assertEquals(1.15, player.getVelocity().getY(), 0);
        assertEquals(2, player.getVelocity().getZ(), 0);
    }
}

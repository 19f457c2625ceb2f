/*
 * Zombie variants, picked at random; constant names are stored as metadata strings.
 */
package renrerix.zombieapocalypse;

public enum ZombieType {
    SPEED,
    STRONG,
    EXPLODE,
    HEALTH,
    LEECH,
    HYDRA,
    YEET,
    JUMP
}

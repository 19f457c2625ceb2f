// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.attribute.*;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance();
    private final List<PotionEffect> effects = new ArrayList<>();
    private double health = 20;

    public LivingEntity(EntityType type, Location location) { super(type, location); }
    public double getHealth() { return health; }
    public void setHealth(double health) { this.health = health; }
    /**
     * Plain subtraction; Bukkit's damage also applies armor and can kill.
     */
    public void damage(double amount) { health -= amount; }
    public AttributeInstance getAttribute(Attribute attribute) { return maxHealth; }
    public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect); }
    public List<PotionEffect> getActivePotionEffects() { return effects; }
    public Location getEyeLocation() { return getLocation(); }
}

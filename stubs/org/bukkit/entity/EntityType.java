// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType { ZOMBIE, PIG_ZOMBIE, ENDER_DRAGON, ENDERMAN, BLAZE, GHAST, SKELETON, PLAYER }

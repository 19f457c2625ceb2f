// Bukkit API stand-in.
package org.bukkit.metadata;

public class MetadataValue {
    private final Object value;

    public MetadataValue(Object value) { this.value = value; }
    public String asString() { return value.toString(); }
    /**
     * Throws for non-Integer values; Bukkit converts.
     */
    public int asInt() { return (Integer) value; }
}

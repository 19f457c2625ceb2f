// Bukkit API stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue extends MetadataValue {
    /**
     * Plugin argument is ignored.
     */
    public FixedMetadataValue(JavaPlugin plugin, Object value) { super(value); }
}

// Bukkit API stand-in.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public class Bukkit {
    private static final Server server = new Server();

    public static Server getServer() { return server; }
    public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
}

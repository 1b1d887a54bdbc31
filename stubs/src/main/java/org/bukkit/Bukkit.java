// Stands in for the Bukkit API: the door to the one server that runs.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

    static StandInServer server;

    public static StandInServer getServer() {
        return server;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.players.values();
    }
}

// Stands in for the Bukkit API: a player, who keeps the messages he gets.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    public final List<String> messages = new ArrayList<>();
    /**
     * A new random id per object; in Bukkit it is the account's fixed id.
     */
    private final UUID id = UUID.randomUUID();
    private final Location location;

    public Player(Location location) {
        this.location = location;
    }

    public UUID getUniqueId() {
        return id;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return Bukkit.getServer().world;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }
}

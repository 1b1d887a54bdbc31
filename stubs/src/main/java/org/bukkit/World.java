// Stands in for the Bukkit API: a world; no renderer draws here, so it keeps each particle spawned.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {

    public record Spawn(Particle particle, Location location, int count, Object data) {}

    public final List<Spawn> spawns = new ArrayList<>();

    public void spawnParticle(Particle particle, Location location, int count,
            double offsetX, double offsetY, double offsetZ, double extra) {
        spawns.add(new Spawn(particle, location, count, null));
    }

    public <T> void spawnParticle(Particle particle, Location location, int count,
            double offsetX, double offsetY, double offsetZ, double extra, T data) {
        spawns.add(new Spawn(particle, location, count, data));
    }
}

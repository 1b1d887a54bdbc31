/*
 * Drives the particle plugin through StandInServer: each typed line runs /particle or asks for
 * completions, then two ticks of scheduled tasks run, and the tests check the particles left in
 * the world's spawn list and the players' messages.
 */
package me.yourname.particles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.StandInServer;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

class BetterParticlesTest {

    final StandInServer server;
    final List<World.Spawn> spawns;

    /**
     * JUnit builds one instance per test, so every test starts on a new server with an empty spawn
     * list.
     */
    BetterParticlesTest() throws Exception {
        server = new StandInServer();
        spawns = server.world.spawns;
    }

    // How many of this particle stand this far round the player and this high above him
    long ring(String name, Particle particle, double radius, double y) {
        // getLocation hands back a copy, so adding the height leaves the player where he stands.
        Location at = server.player(name).getLocation().add(0, y, 0);
        return spawns.stream().filter(s -> s.particle() == particle
                && Math.abs(Math.hypot(s.location().x - at.x, s.location().z - at.z) - radius) < 1e-9
                && Math.abs(s.location().y - at.y) < 1e-9).count();
    }

    @Test
    void eachPlayerWearsHisOwnRing() {
        // Steve joins first at x 0 and Alex next at x 10, so the two rings never overlap.
        server.type("Steve /particle flame");
        // Drops Steve's first draw, so the counts below cover only the two ticks after Alex's
        // line.
        spawns.clear();
        server.type("Alex /particle HEART");
        assertTrue(server.player("Alex").messages.get(0).contains("Activated \u00a7eHeart"));
        assertEquals(10, ring("Steve", Particle.FLAME, 0.7, 2.2));
        assertEquals(6, ring("Alex", Particle.HEART, 0.5, 2.3));
        assertEquals(16, spawns.size());
    }

    @Test
    void everyOfferedNameIsDrawnTillOffStopsIt() {
        List<String> names = server.type("Steve /particle \t");
        assertEquals(11, names.size());
        for (String name : names) {
            spawns.clear();
            server.type("Steve /particle " + name);
            assertEquals(name.equals("off"), spawns.isEmpty(), name);
        }
        // Relies on each name giving Steve exactly one message, so message order matches name
        // order.
        assertTrue(server.player("Steve").messages.get(names.indexOf("off")).contains("Particles Disabled"));
        assertEquals(List.of("Steve"), server.type("Steve /particle flame \t"));
    }

    @Test
    void mistakesDrawNothing() {
        server.type("Steve /particle");
        server.type("Steve /particle sparkle");
        server.type("console /particle flame");
        assertEquals(List.of("\u00a76[BetterParticles] \u00a7cUsage: /particle <type>", "\u00a7cUnknown particle!"),
                server.player("Steve").messages);
        assertTrue(spawns.isEmpty());
    }
}

// Stands in for the Bukkit API: the particles the plugin draws.
package org.bukkit;

public enum Particle {
    FLAME, HEART, PORTAL, END_ROD, DUST, CLOUD;

    public record DustOptions(Color color, float size) {}
}

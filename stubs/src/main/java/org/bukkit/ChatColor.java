// Stands in for the Bukkit API: chat colours as Minecraft's colour codes.
package org.bukkit;

public enum ChatColor {
    GOLD, RED, GREEN, YELLOW;

    @Override
    public String toString() {
        return "\u00a7" + "6cae".charAt(ordinal());
    }
}

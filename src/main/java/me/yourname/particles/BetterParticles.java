/*
 * A Bukkit plugin that lets each player pick one cosmetic particle effect by command and draws it
 * around them continuously. onCommand records the chosen effect name under the player's UUID, and
 * a repeating task started in onEnable reads that shared map for every online player and
 * dispatches to the spawn methods. Those methods compute positions from the player's current
 * location and, for the moving effects, from the system clock, so no animation state is stored.
 * Tab completion offers the same names plus "off".
 */
package me.yourname.particles;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class BetterParticles extends JavaPlugin implements TabCompleter {

    /**
     * A missing key means no effect; entries are added by a valid /particle type and removed only
     * by "off".
     */
    private HashMap<UUID, String> playerParticles = new HashMap<>();

    @Override
    public void onEnable() {
        startTask();
        // Command execution needs no registration here because JavaPlugin acts as the default
        // executor for its own commands.
        this.getCommand("particle").setTabCompleter(this);
    }

    public void startTask() {
        // Starts with no delay and repeats every 2 ticks, about 10 times a second at 20 ticks per
        // second.
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    String type = playerParticles.get(p.getUniqueId());
                    if (type == null) continue;

                    // Only names accepted by onCommand are ever stored, so an unmatched string
                    // simply draws nothing.
                    switch (type) {
                        case "flame": spawnHeadRing(p, Particle.FLAME, 0.7, 2.2, 10); break;
                        case "heart": spawnHeadRing(p, Particle.HEART, 0.5, 2.3, 6); break;
                        case "portal": spawnHeadRing(p, Particle.PORTAL, 0.6, 2.2, 12); break;
                        case "magic": spawnHeadRing(p, Particle.END_ROD, 0.7, 2.2, 12); break;

                        case "aura": spawnDualRing(p); break;
                        case "wings": spawnMiniWings(p); break;
                        case "rgb": spawnRGB(p); break;
                        case "black": spawnBlack(p); break;

                        case "halo": spawnHeadRing(p, Particle.END_ROD, 1.0, 2.3, 20); break;

                        case "spiral": spawnTinySpiral(p); break;
                    }
                }
            }
        }.runTaskTimer(this, 0, 2);
    }

    // Mini head ring
    public void spawnHeadRing(Player p, Particle part, double radius, double y, int points) {
        // The angle offset grows by 1 radian every 300 ms, turning every ring at roughly half a
        // revolution per second.
        double time = System.currentTimeMillis() / 300.0;
        for (int i = 0; i < points; i++) {
            // Points are spaced evenly; with 10 points each step is 36 degrees.
            double angle = 2 * Math.PI * i / points + time;
            double x = Math.cos(angle) * radius;
            double z = Math.sin(angle) * radius;

            // A count of 1 with zero spread and speed places each particle exactly at the computed
            // point.
            p.getWorld().spawnParticle(part,
                    p.getLocation().add(x, y, z),
                    1, 0, 0, 0, 0);
        }
    }

    // Two thin rings (aura)
    public void spawnDualRing(Player p) {
        spawnHeadRing(p, Particle.FLAME, 0.8, 2.0, 12);
        spawnHeadRing(p, Particle.END_ROD, 0.5, 2.4, 12);
    }

    // Small angel wings
    public void spawnMiniWings(Player p) {
        // Offsets are on world X, so the wings do not turn with the player's facing.
        Location base = p.getLocation().add(0, 1.8, 0);

        for (double y = 0; y <= 0.8; y += 0.2) {
            // The wing narrows as it rises: 0.8 blocks out at the bottom row, 0.4 at y = 0.8.
            double width = 0.8 - (y * 0.5);
            p.getWorld().spawnParticle(Particle.END_ROD, base.clone().add(width, y, 0), 1, 0, 0, 0, 0);
            p.getWorld().spawnParticle(Particle.END_ROD, base.clone().add(-width, y, 0), 1, 0, 0, 0, 0);
        }
    }

    // Smooth rainbow color loop
    public void spawnRGB(Player p) {
        double t = System.currentTimeMillis() / 200.0;
        // Each channel maps sine from -1..1 to 0..1; the 2 and 4 radian phase shifts keep the
        // three channels out of step, and at t = 0 red is 0.5, giving 127.
        float r = (float)((Math.sin(t) + 1) / 2);
        float g = (float)((Math.sin(t + 2) + 1) / 2);
        float b = (float)((Math.sin(t + 4) + 1) / 2);

        Particle.DustOptions color = new Particle.DustOptions(Color.fromRGB(
                (int)(r * 255),
                (int)(g * 255),
                (int)(b * 255)
        ), 1.5f);

        // Six dust particles are scattered randomly within 0.2 by 0.1 by 0.2 around a point above
        // the head.
        p.getWorld().spawnParticle(Particle.DUST, p.getLocation().add(0, 2.3, 0), 6, 0.2, 0.1, 0.2, 0, color);
    }

    // Near-black dust
    public void spawnBlack(Player p) {
        Particle.DustOptions black = new Particle.DustOptions(Color.fromRGB(20, 20, 20), 1.8f);
        p.getWorld().spawnParticle(Particle.DUST, p.getLocation().add(0, 2.3, 0), 6, 0.2, 0.1, 0.2, 0, black);
    }

    // Tiny spiral near head
    public void spawnTinySpiral(Player p) {
        double time = System.currentTimeMillis() / 300.0;
        // The angle is time plus height, so each 0.2-block step upward turns the point 0.2 radians
        // further.
        for (double y = 2.0; y <= 2.8; y += 0.2) {
            double x = Math.cos(time + y) * 0.4;
            double z = Math.sin(time + y) * 0.4;

            p.getWorld().spawnParticle(Particle.CLOUD, p.getLocation().add(x, y, z), 1, 0, 0, 0, 0);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returning true for non-players stops Bukkit from printing the command usage.
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;

        if (args.length == 0) {
            p.sendMessage(ChatColor.GOLD + "[BetterParticles] " + ChatColor.RED +
                    "Usage: /particle <type>");
            return true;
        }

        // Lowercasing makes type names case-insensitive, so "Flame" matches "flame".
        String type = args[0].toLowerCase();

        if (type.equals("off")) {
            playerParticles.remove(p.getUniqueId());
            p.sendMessage(ChatColor.GOLD + "[BetterParticles] " + ChatColor.RED + "Particles Disabled \u0393\u00a5\u00ee");
            return true;
        }

        switch (type) {
            case "flame":
            case "heart":
            case "portal":
            case "magic":
            case "aura":
            case "wings":
            case "rgb":
            case "black":
            case "halo":
            case "spiral":
                // Replaces any earlier choice, so each player has at most one active effect.
                playerParticles.put(p.getUniqueId(), type);
                // Capitalises the first letter only, so "rgb" is shown as "Rgb".
                String nice = type.substring(0, 1).toUpperCase() + type.substring(1);
                p.sendMessage(ChatColor.GOLD + "[BetterParticles] " +
                        ChatColor.GREEN + "Activated " +
                        ChatColor.YELLOW + nice + ChatColor.GREEN +
                        " Particle \u0393\u00a3\u00bf");
                break;
            default:
                p.sendMessage(ChatColor.RED + "Unknown particle!");
                break;
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        // The full list is returned whatever has been typed; returning null for later arguments
        // leaves completion to Bukkit's default.
        if (args.length == 1)
            return Arrays.asList("flame", "heart", "portal", "magic",
                    "aura", "wings", "rgb", "black",
                    "halo", "spiral", "off");
        return null;
    }
}

// Stands in for a Minecraft server: loads the plugin from plugin.yml, runs what players type and ticks.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    public final World world = new World();
    public final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    // Each task with the tick it runs next and its period
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long tick;

    public StandInServer() throws Exception {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
            commands.put((String) name, new PluginCommand(plugin));
        plugin.onEnable();
    }

    // A player joins the first time his name is used, 10 blocks from the one before.
    public Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(new Location(10 * players.size(), 64, 0)));
    }

    public void schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + delay, period});
    }

    // Runs a typed line, or completes one that ends in a tab; then 2 ticks.
    public List<String> type(String line) {
        String[] parts = line.split(" ", 2);
        CommandSender sender = parts[0].equals("console") ? System.out::println : player(parts[0]);
        boolean tab = line.endsWith("\t");
        String[] words = parts[1].substring(1).replace("\t", "").split(" ", tab ? -1 : 0);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = commands.get(words[0]);
        List<String> offered = List.of();
        if (command == null)
            sender.sendMessage("Unknown command");
        else if (!tab)
            command.execute(sender, words[0], args);
        else if ((offered = command.tabComplete(sender, words[0], args)) == null)
            offered = List.copyOf(players.keySet());
        // Time passes only here, two ticks per typed line; a Bukkit server ticks twenty times a
        // second on its own, whatever players type.
        for (int i = 0; i < 2; i++, tick++)
            tasks.forEach((task, next) -> {
                if (next[0] == tick) {
                    task.run();
                    next[0] += next[1];
                }
            });
        return offered;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            List<String> offered = server.type(in.nextLine());
            server.players.forEach((name, p) -> {
                p.messages.forEach(m -> System.out.println(name + ": " + m));
                p.messages.clear();
            });
            server.world.spawns.forEach(System.out::println);
            server.world.spawns.clear();
            offered.forEach(System.out::println);
        }
    }
}

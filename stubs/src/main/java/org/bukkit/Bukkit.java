// Stand-in for Paper's server: runs plugin jars from console lines on standard input.
package org.bukkit;

import static net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer.plainText;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final Map<String, Player> players = new HashMap<>(), online = new LinkedHashMap<>();
    public static final Map<String, Command> commands = new HashMap<>();
    static PluginManager pluginManager;
    static BukkitScheduler scheduler;

    public static PluginManager getPluginManager() { return pluginManager; }
    public static BukkitScheduler getScheduler() { return scheduler; }
    public static Collection<Player> getOnlinePlayers() { return online.values(); }

    public static void start(String... jars) throws Exception {
        pluginManager = new PluginManager();
        scheduler = new BukkitScheduler();
        online.clear();
        pluginManager.plugins.put("LuckPerms", LuckPermsStandIn.enable());
        for (String jar : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Bukkit.class.getClassLoader());
            Map<String, Map<String, ?>> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
            JavaPlugin plugin = (JavaPlugin) loader.loadClass("" + yml.get("main")).getConstructor().newInstance();
            plugin.name = "" + yml.get("name");
            yml.get("commands").keySet().forEach(name -> commands.put(name, new Command()));
            pluginManager.plugins.put(plugin.name, plugin);
            plugin.onEnable();
            // Bukkit marks a plugin enabled before onEnable runs, but here isEnabled() is still
            // false during onEnable.
            plugin.enabled = true;
        }
    }

    public static Player join(String name) throws Exception {
        Player player = players.computeIfAbsent(name, Player::new);
        online.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public static void dispatch(CommandSender sender, String line) {
        // Drops the first character as a slash, while Bukkit's dispatchCommand takes the line
        // without one.
        String[] words = line.substring(1).split(" ");
        Command command = commands.get(words[0]);
        // An unknown command throws NullPointerException here, where Bukkit returns false instead.
        command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        start(args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim(), name = line.split(" ")[0], rest = line.substring(name.length()).trim();
            try {
                if (line.startsWith("/")) dispatch(message -> System.out.println(plainText().serialize(message)), line);
                else if (name.equals("join")) join(rest);
                else if (line.equals("tick")) scheduler.tick();
                else if (line.equals("restart")) start(args);
                else dispatch(online.get(name), rest);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }
}

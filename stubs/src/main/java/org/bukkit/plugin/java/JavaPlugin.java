// Stand-in for Paper's API.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    public String name;
    public boolean enabled;

    public void onEnable() {}
    public String getName() { return name; }
    public File getDataFolder() { return new File("plugins", name); }
    public boolean isEnabled() { return enabled; }
    public Command getCommand(String name) { return Bukkit.commands.get(name); }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        // Matches by instance, not by class loader as Bukkit does.
        return type.cast(Bukkit.getPluginManager().plugins.values().stream().filter(type::isInstance).findFirst().get());
    }
}

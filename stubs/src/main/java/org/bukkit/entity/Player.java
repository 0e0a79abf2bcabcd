// Stand-in for Paper's API.
package org.bukkit.entity;

import static net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer.plainText;

import java.util.UUID;
import net.kyori.adventure.text.Component;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.plugin.Plugin;

public class Player implements CommandSender {
    public final String name;
    public final PersistentDataContainer data = new PersistentDataContainer();
    public final PlayerInventory inventory = new PlayerInventory();
    public Location location = new Location("world", 0, 64, 0);
    public GameMode gameMode = GameMode.SURVIVAL;
    public String actionBar = "";

    public Player(String name) { this.name = name; }
    /**
     * Derived from the name on each call, unlike Paper, where the server supplies it.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public String getName() { return name; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public PlayerInventory getInventory() { return inventory; }
    public Location getLocation() { return location; }
    public boolean teleport(Location to) { location = to; return true; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode mode) { gameMode = mode; }
    public void sendActionBar(Component message) { System.out.println("[" + name + " bar] " + (actionBar = plainText().serialize(message))); }
    public void sendMessage(Component message) { System.out.println("[" + name + "] " + plainText().serialize(message)); }
    /**
     * Does nothing here, while Paper makes the player visible to this one again.
     */
    public void showPlayer(Plugin plugin, Player player) {}
}

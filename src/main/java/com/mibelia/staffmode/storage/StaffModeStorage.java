/*
 * Writes a player's inventory contents, location and game mode name to a Bukkit object stream. It
 * Base64-encodes the bytes and stores the string under a "snapshot" key in the player's persistent
 * data. Loading reads the three objects back in the same order and applies them. It then removes
 * the key, so each snapshot is applied once.
 */
package com.mibelia.staffmode.storage;

import com.mibelia.staffmode.StaffMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class StaffModeStorage {
    private static NamespacedKey getKey() {
        // A new key object is built on each call, but namespace and name never change, so saves
        // and loads address the same entry.
        return new NamespacedKey(JavaPlugin.getPlugin(StaffMode.class), "snapshot");
    }

    public static void savePlayerSnapshot(Player player) {
        final ItemStack[] inventory = player.getInventory().getContents();
        final Location position = player.getLocation();
        final GameMode gamemode = player.getGameMode();

        try {
            final ByteArrayOutputStream io = new ByteArrayOutputStream();
            final BukkitObjectOutputStream os = new BukkitObjectOutputStream(io);

            os.writeObject(inventory);
            os.writeObject(position);
            // The game mode is stored as its enum name and read back with GameMode.valueOf.
            os.writeObject(gamemode.name());
            os.flush();

            final String encoded = Base64.getEncoder().encodeToString(io.toByteArray());
            // Overwrites any earlier snapshot. On an IOException nothing is stored, and enable
            // still goes on to clear the inventory.
            player.getPersistentDataContainer().set(getKey(), PersistentDataType.STRING, encoded);
        } catch (IOException e) {
            StaffMode.LOGGER.error("Failed to save player snapshot", e);
        }
    }

    public static void loadPlayerSnapshot(Player player) {
        final String encoded = player.getPersistentDataContainer().get(getKey(), PersistentDataType.STRING);

        // With no stored snapshot the player is left unchanged.
        if (encoded == null) return;

        try {
            byte[] serialized = Base64.getDecoder().decode(encoded);
            ByteArrayInputStream in = new ByteArrayInputStream(serialized);
            BukkitObjectInputStream is = new BukkitObjectInputStream(in);

            ItemStack[] inventory = (ItemStack[]) is.readObject();
            Location position = (Location) is.readObject();
            GameMode gamemode = GameMode.valueOf((String) is.readObject());

            player.getInventory().setContents(inventory);
            player.teleport(position);
            player.setGameMode(gamemode);

            // The key is removed only after all three values are applied, so a failure before this
            // point keeps the snapshot.
            player.getPersistentDataContainer().remove(getKey());
        } catch (Exception e) {
            // Any decode, cast or read failure is rethrown unchecked and reaches the caller.
            throw new RuntimeException("Failed to load player snapshot", e);
        }
    }
}

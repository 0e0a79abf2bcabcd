/*
 * Tracks which players are in staff mode, with an in-memory UUID set as the live state and a byte
 * flag in each player's persistent data so the state survives a rejoin. Enabling saves a snapshot
 * of inventory, location and game mode, switches to creative with an empty inventory and grants
 * the configured group. Disabling restores the snapshot, removes the group and ends vanish.
 */
package com.mibelia.staffmode;

import com.mibelia.staffmode.stafftools.VanishManager;
import com.mibelia.staffmode.storage.ConfigManager;
import com.mibelia.staffmode.storage.StaffModeStorage;
import com.mibelia.staffmode.utils.PermissionManager;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public final class StaffModeManager {
    private static final Component STAFF_MODE_BAR_MESSAGE =
            Component.text("Staff Mode Enabled").color(TextColor.color(255, 0, 0));

    private static final Component STAFF_MODE_BAR_MESSAGE_VANISH =
            STAFF_MODE_BAR_MESSAGE.append(Component.text(" (Vanished)").color(TextColor.color(255, 255, 0)));

    /**
     * Holds only players who were enabled or resumed since the plugin started; the persistent flag
     * carries the state across rejoins.
     */
    private static final Set<UUID> staffModePlayers = new HashSet<>();

    /**
     * Returns the new state: true after enabling, false after disabling.
     */
    public static boolean toggle(Player player) {
        if (isEnabled(player)) {
            disable(player);
            return false;
        } else {
            enable(player);
            return true;
        }
    }

    public static boolean isEnabled(Player player) {
        return staffModePlayers.contains(player.getUniqueId());
    }

    public static void tick(Player player) {
        if (isEnabled(player)) {
            // The vanished variant is the same red message with a yellow suffix appended.
            if (VanishManager.isVanished(player)) {
                player.sendActionBar(STAFF_MODE_BAR_MESSAGE_VANISH);
            } else {
                player.sendActionBar(STAFF_MODE_BAR_MESSAGE);
            }
        }
    }

    private static void enable(Player player) {
        staffModePlayers.add(player.getUniqueId());

        // The snapshot is taken before the game mode change and the inventory clear; otherwise it
        // would capture the emptied creative state.
        StaffModeStorage.savePlayerSnapshot(player);
        player.getPersistentDataContainer().set(StaffMode.IS_STAFF_MODE, PersistentDataType.BYTE, (byte) 1);
        player.setGameMode(GameMode.CREATIVE);
        player.getInventory().clear();

        player.sendActionBar(STAFF_MODE_BAR_MESSAGE);

        // The group changes only when the LuckPerms plugin is loaded, because PermissionManager
        // goes straight to its API. Without it a warning is logged and staff mode goes on without
        // the group.
        Plugin luckperms = Bukkit.getPluginManager().getPlugin("LuckPerms");
        if (luckperms != null) {
            PermissionManager.addGroup(player, ConfigManager.instance.get("StaffModeRole"));
        } else {
            StaffMode.LOGGER.warn("Cant add role to player because Luckperms is not installed!");
        }

        StaffMode.LOGGER.info("Enabled staff mode for {}", player.getName());
    }

    private static void disable(Player player) {
        // If no snapshot is stored, nothing is restored and the rest of disable still runs. A
        // snapshot that fails to load throws, so the steps below do not run and the player stays
        // in the set.
        StaffModeStorage.loadPlayerSnapshot(player);
        staffModePlayers.remove(player.getUniqueId());
        player.getPersistentDataContainer().set(StaffMode.IS_STAFF_MODE, PersistentDataType.BYTE, (byte) 0);

        // An empty component clears the action bar at once instead of leaving the last message to
        // fade.
        player.sendActionBar(Component.empty());

        Plugin luckperms = Bukkit.getPluginManager().getPlugin("LuckPerms");
        if (luckperms != null) {
            PermissionManager.removeGroup(player, ConfigManager.instance.get("StaffModeRole"));
        } else {
            StaffMode.LOGGER.warn("Cant remove role from player because Luckperms is not installed!");
        }

        VanishManager.disable(player);
        StaffMode.LOGGER.info("Disabled staff mode for {}", player.getName());
    }

    /**
     * Only re-adds the UUID. Inventory, game mode and group stay as they were when the player
     * logged off.
     */
    public static void resume(Player player) {
        staffModePlayers.add(player.getUniqueId());
        StaffMode.LOGGER.info("Resumed staff mode for {}", player.getName());
    }
}

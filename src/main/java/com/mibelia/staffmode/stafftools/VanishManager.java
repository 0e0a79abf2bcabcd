/*
 * Keeps vanished players by UUID in one static set shared by every caller; disable drops a player
 * from that set and then asks every online player to show that player again, through the StaffMode
 * plugin instance.
 */
package com.mibelia.staffmode.stafftools;

import com.mibelia.staffmode.StaffMode;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class VanishManager implements Listener {
    private static final Set<UUID> vanishedPlayers = new HashSet<>();

    public static boolean isVanished(Player player) {
        return vanishedPlayers.contains(player.getUniqueId());
    }

    public static void disable(Player player) {
        vanishedPlayers.remove(player.getUniqueId());

        for (Player other : Bukkit.getOnlinePlayers()) {
            other.showPlayer(JavaPlugin.getPlugin(StaffMode.class), player);
        }
    }
}

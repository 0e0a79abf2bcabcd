/*
 * Plugin entry point that builds the staff-mode data key and the vanish listener, loads the
 * config, registers the command, and starts a loop that lets StaffModeManager redraw the action
 * bar for online players in staff mode. On join it reads the persisted flag, so a player who left
 * in staff mode is put back into the in-memory set.
 */
package com.mibelia.staffmode;

import com.mibelia.staffmode.command.StaffModeCommand;
import com.mibelia.staffmode.stafftools.VanishManager;
import com.mibelia.staffmode.storage.ConfigManager;
import org.bstats.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StaffMode extends JavaPlugin implements Listener {
    public static final String MOD_ID = "staffmode";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Set in onEnable before any listener, command or task is registered, so the code that reads
     * it runs only after it exists.
     */
    public static NamespacedKey IS_STAFF_MODE;
    private static VanishManager vanishManager;

    @Override
    public void onEnable() {
        int pluginId = 31405;
        new Metrics(this, pluginId);

        IS_STAFF_MODE = new NamespacedKey(this, "is_staff_mode");
        vanishManager = new VanishManager();

        Bukkit.getPluginManager().registerEvents(vanishManager, this);
        Bukkit.getPluginManager().registerEvents(this, this);

        new ConfigManager(this.getDataFolder());

        StaffModeCommand.register(this);

        // A delay of 1 and a period of 1 tick resend the action bar every server tick, so it stays
        // on screen.
        Bukkit.getScheduler().runTaskTimer(this, StaffMode::tickStaffModePlayers, 1, 1);

        LOGGER.info("StaffMode initialized");
    }

    public static VanishManager getVanishManager() {
        return vanishManager;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Checking has() first avoids unboxing a null Byte. The flag is set to 0 when staff mode
        // is disabled, so only a value of 1 resumes.
        if (event.getPlayer().getPersistentDataContainer().has(IS_STAFF_MODE, PersistentDataType.BYTE)) {
            if (event.getPlayer().getPersistentDataContainer().get(IS_STAFF_MODE, PersistentDataType.BYTE) == 1) {
                StaffModeManager.resume(event.getPlayer());
            }
        }
    }

    private static void tickStaffModePlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            StaffModeManager.tick(player);
        }
    }
}

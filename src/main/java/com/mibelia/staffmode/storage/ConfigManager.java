/*
 * Loads config.yml from the plugin data folder and adds StaffModeRole with an explanatory comment
 * when it is absent. It then writes the file back. The constructor publishes itself as the static
 * instance through which other classes read values.
 */
package com.mibelia.staffmode.storage;

import com.mibelia.staffmode.StaffMode;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
    public static ConfigManager instance;
    private final File configFile;
    private FileConfiguration config;

    public ConfigManager(File dataDirectory) {
        this.configFile = new File(dataDirectory, "config.yml");
        // Assigned before load(), so instance is set even when loading fails and only logs an
        // error.
        instance = this;
        load();
    }

    private void setupDefaults() {
        if (!this.config.contains("StaffModeRole")) {
            this.config.set("StaffModeRole", "staff");
            this.config.setComments("StaffModeRole", List.of("The luckperms role that players get when entering staff mode. This role should have all permissions needed for staff mode."));
        }
    }

    /**
     * The cast is unchecked, so the type is checked only where the caller uses the result. A
     * missing key returns null.
     */
    public  <T> T get(String key) {
        return (T) this.config.get(key);
    }

    public void load() {
        try {
            if (!this.configFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                this.configFile.getParentFile().mkdirs();
                //noinspection ResultOfMethodCallIgnored
                this.configFile.createNewFile();
            }
            this.config = YamlConfiguration.loadConfiguration(this.configFile);
            this.setupDefaults();
            // Saving after the defaults writes any newly added key and its comment to disk.
            this.save();
        } catch (Exception e) {
            StaffMode.LOGGER.error("Could not load config: {}", e.getMessage());
        }
    }

    public void reload() {
        this.load();
    }

    public void save() {
        try {
            this.config.save(this.configFile);
        } catch (Exception e) {
            StaffMode.LOGGER.error("Could not save config: " + e.getMessage());
        }
    }
}

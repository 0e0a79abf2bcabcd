// Stand-in for Paper's API.
package org.bukkit.configuration.file;

public record YamlConfigurationOptions(YamlConfiguration config) {
    /**
     * Ignores the header, which Bukkit would write on save.
     */
    public YamlConfigurationOptions header(String header) { return this; }

    public YamlConfigurationOptions copyDefaults(boolean copy) {
        if (copy) config.defaults.forEach(config.values::putIfAbsent);
        return this;
    }
}

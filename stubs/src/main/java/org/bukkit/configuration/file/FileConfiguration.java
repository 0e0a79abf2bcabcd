// Stand-in for Paper's API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
    public final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();

    public boolean contains(String path) { return values.containsKey(path); }
    public Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }
    public void set(String path, Object value) { values.put(path, value); }
    /**
     * Keeps nothing, so saved files carry no comments, unlike Bukkit.
     */
    public void setComments(String path, List<String> comments) {}

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }
}

// Stand-in for Paper's API.
package org.bukkit.persistence;

import java.util.HashMap;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    /**
     * The type argument is ignored here, with no conversion or check, unlike Paper.
     */
    public boolean has(NamespacedKey key, PersistentDataType<?> type) { return containsKey(key); }
    public <T> T get(NamespacedKey key, PersistentDataType<T> type) { return (T) get(key); }
    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) { put(key, value); }
}

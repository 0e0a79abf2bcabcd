// Stand-in for Paper's API.
package org.bukkit.persistence;

/**
 * These are bare markers with no conversion, unlike Paper's types.
 */
public final class PersistentDataType<T> {
    public static final PersistentDataType<Byte> BYTE = new PersistentDataType<>();
    public static final PersistentDataType<String> STRING = new PersistentDataType<>();
}

// Stand-in for Paper's API.
package org.bukkit.util.io;

import java.io.*;

/**
 * Lacks Bukkit's ConfigurationSerializable handling.
 */
public class BukkitObjectInputStream extends ObjectInputStream {
    public BukkitObjectInputStream(InputStream in) throws IOException { super(in); }
}

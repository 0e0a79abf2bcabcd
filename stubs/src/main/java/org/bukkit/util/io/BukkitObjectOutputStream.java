// Stand-in for Paper's API.
package org.bukkit.util.io;

import java.io.*;

/**
 * Lacks Bukkit's ConfigurationSerializable wrapping.
 */
public class BukkitObjectOutputStream extends ObjectOutputStream {
    public BukkitObjectOutputStream(OutputStream out) throws IOException { super(out); }
}

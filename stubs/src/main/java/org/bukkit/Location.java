// Stand-in for Paper's API.
package org.bukkit;

import java.io.Serializable;

public record Location(String world, double x, double y, double z) implements Serializable {}

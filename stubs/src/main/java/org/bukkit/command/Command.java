// Stand-in for Paper's API.
package org.bukkit.command;

public class Command {
    public CommandExecutor executor;
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}

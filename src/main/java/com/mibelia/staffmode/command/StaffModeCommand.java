/*
 * Lets a player flip their own staff mode: StaffModeManager.toggle does the work and its result
 * picks the enabled or disabled reply, while a sender that is not a player only gets a refusal.
 */
package com.mibelia.staffmode.command;

import com.mibelia.staffmode.StaffModeManager;

import net.kyori.adventure.text.Component;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffModeCommand implements CommandExecutor {
    public static void register(JavaPlugin plugin) {
        // Throws NullPointerException if plugin.yml declares no staffmode command, because
        // getCommand then gives null.
        plugin.getCommand("staffmode").setExecutor(new StaffModeCommand());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(Component.text("Only players can use this command"));
            // Returning true, even on refusal, keeps Bukkit from printing the command's usage
            // text.
            return true;
        }

        if (StaffModeManager.toggle(player)) {
            player.sendMessage(Component.text("Staff mode enabled"));
        } else {
            player.sendMessage(Component.text("Staff mode disabled"));
        }
        return true;
    }
}

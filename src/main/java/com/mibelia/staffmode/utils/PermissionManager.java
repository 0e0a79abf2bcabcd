/*
 * Adds or removes a player's group membership through the LuckPerms API. It builds an inheritance
 * node for the group name and changes the user's data inside modifyUser, which loads the user,
 * applies the callback and saves the result. The log line runs inside the callback, so it appears
 * once the change has been applied.
 */
package com.mibelia.staffmode.utils;

import com.mibelia.staffmode.StaffMode;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.node.types.InheritanceNode;

import org.bukkit.entity.Player;

public class PermissionManager {
    public static void addGroup(Player player, String groupName) {
        // LuckPermsProvider.get throws if LuckPerms is not loaded, which is why StaffModeManager
        // checks for the plugin before calling here.
        LuckPerms api = LuckPermsProvider.get();

        api.getUserManager().modifyUser(player.getUniqueId(), user -> {
            InheritanceNode node = InheritanceNode.builder(groupName).build();
            user.data().add(node);

            StaffMode.LOGGER.info("Player {} added to group: {}", player.getName(), groupName);
        });
    }

    public static void removeGroup(Player player, String groupName) {
        LuckPerms api = LuckPermsProvider.get();

        api.getUserManager().modifyUser(player.getUniqueId(), user -> {
            InheritanceNode node = InheritanceNode.builder(groupName).build();
            user.data().remove(node);

            StaffMode.LOGGER.info("Player {} removed from group: {}", player.getName(), groupName);
        });
    }
}

/*
 * Loads the plugin from target/classes into the Bukkit class's in-process server and drives it
 * through commands. One test toggles staff mode on and then off, checking what is taken, set and
 * restored. The other restarts with a stored flag and an unreadable snapshot, and expects staff
 * mode to stay on.
 */
package com.mibelia.staffmode;

import static org.junit.Assert.*;

import java.util.Set;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class StaffModeTest {
    static {
        // Set before the plugin loads so that bStats skips its check that its package was
        // relocated.
        System.setProperty("bstats.relocatecheck", "false");
    }

    @Test
    public void staffModeRoundTrip() throws Exception {
        Bukkit.start("target/classes");
        Player alice = Bukkit.join("alice");
        ItemStack[] items = {new ItemStack("DIAMOND", 3)};
        Location home = new Location("world", 1, 64, 2);
        alice.getInventory().setContents(items);
        alice.teleport(home);

        Bukkit.dispatch(alice, "/staffmode");
        // Cleared after the command, so the check below shows that the scheduled tick sent the
        // message.
        alice.actionBar = "";
        Bukkit.getScheduler().tick();
        assertEquals(GameMode.CREATIVE, alice.getGameMode());
        assertNull(alice.getInventory().getContents()[0]);
        assertEquals(Set.of("staff"), LuckPermsStandIn.GROUPS.get(alice.getUniqueId()));
        assertEquals("Staff Mode Enabled", alice.actionBar);

        alice.teleport(null);
        Bukkit.dispatch(alice, "/staffmode");
        assertArrayEquals(items, alice.getInventory().getContents());
        assertEquals(home, alice.getLocation());
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertEquals(Set.of(), LuckPermsStandIn.GROUPS.get(alice.getUniqueId()));
    }

    @Test
    public void staffModeCarriesOverRestart() throws Exception {
        Bukkit.start("target/classes");
        Player bob = Bukkit.join("bob");
        bob.data.put(StaffMode.IS_STAFF_MODE, (byte) 1);
        bob.data.put(new NamespacedKey("staffmode", "snapshot"), "broken");
        // The players map outlives a restart, so bob keeps his stored data as if it had been
        // saved.
        Bukkit.start("target/classes");
        assertTrue(StaffModeManager.isEnabled(Bukkit.join("bob")));
        assertThrows(RuntimeException.class, () -> Bukkit.dispatch(bob, "/staffmode"));
        assertTrue(StaffModeManager.isEnabled(bob));
    }
}

// Stand-in for Paper's API.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
    ItemStack[] contents = new ItemStack[36];
    public ItemStack[] getContents() { return contents.clone(); }
    /**
     * Takes an array of any length, while Bukkit rejects one longer than the inventory.
     */
    public void setContents(ItemStack[] items) { contents = items.clone(); }
    public void clear() { Arrays.fill(contents, null); }
}

// Stand-in for the Minecraft server's Bukkit API (1.12 line), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    /** Fills the slots from the first on and empties the rest. */
    public void setContents(ItemStack[] contents) {
        for (int slot = 0; slot < items.length; slot++) {
            items[slot] = slot < contents.length ? contents[slot] : null;
        }
    }

    /** Puts the item into the first empty slot. */
    public void addItem(ItemStack item) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                items[slot] = item;
                return;
            }
        }
    }
}

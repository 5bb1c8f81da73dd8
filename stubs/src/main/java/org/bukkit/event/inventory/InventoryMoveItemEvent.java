// Stand-in for the Minecraft server's Bukkit API (1.12 line), not the real one: only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

/** An automatic transfer, such as a hopper's; this stand-in has no hoppers and never fires it. */
public class InventoryMoveItemEvent {
    private final Inventory source;

    public InventoryMoveItemEvent(Inventory source) {
        this.source = source;
    }

    public Inventory getSource() {
        return source;
    }

    public void setCancelled(boolean cancel) {
    }
}

/*
 * Protects any inventory titled Actions (matched case-insensitively) from clicks, shift-clicks,
 * drags and automated transfers, and turns clicks on its items into server-wide actions. Both
 * onClick and clickActions receive every InventoryClickEvent. By default, handlers run even on
 * events that are already cancelled, so the cancellation in onClick does not stop clickActions
 * from acting.
 */
package gui;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;

public class ClickEvent implements Listener {
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Clicks outside any inventory have no clicked inventory
        if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("Actions")
                || e.isShiftClick() && e.getInventory().getTitle().equalsIgnoreCase("Actions")) {
            // && binds tighter than ||, so this fires when the clicked inventory is the menu, or
            // when a shift-click moves items while the menu is the top inventory, for example from
            // the player's own inventory.
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void moveToGUI(InventoryMoveItemEvent e) {
        // Blocks hopper-style transfers that pull items out of an inventory with the menu's title.
        if(e.getSource().getTitle().equalsIgnoreCase("Actions")) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void dragToGUI(InventoryDragEvent e) {
        if(e.getInventory().getTitle().equalsIgnoreCase("Actions")) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void clickActions(InventoryClickEvent e) {
        // Assumes the clicker is a Player; the cast fails for any other HumanEntity.
        Player p = (Player) e.getWhoClicked();
        // Requiring the holder to be the clicker matches menus opened by the actions command,
        // which makes the player the holder.
        if (e.getClickedInventory() != null && e.getCurrentItem() != null && e.getClickedInventory().getHolder() == p
                && e.getClickedInventory().getTitle().equalsIgnoreCase("Actions")) {
            // Other materials, including an empty slot, match no case and do nothing.
            switch (e.getCurrentItem().getType()) {
                case GOLDEN_APPLE:
                    p.closeInventory();
                    p.sendMessage(ChatColor.LIGHT_PURPLE + "You have been healed!");
                    p.setHealth(20);
                    break;
                case BREAD:
                    p.closeInventory();
                    p.sendMessage(ChatColor.LIGHT_PURPLE + "You have been fed!");
                    p.setFoodLevel(20);
                    break;
                case TORCH:
                    p.closeInventory();
                    p.sendMessage(ChatColor.LIGHT_PURPLE + "Time has been set to day!");
                    for (World w : Bukkit.getServer().getWorlds()) {
                        // 6000 ticks is noon; every loaded world is set, not only the clicker's.
                        w.setTime(6000);
                    }
                    break;
                case BED:
                    p.closeInventory();
                    p.sendMessage(ChatColor.LIGHT_PURPLE + "Time has been set to night!");
                    for (World w : Bukkit.getServer().getWorlds()) {
                        // 18000 ticks is midnight, again applied to every loaded world.
                        w.setTime(18000);
                    }
                    break;
                case POTION:
                    p.closeInventory();
                    p.sendMessage(ChatColor.LIGHT_PURPLE + "Everyone has been healed!");
                    for (Player all: Bukkit.getOnlinePlayers()) {
                        all.setHealth(20);
                    }
                    break;
                case LAVA_BUCKET:
                    p.closeInventory();
                    p.sendMessage(ChatColor.LIGHT_PURPLE + "Everyone has beed killed! Including you!");
                    for (Player all: Bukkit.getOnlinePlayers()) {
                        // Health 0 kills every online player, the clicker included.
                        all.setHealth(0);
                    }
                    break;
            }
        }
    }
}

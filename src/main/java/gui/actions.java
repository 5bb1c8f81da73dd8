/*
 * Handles a command that opens the Actions menu for a player with the actions permission. It fills
 * a one-row inventory with six labeled items. Their materials are the keys ClickEvent switches on,
 * and the inventory's title and holder are what ClickEvent checks before acting or cancelling.
 * Players without the permission get a red refusal message, and console senders only get a line on
 * standard output.
 */
package gui;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class actions implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a Player can have an inventory opened, so any other sender takes the else branch.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("essentials.allow.actions")) {
                // The holder p and the exact title Actions must stay in step with the checks in
                // ClickEvent; 9 slots make a single row.
                Inventory gui = Bukkit.createInventory(p, 9, "Actions");
                ItemStack heal = new ItemStack(Material.GOLDEN_APPLE);
                ItemStack feed = new ItemStack(Material.BREAD);
                ItemStack day = new ItemStack(Material.TORCH);
                ItemStack night = new ItemStack(Material.BED);
                ItemStack killall = new ItemStack(Material.LAVA_BUCKET);
                ItemStack healall = new ItemStack(Material.POTION);
                // getItemMeta returns a copy, so each item's name and lore only take effect once
                // setItemMeta writes the copy back.
                ItemMeta heal_meta = heal.getItemMeta();
                heal_meta.setDisplayName(ChatColor.RED + "Heal");
                ArrayList<String> heal_lore = new ArrayList<>();
                heal_lore.add(ChatColor.GREEN + "Heal yourself fully");
                heal_meta.setLore(heal_lore);
                heal.setItemMeta(heal_meta);
                ItemMeta feed_meta = feed.getItemMeta();
                feed_meta.setDisplayName(ChatColor.RED + "Feed");
                ArrayList<String> feed_lore = new ArrayList<>();
                feed_lore.add(ChatColor.GREEN + "Feed yourself fully");
                feed_meta.setLore(feed_lore);
                feed.setItemMeta(feed_meta);
                ItemMeta day_meta = day.getItemMeta();
                day_meta.setDisplayName(ChatColor.RED + "Day");
                ArrayList<String> day_lore = new ArrayList<>();
                day_lore.add(ChatColor.GREEN + "Set time to day in your current world");
                day_meta.setLore(day_lore);
                day.setItemMeta(day_meta);
                ItemMeta night_meta = night.getItemMeta();
                night_meta.setDisplayName(ChatColor.RED + "Night");
                ArrayList<String> night_lore = new ArrayList<>();
                night_lore.add(ChatColor.GREEN + "Set time to night in your current world");
                night_meta.setLore(night_lore);
                night.setItemMeta(night_meta);
                ItemMeta killall_meta = killall.getItemMeta();
                killall_meta.setDisplayName(ChatColor.RED + "Kill all!");
                ArrayList<String> killall_lore = new ArrayList<>();
                killall_lore.add(ChatColor.GREEN + "Kill everyone on your server!");
                killall_meta.setLore(killall_lore);
                killall.setItemMeta(killall_meta);
                ItemMeta healall_meta = healall.getItemMeta();
                healall_meta.setDisplayName(ChatColor.RED + "Heal all!");
                ArrayList<String> healall_lore = new ArrayList<>();
                healall_lore.add(ChatColor.GREEN + "Heal everyone on your server!");
                healall_meta.setLore(healall_lore);
                healall.setItemMeta(healall_meta);
                // Array order sets the slots: heal in slot 0, feed 1, day 2, night 3, kill all 4,
                // heal all 5; the last three of the nine slots stay empty.
                ItemStack[] menu_actions = new ItemStack[]{
                        heal,
                        feed,
                        day,
                        night,
                        killall,
                        healall
                };
                gui.setContents(menu_actions);
                p.openInventory(gui);
            } else {
                p.sendMessage(ChatColor.RED + "You don't have required permission to execute this command!");
            }
        } else {
            // Console feedback goes to standard output, not back to the sender.
            System.out.println("[Essentials] Console can't open gui.");
        }
        // Returning true on every path means Bukkit never prints the command's usage text, even on
        // refusal or for the console.
        return true;
    }
}

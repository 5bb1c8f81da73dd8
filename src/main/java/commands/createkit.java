/*
 * Saves the sender's current inventory and armor as a named kit in kits.yml in the plugin's data
 * folder. This happens only for a player with the kit-create permission who gives exactly three
 * arguments: name, time and permission. Other argument counts only get a usage reply, and console
 * senders get a log line.
 */
package commands;

import java.io.File;
import java.io.IOException;

import me.clip.placeholderapi.PlaceholderAPI;
import me.itsvaske.essentials.essentials.Essentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class createkit implements CommandExecutor {
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if(s instanceof Player) {
            Player p = (Player) s;
            if(p.hasPermission("essentials.allow.kit.create")) {
                if(args.length == 3) {
                    // The file is read fresh each time and written back whole, so kits saved
                    // earlier stay in it; the name is used as a YAML path, so a name containing a
                    // dot is stored as a nested key.
                    File file = new File(Essentials.getPlugin(Essentials.class).getDataFolder(), "kits.yml");
                    YamlConfiguration kit = YamlConfiguration.loadConfiguration(file);
                    // The message is built before saving but sent only after the save succeeds; on
                    // an IOException the player gets no reply and only the stack trace is printed.
                    String kitcreated = ChatColor.translateAlternateColorCodes('&', Essentials.getPlugin(Essentials.class).getConfig().getString("KitCreatedMessage")).replace("{KIT}", args[0]);
                    kitcreated = PlaceholderAPI.setPlaceholders(p,kitcreated);
                    kit.set(args[0], ".kit");
                    kit.set(args[0] + ".inventory", p.getInventory().getContents());
                    kit.set(args[0] + ".armor", p.getInventory().getArmorContents());
                    // Time and permission are stored as the raw argument strings; nothing here
                    // checks that the time is a number.
                    kit.set(args[0] + ".time", args[1]);
                    kit.set(args[0] + ".permission", args[2]);
                    try {
                        kit.save(file);
                        p.sendMessage(kitcreated);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(args.length == 1) {
                    p.sendMessage(ChatColor.RED + "You need to provide the timing for your kit!");
                    p.sendMessage(ChatColor.RED + "Usage: /createkit <name> <timeinseconds> <permissionline>");
                }
                if(args.length == 0) {
                    p.sendMessage(ChatColor.RED + "You are not passing any arguments required for creating a kit!");
                    p.sendMessage(ChatColor.RED + "Usage: /createkit <name> <timeinseconds> <permissionline>");
                }
                if(args.length == 2) {
                    p.sendMessage(ChatColor.RED+ "You need to provide permission for your kit!");
                    p.sendMessage(ChatColor.RED+ "Usage: /createkit <name> <timeinseconds> <permissionline>");
                }
                if(args.length > 3) {
                    p.sendMessage(ChatColor.RED+ "You are passing too many arguments!");
                    p.sendMessage(ChatColor.RED+ "Usage: /createkit <name> <timeinseconds> <permissionline>");
                }
            } else {
                p.sendMessage(ChatColor.RED + "You don't have required permission to execute this command!");
            }
        }else{
            System.out.println("[Essentials] This command is not for console!"); }
        // Returning true in every case keeps Bukkit from printing the command's usage line, since
        // each wrong case has already sent its own reply.
        return true;
    }
}

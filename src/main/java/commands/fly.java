/*
 * Toggles flight for a player with the fly permission and keeps an in-memory set of the players it
 * turned flight on for. On each toggle it sends the configured enabled or disabled message after
 * expanding placeholders and color codes.
 */
package commands;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;
import me.itsvaske.essentials.essentials.Essentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fly implements CommandExecutor {
    // players who currently have fly toggled on
    Set<UUID> toggled = new HashSet<>();
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if(s instanceof Player) {
            Player p = (Player) s;
            if (p.hasPermission("essentials.allow.fly")) {
                // Enables when the player is not in the set or is currently not allowed to fly, so
                // if flight was taken away elsewhere while the UUID stayed in the set, the next
                // use turns it back on instead of switching it off.
                if(!toggled.contains(p.getUniqueId()) || !p.getAllowFlight()) {
                    String flyenabled = Essentials.getPlugin(Essentials.class).getConfig().getString("FlyEnabledMessage");
                    flyenabled = PlaceholderAPI.setPlaceholders(p,flyenabled);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', flyenabled));
                    p.setAllowFlight(true);
                    p.setFlying(true);
                    toggled.add(p.getUniqueId());
                 } else {
                    String flydisabled = Essentials.getPlugin(Essentials.class).getConfig().getString("FlyDisabledMessage");
                    flydisabled = PlaceholderAPI.setPlaceholders(p,flydisabled);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', flydisabled));
                    // Both flags are cleared and the set entry is removed, so the next call takes
                    // the enabling branch again.
                    p.setAllowFlight(false);
                    p.setFlying(false);
                    toggled.remove(p.getUniqueId());
                }
            }else{p.sendMessage(ChatColor.RED + "You don't have required permission to execute this command!");
        }
        }else{
            System.out.println("[Essentials] Console is already flying!");
        }
        return true;
    }
}

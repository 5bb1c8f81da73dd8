/*
 * Toggles invulnerability for a player with the godmode permission and tracks which players it
 * switched on in a set of UUIDs held by this executor. Each toggle replies with the configured
 * enabled or disabled message.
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

public class god implements CommandExecutor {
    // players who currently have god mode toggled on
    Set<UUID> toggled = new HashSet<>();
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if(s instanceof Player) {
            Player p = (Player) s;
            if(p.hasPermission("essentials.allow.godmode")) {
                // Only set membership decides the branch, unlike the fly command, which also
                // checks the player's live state; so if invulnerability was cleared elsewhere, the
                // next use sends the disabled message and clears it again.
                if(!toggled.contains(p.getUniqueId())) {
                    String godenabled = Essentials.getPlugin(Essentials.class).getConfig().getString("GodEnabledMessage");
                     godenabled = PlaceholderAPI.setPlaceholders(p,godenabled);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', godenabled));
                    p.setInvulnerable(true);
                    toggled.add(p.getUniqueId());
                }else{
                    String goddisabled = Essentials.getPlugin(Essentials.class).getConfig().getString("GodDisabledMessage");
                    goddisabled = PlaceholderAPI.setPlaceholders(p,goddisabled);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', goddisabled));
                    // Removing the UUID means the following call takes the enabling branch.
                    p.setInvulnerable(false);
                    toggled.remove(p.getUniqueId());
                }
            }else{ p.sendMessage(ChatColor.RED + "You don't have required permission to execute this command!");}
        }else{
            System.out.println("[Essentials] Console is already in God mode!");
        }
        return true;
    }
}

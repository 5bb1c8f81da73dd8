/*
 * Builds the announcement from the StaffJoinMessage config value: & color codes are translated,
 * {STAFF} becomes the joiner's display name, and PlaceholderAPI then fills in the remaining
 * placeholders for the joiner.
 */
package events;

import me.clip.placeholderapi.PlaceholderAPI;
import me.itsvaske.essentials.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Announces a joining player who holds the notify permission to each online player who holds it
 * too.
 */
public class staffjoinevent implements Listener {

    @EventHandler
    public void onStaffJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (player.hasPermission("essentials.allow.staffnotify")) {
            for(Player all: Bukkit.getOnlinePlayers()) {
                if (all.hasPermission("essentials.allow.staffnotify")) {
                    // The message is rebuilt for each recipient, which re-reads the config every
                    // time.
                    String join_message = ChatColor.translateAlternateColorCodes('&', Essentials.getPlugin(Essentials.class).getConfig().getString("StaffJoinMessage")).replace("{STAFF}", player.getDisplayName());
                    // Placeholders resolve against the joining player, not the recipient, so every
                    // recipient sees the same values.
                    join_message = PlaceholderAPI.setPlaceholders(player, join_message);
                    all.sendMessage(join_message);
                }
            }
        }
    }
}

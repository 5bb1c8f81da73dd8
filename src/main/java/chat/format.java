/*
 * Sets each chat message's format from config: when the listener is built it reads one ChatFormat
 * template, twelve prefix strings and twelve permission nodes, and on every chat event it checks
 * the sender against those nodes. A matching node picks the prefix with the same number. That
 * prefix is spliced into the template after PlaceholderAPI has expanded the sender's placeholders
 * and the & color codes have been turned into section-sign codes. Each check is a separate if
 * rather than an else-if, so every match overwrites the format set before it: the highest-numbered
 * matching node wins, and an operator always ends with Prefix1.
 */
package chat;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import me.clip.placeholderapi.PlaceholderAPI;
import me.itsvaske.essentials.essentials.Essentials;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Config values are copied into the fields once, when an instance is constructed; editing or
 * reloading the config afterwards does not change what an existing instance uses.
 */
public class format implements Listener {
    /**
     * Template for the whole line; {PREFIX} and {message} are the only tokens this class replaces,
     * and any %1$s left in it is filled by Bukkit with the sender's display name when the format
     * is applied.
     */
    public String ChatFormat = Essentials.getPlugin(Essentials.class).getConfig().getString("ChatFormat");
    /**
     * Prefix n is used only when PermissionLine n matches, for n from 1 to 12; Prefix1 is also the
     * prefix given to operators.
     */
    public String Prefix1 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix1");
    public String Prefix2 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix2");
    public String Prefix3 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix3");
    public String Prefix4 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix4");
    public String Prefix5 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix5");
    public String Prefix6 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix6");
    public String Prefix7 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix7");
    public String Prefix8 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix8");
    public String Prefix9 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix9");
    public String Prefix10 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix10");
    public String Prefix11 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix11");
    public String Prefix12 = Essentials.getPlugin(Essentials.class).getConfig().getString("Prefix12");
    /**
     * Permission nodes read from PermissionLine1 to PermissionLine12; for a player holding several
     * of them, the order they are checked in decides which prefix is shown, not any ranking in the
     * config.
     */
    public String Permission1 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine1");
    public String Permission2 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine2");
    public String Permission3 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine3");
    public String Permission4 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine4");
    public String Permission5 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine5");
    public String Permission6 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine6");
    public String Permission7 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine7");
    public String Permission8 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine8");
    public String Permission9 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine9");
    public String Permission10 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine10");
    public String Permission11 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine11");
    public String Permission12 = Essentials.getPlugin(Essentials.class).getConfig().getString("PermissionLine12");
    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HH:mm:ss");
    LocalDateTime now = LocalDateTime.now();
    // The message is passed as the %2$s format argument so that '%' in chat cannot break the format
    @EventHandler
    public void chatFormat(AsyncPlayerChatEvent event) {
        // Worked case: a player holding PermissionLine2 and PermissionLine5 gets Prefix2's format
        // first, then Prefix5's replaces it, so Prefix5 is shown; a player holding none who is not
        // an operator keeps whatever format the event already had.
        Player player = event.getPlayer();
        if (player.hasPermission(Permission1)) {
            // Placeholders are expanded before color translation, so & codes that come out of a
            // placeholder value are also turned into colors.
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            // Trace with the template "&7{PREFIX} %player_name%: {message}" and the prefix
            // "&c[A]": placeholders give "&7{PREFIX} Steve: {message}", translation gives
            // "§7{PREFIX} Steve: {message}", and the replacements give "§7§c[A] Steve: %2$s". The
            // prefix is translated on its own because it is inserted after the template was
            // translated.
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix1)).replace("{message}", "%2$s"));
        } if(player.hasPermission(Permission2)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix2)).replace("{message}", "%2$s"));
        } if(player.hasPermission(Permission3)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix3)).replace("{message}", "%2$s"));
        }  if(player.hasPermission(Permission4)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix4)).replace("{message}", "%2$s"));
        } if(player.hasPermission(Permission5)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix5)).replace("{message}", "%2$s"));
        } if(player.hasPermission(Permission6)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix6)).replace("{message}", "%2$s"));
        }  if(player.hasPermission(Permission7)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix7)).replace("{message}", "%2$s"));
        } if(player.hasPermission(Permission8)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix8)).replace("{message}", "%2$s"));
        } if(player.hasPermission(Permission9)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix9)).replace("{message}", "%2$s"));
        }  if(player.hasPermission(Permission10)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix10)).replace("{message}", "%2$s"));
        } if(player.hasPermission(Permission11)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix11)).replace("{message}", "%2$s"));
        } if(player.hasPermission(Permission12)) {
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix12)).replace("{message}", "%2$s"));
        } if(player.isOp()){
            // Runs last, so for an operator it replaces any prefix chosen by the permission checks
            // above with Prefix1, even if the operator also matched a higher line.
            String playerFormat = PlaceholderAPI.setPlaceholders(player,ChatFormat);
            event.setFormat(ChatColor.translateAlternateColorCodes('&',playerFormat).replace("{PREFIX}", ChatColor.translateAlternateColorCodes('&',Prefix1)).replace("{message}", "%2$s"));
        }
    }
}

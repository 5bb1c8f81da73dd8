// Stand-in for PlaceholderAPI, not the real one: it knows the %player_name% placeholder only.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
    /** Replaces %player_name% with the player's name and leaves any other placeholder as it is. */
    public static String setPlaceholders(Player player, String text) {
        return text.replace("%player_name%", player.getName());
    }
}

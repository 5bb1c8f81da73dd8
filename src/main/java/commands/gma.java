/*
 * Switches a player holding essentials.allow.gm to adventure mode and sends the
 * GamemodeAdventureMessage text; a console sender is only told in the server log that the command
 * is for players.
 */
package commands;

import me.clip.placeholderapi.PlaceholderAPI;
import me.itsvaske.essentials.essentials.Essentials;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gma implements CommandExecutor {
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if(s instanceof Player) {
            Player p = (Player) s;
            if(p.hasPermission("essentials.allow.gm")) {
                // Color codes are translated before placeholders are expanded, the reverse of the
                // fly and god commands, so & codes inside placeholder values stay as plain text.
                String gamemode = ChatColor.translateAlternateColorCodes('&', Essentials.getPlugin(Essentials.class).getConfig().getString("GamemodeAdventureMessage"));
                gamemode = PlaceholderAPI.setPlaceholders(p,gamemode);
                p.sendMessage(gamemode);
                p.setGameMode(GameMode.ADVENTURE);
            }else {
                p.sendMessage(ChatColor.RED+"You don't have required permission to execute this command!");
            }
        }else{
            System.out.println("[Essentials] That command is not for console!");
        }
        return true;
    }
}

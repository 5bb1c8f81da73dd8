/*
 * Stores the player's current world name, coordinates, yaw and pitch in home.yml in the plugin's
 * data folder, under the player's display name, which is where the home command looks them up.
 * Running it again overwrites the earlier home, so each display name has one home.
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

public class sethome implements CommandExecutor  {
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if(s instanceof Player) {
            Player p = (Player) s;
            if(p.hasPermission("essentials.allow.home")) {
                // Loading the whole file before setting and saving keeps other players' entries
                // intact.
                File file = new File(Essentials.getPlugin(Essentials.class).getDataFolder(), "home.yml");
                YamlConfiguration home = YamlConfiguration.loadConfiguration(file);
                String homesaved = ChatColor.translateAlternateColorCodes('&', Essentials.getPlugin(Essentials.class).getConfig().getString("HomeSavedMessage"));
                homesaved = PlaceholderAPI.setPlaceholders(p,homesaved);
                home.set(p.getDisplayName(), ".player");
                // The world is saved by name and the home command resolves it with
                // Bukkit.getWorld, so renaming or removing that world leaves the home unusable.
                home.set(p.getDisplayName() + ".world", p.getWorld().getName());
                // Stored as full doubles and floats, which the home command reads back.
                home.set(p.getDisplayName() + ".x", p.getLocation().getX());
                home.set(p.getDisplayName() + ".y", p.getLocation().getY());
                home.set(p.getDisplayName() + ".z", p.getLocation().getZ());
                home.set(p.getDisplayName() + ".yaw", p.getLocation().getYaw());
                home.set(p.getDisplayName() + ".pitch", p.getLocation().getPitch());

                try {
                    // The saved message is sent only once the write succeeds; on an IOException
                    // the player gets no reply.
                    home.save(file);
                    p.sendMessage(homesaved);
                } catch(IOException e){
                    e.printStackTrace();
                }
            }else{ p.sendMessage(ChatColor.RED + "You don't have required permission to execute this command!");
            }
        }else{
            System.out.println("[Essentials] This command is not for console!");
        }
        return true;
    }
}

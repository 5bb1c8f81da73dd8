package commands;

import java.io.File;

import me.clip.placeholderapi.PlaceholderAPI;
import me.itsvaske.essentials.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class home implements CommandExecutor  {
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if(s instanceof Player) {
            Player p = (Player) s;
            if(p.hasPermission("essentials.allow.home")) {
                File file = new File(Essentials.getPlugin(Essentials.class).getDataFolder(), "home.yml");
                YamlConfiguration home = YamlConfiguration.loadConfiguration(file);
                String homemessage = ChatColor.translateAlternateColorCodes('&', Essentials.getPlugin(Essentials.class).getConfig().getString("HomeTeleportedMessage"));
                homemessage =PlaceholderAPI.setPlaceholders(p,homemessage);
                // Entries are keyed by display name, so a home is found only while the display
                // name matches the one used in sethome. Missing keys read as 0.
                double x = home.getDouble(p.getDisplayName()+".x");
                double y = home.getDouble(p.getDisplayName()+".y");
                double z = home.getDouble(p.getDisplayName()+".z");
                float pitch = (float) home.getDouble(p.getDisplayName()+".pitch");
                float yaw = (float) home.getDouble(p.getDisplayName()+".yaw");
                try {
                    // With no home saved, the world name is missing and getWorld throws
                    // IllegalArgumentException; a world that is gone makes teleport throw
                    // NullPointerException. Both land in the no-home reply.
                    World world = Bukkit.getWorld(home.getString(p.getDisplayName() + ".world"));
                    // Location takes yaw before pitch, the reverse of the order the values are read
                    // above.
                    Location homeloc = new Location(world, x, y, z, yaw, pitch);
                    p.teleport(homeloc);

                  // The confirmation is sent only after teleport returns.
                  p.sendMessage(homemessage);
                } catch(NullPointerException | IllegalArgumentException e){
                    p.sendMessage(ChatColor.RED + "You don't have any home set!");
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

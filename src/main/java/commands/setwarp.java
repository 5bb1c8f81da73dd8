/*
 * Saves the invoking player's position as a named warp in warps.yml, using the single argument as
 * the top-level key that holds world, coordinates, yaw and pitch. The file is reloaded before each
 * write, so warps already in it are kept. The warp command reads the same keys back.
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

public class setwarp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("essentials.allow.setwarp")) {
				// The three argument-count checks are separate ifs but cover disjoint cases, so
				// exactly one runs; zero or more than one argument only prints usage.
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "You need to specify the name of the warp!");
					player.sendMessage(ChatColor.RED + "Usage: /setwarp <name>");
				}
				if (args.length == 1) { // args[0] is the warp name
					File file = new File(Essentials.getPlugin(Essentials.class).getDataFolder(), "warps.yml");
			        YamlConfiguration warps = YamlConfiguration.loadConfiguration(file);
					String message = ChatColor.translateAlternateColorCodes('&', Essentials.getPlugin(Essentials.class).getConfig().getString("WarpSetMessage"));
					                    
					message = PlaceholderAPI.setPlaceholders(player, message);
					//Setting warp data
					warps.set(args[0], ".warp");
					warps.set(args[0] + ".world", player.getLocation().getWorld().getName());
					warps.set(args[0] + ".x", player.getLocation().getX());
					warps.set(args[0] + ".y", player.getLocation().getY());
					warps.set(args[0] + ".z", player.getLocation().getZ());
					warps.set(args[0] + ".yaw", player.getLocation().getYaw());
					warps.set(args[0] + ".pitch", player.getLocation().getPitch());
					
					//Saving the warps file
			        try {
			     	   warps.save(file);
			     	   // As with the spawn file, the confirmation is sent only if the save does
			     	   // not throw.
			     	   player.sendMessage(message);
			        }
			        catch (IOException e) { 
			            e.printStackTrace();
			        }

				}
				if (args.length > 1) {
					player.sendMessage(ChatColor.RED + "You are passing to many arguments!");
					player.sendMessage(ChatColor.RED + "Usage: /setwarp <name>");
				}
			} else {
				player.sendMessage(ChatColor.RED + "You don't have required permission to execute this command!");
			}
		} else {
			System.out.println("[Essentials] This command is not for console!");
		}
		return true;
	}
}

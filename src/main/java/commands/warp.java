/*
 * Teleports the invoking player to a warp saved in warps.yml by the setwarp command, with the
 * single argument naming the warp. The file is read fresh on each call. The configured message has
 * its {WARP} token swapped for the name and then goes through PlaceholderAPI. The stored world
 * name and coordinates are then turned back into a Location.
 */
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

public class warp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("essentials.allow.warp")) {
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "You need to specify a name of the warp you want to teleport to!");
					player.sendMessage(ChatColor.RED + "Usage: /warp <name>");
				}
				if (args.length == 1) { // args[0] is the warp name
					File file = new File(Essentials.getPlugin(Essentials.class).getDataFolder(), "warps.yml");
			        YamlConfiguration warps = YamlConfiguration.loadConfiguration(file);
					// The name is inserted after color codes are translated, so an & inside a warp
					// name stays literal text.
					String message = ChatColor.translateAlternateColorCodes('&', Essentials.getPlugin(Essentials.class).getConfig().getString("WarpTPMessage")).replace("{WARP}", args[0]);                    
					message = PlaceholderAPI.setPlaceholders(player, message);
					try {
						//Getting warp data
						double x = warps.getDouble(args[0] + ".x");
						double y = warps.getDouble(args[0] + ".y");
						double z = warps.getDouble(args[0] + ".z");
						float pitch = (float) warps.getDouble(args[0] + ".pitch");
						float yaw = (float) warps.getDouble(args[0] + ".yaw");
						World world = Bukkit.getWorld(warps.getString(args[0] + ".world"));
						Location warploc = new Location(world, x, y, z, yaw, pitch);
						//Teleporting to the warp
						player.teleport(warploc);
						// Unlike the spawn command, the message is sent after the teleport here.
						player.sendMessage(message);
						
					} catch (IllegalArgumentException e) {
						player.sendMessage(ChatColor.RED + "That warp does not exist!");
					}
				}
				if (args.length > 1) {
					player.sendMessage(ChatColor.RED + "You are passing to many arguments!");
					player.sendMessage(ChatColor.RED + "Usage: /warp <name>");
				}
			} else {
				player.sendMessage(ChatColor.RED + "You don't have required permission to execute this command!");
			}
		} else {
			System.out.println("[Essentials] This command is not for console!");
		}
		// Returning true on every path keeps Bukkit from printing the command's usage line.
		return true;
	}
}

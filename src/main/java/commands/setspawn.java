/*
 * Saves the invoking player's current position as the server spawn in spawn.yml inside the plugin
 * data folder, then sends a configured confirmation. The file is loaded fresh on each call and its
 * spawn keys are overwritten with world name, coordinates, yaw and pitch. The spawn command reads
 * that same file back on its next use.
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

public class setspawn implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("essentials.allow.setspawn")) {
				// Because the file is reloaded from disk each time, any other keys already in
				// spawn.yml survive the save; only the spawn values set below are replaced.
				File file = new File(Essentials.getPlugin(Essentials.class).getDataFolder(), "spawn.yml");
		        YamlConfiguration spawn = YamlConfiguration.loadConfiguration(file);
				//Messages
				String message = ChatColor.translateAlternateColorCodes('&', Essentials.getPlugin(Essentials.class).getConfig().getString("SpawnSetMessage"));
				//Setting placeholders
				message = PlaceholderAPI.setPlaceholders(player, message);
				//Setting spawn data
				spawn.set("spawn", ".spawn");
				spawn.set("spawn.world", player.getLocation().getWorld().getName());
				spawn.set("spawn.x", player.getLocation().getX());
				spawn.set("spawn.y", player.getLocation().getY());
				spawn.set("spawn.z", player.getLocation().getZ());
				spawn.set("spawn.yaw", player.getLocation().getYaw());
				spawn.set("spawn.pitch", player.getLocation().getPitch());
				//Saving spawn file
		        try {
		     	   spawn.save(file);
		     	   // The confirmation goes out only after the save succeeds; an IOException skips
		     	   // it and only prints a stack trace to the server log.
		     	   player.sendMessage(message);
		        }
		        catch (IOException e) { 
		            e.printStackTrace();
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

/*
 * Teleports the invoking player to the spawn point stored in spawn.yml by the setspawn command.
 * The file is read on every call, and the saved world name is resolved through Bukkit to a loaded
 * world. A Location is then rebuilt from the stored coordinates and angles.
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

public class spawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("essentials.allow.spawn")) {
				File file = new File(Essentials.getPlugin(Essentials.class).getDataFolder(), "spawn.yml");
		        YamlConfiguration spawn = YamlConfiguration.loadConfiguration(file);

				String message = ChatColor.translateAlternateColorCodes('&', Essentials.getPlugin(Essentials.class).getConfig().getString("SpawnTeleportedMessage"));
				message = PlaceholderAPI.setPlaceholders(player, message);
				try {
					
					//Getting spawn data
					double x = spawn.getDouble("spawn.x");
					// A missing key reads as 0.
					double y = spawn.getDouble("spawn.y");
					double z = spawn.getDouble("spawn.z");
					// Yaw and pitch are read as doubles and narrowed to float, the type Location
					// takes, so a stored yaw of -90.5 comes back as -90.5f.
					float yaw = (float) spawn.getDouble("spawn.yaw");
					float pitch = (float) spawn.getDouble("spawn.pitch");
					
					World world = Bukkit.getWorld(spawn.getString("spawn.world"));
					Location spawnloc = new Location(world, x, y, z, yaw, pitch);
					//Teleporting to spawn
					player.sendMessage(message);
					player.teleport(spawnloc);
					
				} catch (IllegalArgumentException e) {
					player.sendMessage(ChatColor.RED + "Spawn is not set!");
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

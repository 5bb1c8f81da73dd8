package commands;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;
import me.itsvaske.essentials.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class vanish implements CommandExecutor {
	// players who currently have vanish toggled on
	Set<UUID> toggled = new HashSet<>();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("essentials.allow.vanish")) {
				if (!toggled.contains(player.getUniqueId())) {
					//Getting messages
					String vanishenable = Essentials.getPlugin(Essentials.class).getConfig().getString("VanishEnabledMessage");
					//Setting placeholders
					vanishenable = PlaceholderAPI.setPlaceholders(player, vanishenable);
					//Hiding from players
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', vanishenable));
					// Only players online right now are affected, and the loop includes the
					// vanishing player too.
					for (Player pl : Bukkit.getOnlinePlayers()) {  
						//Hiding player from all online players
						pl.hidePlayer(player);
					}
					// The player is marked only after every online player has been updated.
					toggled.add(player.getUniqueId());
				} else {
					//Getting messages
					String vanishdisable = Essentials.getPlugin(Essentials.class).getConfig().getString("VanishDisabledMessage");
					//Setting placeholders
					vanishdisable = PlaceholderAPI.setPlaceholders(player, vanishdisable);
					//Showing to players
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', vanishdisable));
					for (Player pl : Bukkit.getOnlinePlayers()) {  
						//Showing the player
						pl.showPlayer(player);
					}
					toggled.remove(player.getUniqueId());
				}
			} else {
				player.sendMessage(ChatColor.RED + "You don't have required permission to execute this command!");
			}
		} else {
			System.out.println("[Essentials] Console is already in Vanish!");
		}
		return true;
	}
}

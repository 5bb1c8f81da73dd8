package commands;

import me.clip.placeholderapi.PlaceholderAPI;
import me.itsvaske.essentials.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class vanish implements CommandExecutor {
	/**
	 * One flag per executor instance, shared by everyone who runs the command, not tracked per
	 * player.
	 */
	boolean toggled = false;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("essentials.allow.vanish")) {
				if (!toggled) {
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
					// The flag flips only after every online player has been updated.
					toggled = true;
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
					toggled = false;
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

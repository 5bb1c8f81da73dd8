/*
 * Handles /tp with one or two player names. One name moves the sender to that player; two names
 * move the first player to the second. Names are looked up among online players, and a failed
 * lookup surfaces as a NullPointerException that is turned into a cancel message. Three or more
 * arguments match no branch, so nothing happens.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class tp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("essentials.allow.tp")) {
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "You are passing too few arguments to teleport!");
					player.sendMessage(ChatColor.GOLD + "Teleport yourself: /tp <player>");
					player.sendMessage(ChatColor.GOLD + "Teleport others: /tp <target> <player>");
				}
				if (args.length == 1) { // args[0] is the player to teleport to
					// Bukkit.getPlayer returns null when no online player matches, so
					// p.getLocation throws and the catch below reports it.
					Player p = Bukkit.getPlayer(args[0]);
					try {
						player.teleport(p.getLocation());
						player.sendMessage(ChatColor.GOLD + "Teleported to: " + ChatColor.RED + p.getDisplayName());
					} catch (NullPointerException e) {
						player.sendMessage(ChatColor.RED + "That user is not even online! Canceling...");
					}
				}
				if (args.length == 2) { // args[0] is the player being moved, args[1] is the destination player
					Player target = Bukkit.getPlayer(args[0]);
					Player teleporter = Bukkit.getPlayer(args[1]);
					try {
						target.teleport(teleporter.getLocation());
						// Only the destination player is told here; neither the sender nor the
						// moved player gets a message.
						teleporter.sendMessage(ChatColor.GOLD + "Teleported to you: " + ChatColor.RED + target.getDisplayName());
					} catch (NullPointerException e) {
						player.sendMessage(ChatColor.RED + "That user is not even online! Canceling...");
					}
				}
			} else {
				player.sendMessage(ChatColor.RED + "You don't have required permission to execute this command!");
			}
		} else {
			System.out.println("[Essentials] Console cannot be teleported. Silly!");
		}
		return true;
	}
}

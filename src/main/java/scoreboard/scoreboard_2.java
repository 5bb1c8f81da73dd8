/*
 * Gives each joining player a personal sidebar when ScoreboardEnable is true in the config. The
 * title and ten lines come from ScoreboardTitle and line1 to line10, each run through
 * PlaceholderAPI for that player and then through & color translation. Lines get scores 10 down to
 * 1. The sidebar sorts highest first, so line1 shows at the top and line10 at the bottom. The
 * values are a snapshot taken at join, and nothing here updates them later.
 */
package scoreboard;

import me.clip.placeholderapi.PlaceholderAPI;
import me.itsvaske.essentials.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class scoreboard_2 implements Listener {
    @EventHandler
    public void scoreboardmethod(PlayerJoinEvent event) {
        if (Essentials.getPlugin(Essentials.class).getConfig().getBoolean("ScoreboardEnable")) {
            Player player = event.getPlayer();
            ScoreboardManager manager = Bukkit.getScoreboardManager();
            // A new scoreboard per join keeps each player's placeholder values separate; setting
            // it later replaces whatever board the player had.
            Scoreboard scoreboard = manager.getNewScoreboard();
            // The dummy criterion means scores change only when code sets them, so the fixed
            // 10-to-1 ordering holds.
            Objective title = scoreboard.registerNewObjective("title", "dummy");
            String titlename = Essentials.getPlugin(Essentials.class).getConfig().getString("ScoreboardTitle");
            // Placeholders resolve before color translation, so & codes returned by a placeholder
            // are colored too.
            titlename = PlaceholderAPI.setPlaceholders(player, titlename);
            title.setDisplayName(ChatColor.translateAlternateColorCodes('&', titlename));
            title.setDisplaySlot(DisplaySlot.SIDEBAR);
            String score1 = Essentials.getPlugin(Essentials.class).getConfig().getString("line1");
            score1 = PlaceholderAPI.setPlaceholders(player, score1);
            // The rendered text is the score entry itself. If two lines render to identical text,
            // they share one entry, the later setScore wins, and the sidebar shows one line fewer.
            Score titlesc1 = title.getScore(ChatColor.translateAlternateColorCodes('&', score1));
            // Score 10 is the highest, so line1 appears directly under the title.
            titlesc1.setScore(10);
            String score2 = Essentials.getPlugin(Essentials.class).getConfig().getString("line2");
            score2 = PlaceholderAPI.setPlaceholders(player, score2);
            Score titlesc2 = title.getScore(ChatColor.translateAlternateColorCodes('&', score2));
            titlesc2.setScore(9);
            String score3 = Essentials.getPlugin(Essentials.class).getConfig().getString("line3");
            score3 = PlaceholderAPI.setPlaceholders(player, score3);
            Score titlesc3 = title.getScore(ChatColor.translateAlternateColorCodes('&', score3));
            titlesc3.setScore(8);
            String score4 = Essentials.getPlugin(Essentials.class).getConfig().getString("line4");
            score4 = PlaceholderAPI.setPlaceholders(player, score4);
            Score titlesc4 = title.getScore(ChatColor.translateAlternateColorCodes('&', score4));
            titlesc4.setScore(7);
            String score5 = Essentials.getPlugin(Essentials.class).getConfig().getString("line5");
            score5 = PlaceholderAPI.setPlaceholders(player, score5);
            Score titlesc5 = title.getScore(ChatColor.translateAlternateColorCodes('&', score5));
            titlesc5.setScore(6);
            String score6 = Essentials.getPlugin(Essentials.class).getConfig().getString("line6");
            score6 = PlaceholderAPI.setPlaceholders(player, score6);
            Score titlesc6 = title.getScore(ChatColor.translateAlternateColorCodes('&', score6));
            titlesc6.setScore(5);
            String score7 = Essentials.getPlugin(Essentials.class).getConfig().getString("line7");
            score7 = PlaceholderAPI.setPlaceholders(player, score7);
            Score titlesc7 = title.getScore(ChatColor.translateAlternateColorCodes('&', score7));
            titlesc7.setScore(4);
            String score8 = Essentials.getPlugin(Essentials.class).getConfig().getString("line8");
            score8 = PlaceholderAPI.setPlaceholders(player, score8);
            Score titlesc8 = title.getScore(ChatColor.translateAlternateColorCodes('&', score8));
            titlesc8.setScore(3);
            String score9 = Essentials.getPlugin(Essentials.class).getConfig().getString("line9");
            score9 = PlaceholderAPI.setPlaceholders(player, score9);
            Score titlesc9 = title.getScore(ChatColor.translateAlternateColorCodes('&', score9));
            titlesc9.setScore(2);
            String score10 = Essentials.getPlugin(Essentials.class).getConfig().getString("line10");
            score10 = PlaceholderAPI.setPlaceholders(player, score10);
            Score titlesc10 = title.getScore(ChatColor.translateAlternateColorCodes('&', score10));
            // Score 1 is the lowest, so line10 is the bottom row.
            titlesc10.setScore(1);


            // Only now does the player see the board; when ScoreboardEnable is false, this is
            // never reached and the player keeps their previous board.
            player.setScoreboard(scoreboard);
        }
    }
}

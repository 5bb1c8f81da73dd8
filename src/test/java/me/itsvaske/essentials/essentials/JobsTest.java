/*
 * Drives each command and listener of the plug-in once, as an operator named Steve or other
 * players would, and checks the printed lines and the files written under the plug-in's data
 * folder. Each test starts from a new server and an empty temporary folder, so a saved home, warp
 * or kit lasts only within one test. Most tests run a command twice or move the player away first,
 * so that the checked line proves the command changed something.
 */
package me.itsvaske.essentials.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/** One test a job, run as players and the console run it. */
public class JobsTest extends ServerTest {
    @Test
    public void startWritesTheConfigAndGivesEveryCommandItsExecutor() throws Exception {
        assertTrue(data("config.yml").isFile());
        for (Object name : commands()) {
            // getPluginCommand finds only names that plugin.yml declares, so a non-null executor
            // shows that onEnable reached that command.
            assertNotNull(name.toString(), server.getPluginCommand(name.toString()).getExecutor());
        }
    }

    @Test
    public void flyTogglesFlight() throws Exception {
        // The second /fly must undo the first, with the message changing and both flight flags
        // turning back to false.
        assertInOrder(run("join Steve", "op Steve", "Steve /fly", "Steve /fly"),
                "[Steve] " + ChatColor.GREEN + "Flight enabled!", "Steve allow flight: true", "Steve flying: true",
                "[Steve] " + ChatColor.RED + "Flight disabled!", "Steve allow flight: false", "Steve flying: false");
    }

    @Test
    public void gameModeCommandsSwitchMode() throws Exception {
        assertInOrder(run("join Steve", "op Steve", "Steve /gmc", "Steve /gms", "Steve /gma", "Steve /gmsp"),
                "[Steve] Your game mode is now creative.", "Steve game mode: CREATIVE",
                "[Steve] Your game mode is now survival.", "Steve game mode: SURVIVAL",
                "[Steve] Your game mode is now adventure.", "Steve game mode: ADVENTURE",
                "[Steve] Your game mode is now spectator.", "Steve game mode: SPECTATOR");
    }

    @Test
    public void godTogglesInvulnerability() throws Exception {
        assertInOrder(run("join Steve", "op Steve", "Steve /god", "Steve /god"),
                "God mode enabled!", "Steve invulnerable: true", "God mode disabled!", "Steve invulnerable: false");
    }

    @Test
    public void homeReturnsToTheSavedPlace() throws Exception {
        // Yaw and pitch are given so the check shows /home restores the facing as well as the
        // position; the nether line proves Steve had left before returning.
        assertInOrder(run("join Steve", "op Steve", "move Steve world 10.7 70 -3.7 90.5 30.25", "Steve /sethome",
                "move Steve world_nether 0 64 0", "Steve /home"),
                "[Steve] Your home has been saved!", "Steve is at world_nether",
                "Steve is at world 10.7 70.0 -3.7 yaw 90.5 pitch 30.25", "[Steve] Welcome home, Steve!");
        assertEquals("world", YamlConfiguration.loadConfiguration(data("home.yml")).getString("Steve.world"));
    }

    @Test
    public void spawnReturnsToTheSetSpawn() throws Exception {
        assertInOrder(run("join Steve", "op Steve", "move Steve world 5.5 80 5.5", "Steve /setspawn",
                "move Steve world_nether 0 64 0", "Steve /spawn"),
                "[Steve] Spawn has been set!", "Steve is at world_nether",
                "[Steve] Teleported to spawn.", "Steve is at world 5.5 80.0 5.5");
    }

    @Test
    public void warpGoesToTheNamedWarp() throws Exception {
        // "world 0.0" matches the move line, so the warp's position line must come after Steve
        // stood in the other world.
        assertInOrder(run("join Steve", "op Steve", "move Steve world_nether 7.5 65 -8.25 -45 10", "Steve /setwarp shop",
                "move Steve world 0 64 0", "Steve /warp shop"),
                "[Steve] Warp has been set!", "Steve is at world 0.0",
                "Steve is at world_nether 7.5 65.0 -8.25 yaw -45.0 pitch 10.0", "[Steve] Teleported to warp shop.");
    }

    @Test
    public void tpMovesTheSenderOrOnePlayerToAnother() throws Exception {
        // The lowercase "alex" still has to find Alex; with two arguments the first player is
        // moved to the second, so Alex lands on Steve's spot at 1 2 3.
        assertInOrder(run("join Steve", "op Steve", "join Alex", "move Alex world 100 64 100", "Steve /tp alex",
                "move Steve world_nether 1 2 3", "Steve /tp Alex Steve"),
                "Steve is at world 100.0 64.0 100.0", "[Steve] " + ChatColor.GOLD + "Teleported to: " + ChatColor.RED + "Alex",
                "Alex is at world_nether 1.0 2.0 3.0", "[Steve] " + ChatColor.GOLD + "Teleported to you: " + ChatColor.RED + "Alex");
    }

    @Test
    public void vanishHidesEachPlayerApart() throws Exception {
        // Alternating the two players shows each one's vanish state is kept apart: Alex's first
        // /vanish hides Alex without showing Steve again.
        assertInOrder(run("join Steve", "op Steve", "join Alex", "op Alex",
                "Steve /vanish", "Alex /vanish", "Steve /vanish", "Alex /vanish"),
                "[Steve] " + ChatColor.GREEN + "You have vanished!", "Alex can't see Steve",
                "[Alex] " + ChatColor.GREEN + "You have vanished!", "Steve can't see Alex",
                "[Steve] " + ChatColor.RED + "You are visible again!", "Alex can see Steve",
                "[Alex] " + ChatColor.RED + "You are visible again!", "Steve can see Alex");
    }

    @Test
    public void createkitSavesTheInventoryTimeAndPermission() throws Exception {
        assertInOrder(run("join Steve", "op Steve", "give Steve BREAD 5", "Steve /createkit starter 60 kit.starter"),
                "[Steve] Kit starter has been created!");
        YamlConfiguration kits = YamlConfiguration.loadConfiguration(data("kits.yml"));
        // The configuration stores each item stack as a map of type and amount, so the saved
        // inventory reads back as a list of maps.
        Map<?, ?> first = (Map<?, ?>) ((List<?>) kits.get("starter.inventory")).get(0);
        assertEquals("BREAD", first.get("type"));
        assertEquals(5, first.get("amount"));
        // getString turns any stored value into text, so "60" matches whether the time was saved
        // as a string or as a number.
        assertEquals("60", kits.getString("starter.time"));
        assertEquals("kit.starter", kits.getString("starter.permission"));
    }

    @Test
    public void actionsMenuShowsSixLockedItemsAndActsOnClick() throws Exception {
        String printed = run("join Steve", "op Steve", "Steve /actions", "click Steve 0", "Steve /actions", "drag Steve 4",
                "give Steve BREAD", "click Steve 9 shift");
        assertInOrder(printed, "Steve opened inventory \"Actions\"", "slot 0: 1 GOLDEN_APPLE", "slot 1: 1 BREAD",
                "slot 2: 1 TORCH", "slot 3: 1 BED", "slot 4: 1 LAVA_BUCKET",
                "slot 5: 1 POTION \"" + ChatColor.RED + "Heal all!\" [" + ChatColor.GREEN + "Heal everyone on your server!]",
                "Steve closed inventory \"Actions\"", "You have been healed!", "Steve health: 20.0", "click cancelled",
                "Steve opened inventory", "drag cancelled", "Steve got", "click cancelled");
    }

    @Test
    public void chatLineGetsTheFormatAndPrefix() throws Exception {
        // Steve is an operator, so the chat line carries the owner prefix before the formatted
        // name and message.
        assertInOrder(run("join Steve", "op Steve", "Steve hello everyone"),
                colour("&4[Owner] &fSteve&7: &fhello everyone"));
    }

    @Test
    public void staffJoiningIsToldToOnlineStaffOnly() throws Exception {
        // Nodes are granted before anyone joins; Kim joins first with no staff online to tell, Bob
        // has no node, so only Kim hears of Lee and nobody hears of Bob.
        String printed = run("perm Kim essentials.allow.staffnotify", "perm Lee essentials.allow.staffnotify",
                "join Kim", "join Bob", "join Lee");
        assertInOrder(printed, "Lee joined", "[Kim] " + colour(
                "&6Staff member &cLee &6has joined the server!"));
        assertFalse(printed.contains("[Bob]"));
        assertFalse(printed.contains("Staff member " + ChatColor.RED + "Bob"));
    }

    @Test
    public void joiningShowsTheSidebar() throws Exception {
        // The sidebar title is checked first, then its lines in score order 10, 9 and 1.
        assertInOrder(run("join Steve"), "Steve sidebar \"" + colour("&6&lEssentials"),
                "10 " + colour("&7Welcome,"), "9 " + colour("&fSteve"),
                "1 " + colour("&6play.example.net"));
    }
}

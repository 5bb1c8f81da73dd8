/*
 * Checks the refusal paths of the plug-in's commands by running console lines on the test server.
 * The cases are a player with neither operator status nor nodes, the console itself, wrong
 * argument counts, and lookups of warps, spawn, homes and players that don't exist. Three of the
 * tests end by listing the data folder, so a refused command that still wrote a file such as
 * home.yml would fail them.
 */
package me.itsvaske.essentials.essentials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.junit.Test;

/** The refusals and error paths of the commands. */
public class CommandRulesTest extends ServerTest {
    @Test
    public void aPlayerWithoutThePermissionIsRefusedAndNothingChanges() throws Exception {
        run("join Bob");
        for (Object name : commands()) {
            // Every command gets the same three arguments, so the refusal must come before any
            // argument check; trim drops the trailing newline, and the exact match means nothing
            // else was printed.
            assertEquals(name.toString(), "[Bob] " + ChatColor.RED + "You don't have required permission to execute this command!",
                    run("Bob /" + name + " shop 60 kit.shop").trim());
        }
        // Only the file written by saveDefaultConfig may be in the data folder.
        assertArrayEquals(new String[] {"config.yml"}, data("").list());
    }

    @Test
    public void theConsoleIsRefused() throws Exception {
        for (Object name : commands()) {
            String printed = run("/" + name + " shop 60 kit.shop");
            // The console sender prints with a "[Console] " prefix, so a reply through sendMessage
            // fails this check; the answer has to be a single line that begins "[Essentials] ".
            assertTrue(printed, printed.startsWith("[Essentials] ") && printed.trim().split("\n").length == 1);
        }
        assertArrayEquals(new String[] {"config.yml"}, data("").list());
    }

    @Test
    public void wrongArgumentCountsGetTheUsage() throws Exception {
        run("join Steve", "op Steve");
        for (String line : new String[] {"createkit", "createkit a", "createkit a 1", "createkit a 1 b c"}) {
            // The first part also matches the start of the usage line, so the check passes only
            // when a red line comes before the usage line, that is when at least two red lines are
            // printed.
            assertInOrder(run("Steve /" + line), "[Steve] " + ChatColor.RED, "[Steve] " + ChatColor.RED + "Usage: /createkit <name> <timeinseconds> <permissionline>");
        }
        for (String line : new String[] {"setwarp", "setwarp a b", "warp", "warp a b"}) {
            assertInOrder(run("Steve /" + line), "[Steve] " + ChatColor.RED, "Usage: /" + line.split(" ")[0] + " <name>");
        }
        assertInOrder(run("Steve /tp"), "too few arguments", "/tp <player>", "/tp <target> <player>");
        assertArrayEquals(new String[] {"config.yml"}, data("").list());
    }

    @Test
    public void unknownWarpsUnsetSpawnNoHomeAndOfflinePlayersAreReported() throws Exception {
        run("join Steve", "op Steve");
        assertEquals("[Steve] " + ChatColor.RED + "That warp does not exist!", run("Steve /warp nowhere").trim());
        assertEquals("[Steve] " + ChatColor.RED + "Spawn is not set!", run("Steve /spawn").trim());
        assertEquals("[Steve] " + ChatColor.RED + "You don't have any home set!", run("Steve /home").trim());
        String offline = "[Steve] " + ChatColor.RED + "That user is not even online! Canceling...";
        assertEquals(offline, run("Steve /tp Nobody").trim());
        assertEquals(offline, run("Steve /tp Nobody Steve").trim());
        // With the target offline, Steve must not be moved, so no position line may appear.
        assertFalse(run("Steve /tp Steve Nobody").contains(" is at "));
    }
}

/*
 * Checks the listener rules: which prefix a chat line gets from the player's nodes and operator
 * status, that the ScoreboardEnable setting stops the sidebar, and that the menu handlers leave
 * alone clicks and drags outside the Actions menu.
 */
package me.itsvaske.essentials.essentials;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The rules of the chat format, the sidebar and the Actions menu's handlers. */
public class ListenerRulesTest extends ServerTest {
    @Test
    public void theLastMatchingPermissionLineWinsAnOperatorEndsWithPrefix1AndNoMatchKeepsTheDefault() throws Exception {
        // Kim holds two prefix nodes and gets Legend, the later one; Steve's member node loses to
        // his operator status; Bob, with neither, keeps the plain "<Bob> hi" form.
        String printed = run("perm Kim essentials.prefix.moderator", "perm Kim essentials.prefix.legend", "join Kim", "Kim hi",
                "perm Steve essentials.prefix.member", "op Steve", "join Steve", "Steve hi", "join Bob", "Bob hi");
        assertInOrder(printed, colour("&d[Legend] &fKim&7: &fhi"), colour("&4[Owner] &fSteve&7: &fhi"), "<Bob> hi");
    }

    @Test
    public void noSidebarWhenTheScoreboardIsDisabled() throws Exception {
        // The setting is changed before the join, so the join handler reads the new value.
        Essentials.getPlugin(Essentials.class).getConfig().set("ScoreboardEnable", false);
        assertFalse(run("join Steve").contains("sidebar"));
    }

    @Test
    public void theMenuHandlersIgnoreOtherInventories() throws Exception {
        run("join Steve", "op Steve", "give Steve GOLDEN_APPLE");
        assertInOrder(run("click Steve 0"), "click not cancelled");
        assertInOrder(run("drag Steve 0"), "drag not cancelled");
        assertFalse(run("click Steve 0").contains("healed"));
    }
}

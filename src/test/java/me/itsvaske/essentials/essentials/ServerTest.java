/*
 * Base of the tests: before each one it builds a new server over a temporary folder and loads the
 * plug-in straight from the test class path's plugin.yml. run feeds console lines to the server
 * and returns everything written to standard output, where the server shows players' messages and
 * what happens to them. data, colour, commands and assertInOrder then read those results.
 */
package me.itsvaske.essentials.essentials;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Starts the stand-in server in a temporary folder and loads the plug-in as it loads plugins/*.jar. */
public abstract class ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected Server server;

    @Before
    public void start() throws Exception {
        server = new Server(folder.getRoot());
        server.load(getClass().getClassLoader().getResource("plugin.yml"), getClass().getClassLoader());
    }

    /** Runs console lines and returns what the server printed. */
    protected String run(String... lines) throws UnsupportedEncodingException {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for the run and restored in finally, so a failing line doesn't
        // leave later output captured.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            for (String line : lines) {
                server.console(line);
            }
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    protected File data(String name) {
        // Server.load names the data folder plugins/ plus plugin.yml's name, so this path assumes
        // that name is Essentials.
        return new File(folder.getRoot(), "plugins/Essentials/" + name);
    }

    protected static String colour(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    protected static Set<?> commands() throws Exception {
        try (InputStream in = ServerTest.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            return ((Map<?, ?>) ((Map<?, ?>) new Yaml().load(in)).get("commands")).keySet();
        }
    }

    protected static void assertInOrder(String printed, String... parts) {
        int from = 0;
        for (String part : parts) {
            int at = printed.indexOf(part, from);
            assertTrue("\"" + part + "\" in order in:\n" + printed, at >= 0);
            // The search continues from the end of each match, so the parts must appear in order
            // and may not overlap: in "ab", the parts "ab" then "b" fail.
            from = at + part.length();
        }
    }
}

// Stand-in for the Minecraft server that runs Bukkit plug-ins, not the real one. Started in a
// folder, it makes the worlds, loads every plugins/*.jar through its plugin.yml, then takes console
// lines from standard input until "stop", printing what players see and what happens to them.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final List<World> worlds = Arrays.asList(new World("world"), new World("world_nether"));
    private final List<Player> players = new ArrayList<>();
    private final Map<String, Player> known = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = message -> System.out.println("[Console] " + message);

    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.loadPlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                System.out.println("Can't do \"" + line + "\": " + e);
            }
        }
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public Collection<Player> getOnlinePlayers() {
        return players;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public void loadPlugins() throws Exception {
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
            load(loader.findResource("plugin.yml"), loader);
        }
    }

    /** Makes a command for each of plugin.yml's commands, creates the main class and enables it. */
    public void load(URL pluginYml, ClassLoader loader) throws Exception {
        Map<?, ?> description;
        try (InputStream in = pluginYml.openStream()) {
            description = new Yaml().load(in);
        }
        Object names = description.get("commands");
        for (Object name : names instanceof Map ? ((Map<?, ?>) names).keySet() : new ArrayList<>()) {
            // This stub registers only the command names; Bukkit also registers each command's
            // aliases from plugin.yml.
            commands.put(name.toString(), new Command());
        }
        JavaPlugin plugin = loader.loadClass(description.get("main").toString()).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        // This stub never calls onLoad, while Bukkit calls it when it loads a plug-in, before
        // enabling it.
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name"));
    }

    /** Runs one console line, as README lists them. */
    public void console(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "join":
                Player joined = known(words[1]);
                players.add(joined);
                System.out.println(words[1] + " joined at " + joined.getLocation());
                pluginManager.callEvent(new PlayerJoinEvent(joined));
                return;
            case "op":
                known(words[1]).setOp(true);
                return;
            case "perm":
                known(words[1]).addPermission(words[2]);
                return;
            case "move":
                player(words[1]).teleport(new Location(Bukkit.getWorld(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), Double.parseDouble(words[5]),
                        words.length > 6 ? Float.parseFloat(words[6]) : 0, words.length > 7 ? Float.parseFloat(words[7]) : 0));
                return;
            case "give":
                ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1);
                player(words[1]).getInventory().addItem(item);
                System.out.println(words[1] + " got " + item);
                return;
            case "click":
                Player clicker = player(words[1]);
                // As in the game, slots past the open menu's are the player's own inventory.
                Inventory top = clicker.getOpenInventory();
                int slot = Integer.parseInt(words[2]), size = top.getContents().length;
                Inventory clicked = slot < size ? top : clicker.getInventory();
                InventoryClickEvent click = new InventoryClickEvent(clicker, top, clicked,
                        clicked.getItem(slot < size ? slot : slot - size), words.length > 3 && words[3].equals("shift"));
                pluginManager.callEvent(click);
                System.out.println("click " + (click.isCancelled() ? "cancelled" : "not cancelled"));
                return;
            case "drag":
                InventoryDragEvent drag = new InventoryDragEvent(player(words[1]).getOpenInventory());
                pluginManager.callEvent(drag);
                System.out.println("drag " + (drag.isCancelled() ? "cancelled" : "not cancelled"));
                return;
            default:
        }
        if (words[0].startsWith("/")) {
            dispatch(console, line.trim().substring(1));
            return;
        }
        Player player = player(words[0]);
        String rest = line.trim().substring(words[0].length()).trim();
        if (rest.startsWith("/")) {
            dispatch(player, rest.substring(1));
        } else {
            AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
            pluginManager.callEvent(chat);
            System.out.println(String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
        }
    }

    /** Operators and granted nodes are kept by name, online or not. */
    private Player known(String name) {
        return known.computeIfAbsent(name.toLowerCase(), key -> new Player(name, new Location(worlds.get(0), 0, 64, 0, 0, 0)));
    }

    private static Player player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            // This stub ignores the executor's result and checks no plugin.yml permission first;
            // Bukkit tests that permission before running the executor and sends the command's
            // usage text when the executor returns false.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }
}

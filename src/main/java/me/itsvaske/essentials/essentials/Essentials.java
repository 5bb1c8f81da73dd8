/*
 * Enables the plug-in: writes the default config, gives each of sixteen plugin.yml commands a new
 * executor object, then registers four listener objects with the server's plugin manager so that
 * their event handlers run. getCommand returns null for a name that plugin.yml does not declare,
 * so each name below must match a command there, or onEnable stops with a NullPointerException and
 * the commands after it are left without an executor.
 */
package me.itsvaske.essentials.essentials;

import chat.format;
import commands.createkit;
import commands.fly;
import commands.gma;
import commands.gmc;
import commands.gms;
import commands.gmsp;
import commands.god;
import commands.home;
import commands.sethome;
import commands.setspawn;
import commands.setwarp;
import commands.spawn;
import commands.tp;
import commands.vanish;
import commands.warp;
import events.staffjoinevent;
import gui.ClickEvent;
import gui.actions;
import scoreboard.scoreboard_2;

import org.bukkit.plugin.java.JavaPlugin;

public final class Essentials extends JavaPlugin {
    @Override
    public void onEnable() {
        // The config must exist before format is created, because format reads it in its constructor.
        saveDefaultConfig();
        getCommand("fly").setExecutor(new fly());
        getCommand("gmc").setExecutor(new gmc());
        getCommand("gms").setExecutor(new gms());
        getCommand("gma").setExecutor(new gma());
        getCommand("gmsp").setExecutor(new gmsp());
        getCommand("god").setExecutor(new god());
        getCommand("sethome").setExecutor(new sethome());
        getCommand("home").setExecutor(new home());
        getCommand("setspawn").setExecutor(new setspawn());
        getCommand("spawn").setExecutor(new spawn());
        getCommand("setwarp").setExecutor(new setwarp());
        getCommand("warp").setExecutor(new warp());
        getCommand("tp").setExecutor(new tp());
        getCommand("vanish").setExecutor(new vanish());
        getCommand("createkit").setExecutor(new createkit());
        getCommand("actions").setExecutor(new actions());
        // registerEvents hooks each handler method of the listener object to the events it takes,
        // under this plug-in.
        getServer().getPluginManager().registerEvents(new format(), this);
        getServer().getPluginManager().registerEvents(new staffjoinevent(), this);
        getServer().getPluginManager().registerEvents(new ClickEvent(), this);
        getServer().getPluginManager().registerEvents(new scoreboard_2(), this);
    }
}

// Stand-in for the Minecraft server's Bukkit API (1.12 line), not the real one: only what the plug-in calls.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTime(long time) {
        System.out.println(name + " time: " + time);
    }
}

// Stand-in for the Minecraft server's Bukkit API (1.12 line), not the real one: only what the plug-in calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/** An online player; each change that happens to them is printed as one line. */
public class Player implements CommandSender, InventoryHolder {
    private final String name;
    /**
     * A fresh random id per object in this stub; on a real server the id belongs to the account
     * and stays the same across joins.
     */
    private final UUID uniqueId = UUID.randomUUID();
    private final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory(this);
    private boolean op;
    private boolean allowFlight;
    private Location location;
    private Inventory openInventory;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    /** A granted node, else operator status: nodes declared nowhere default to operators. */
    public boolean hasPermission(String node) {
        return permissions.contains(node) || op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        System.out.println(name + " allow flight: " + flight);
    }

    public void setFlying(boolean value) {
        // Only prints here; Bukkit throws IllegalArgumentException when flying is turned on while
        // flight is not allowed.
        System.out.println(name + " flying: " + value);
    }

    public void setInvulnerable(boolean flag) {
        System.out.println(name + " invulnerable: " + flag);
    }

    /** As in the game, only creative and spectator keep flight allowed. */
    public void setGameMode(GameMode mode) {
        allowFlight = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
        System.out.println(name + " game mode: " + mode);
    }

    public void setHealth(double health) {
        // No range check in this stub; Bukkit throws IllegalArgumentException for health below
        // zero or above the maximum.
        System.out.println(name + " health: " + health);
    }

    public void setFoodLevel(int value) {
        System.out.println(name + " food: " + value);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        Objects.requireNonNull(location.getWorld(), "location's world");
        this.location = location;
        System.out.println(name + " is at " + location);
        // Always true here; Bukkit returns false when the teleport is cancelled.
        return true;
    }

    public void hidePlayer(Player player) {
        if (player != this) {
            System.out.println(name + " can't see " + player.name);
        }
    }

    public void showPlayer(Player player) {
        if (player != this) {
            System.out.println(name + " can see " + player.name);
        }
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The inventory opened for this player, or the player's own when none is open. */
    public Inventory getOpenInventory() {
        return openInventory == null ? inventory : openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(name + " opened inventory \"" + inventory.getTitle() + "\"");
        ItemStack[] items = inventory.getContents();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                System.out.println("  slot " + slot + ": " + items[slot]);
            }
        }
    }

    public void closeInventory() {
        if (openInventory != null) {
            System.out.println(name + " closed inventory \"" + openInventory.getTitle() + "\"");
            openInventory = null;
        }
    }

    public void setScoreboard(Scoreboard scoreboard) {
        Objective sidebar = scoreboard.getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            System.out.println(name + " sidebar \"" + sidebar.getDisplayName() + "\"");
            sidebar.getScores().entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .forEach(score -> System.out.println("  " + score.getValue() + " " + score.getKey()));
        }
    }
}

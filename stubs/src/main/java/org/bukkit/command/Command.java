// Stand-in for the Minecraft server's Bukkit API (1.12 line), not the real one: only what the plug-in calls.
package org.bukkit.command;

/** A command of a plug-in's plugin.yml, run by the executor that the plug-in gives it. */
public class Command {
    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}

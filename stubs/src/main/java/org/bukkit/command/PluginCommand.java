// Stand-in for Bukkit's PluginCommand: a command of plugin.yml and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor _executor) {
        executor = _executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}

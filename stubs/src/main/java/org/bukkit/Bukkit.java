// Stand-in for Bukkit's entry point: the one world "world" and the running server's managers.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit {
    private static final World monde = new World("world");
    private static ServicesManager servicesManager;
    private static PluginManager pluginManager;

    /**
     * Not in Bukkit; before it, getters give null where Bukkit throws.
     */
    public static void demarrer() {
        servicesManager = new ServicesManager();
        pluginManager = new PluginManager();
    }

    public static World getWorld(String _nom) { return monde.getName().equals(_nom) ? monde : null; }
    public static ServicesManager getServicesManager() { return servicesManager; }
    public static PluginManager getPluginManager() { return pluginManager; }
}

// Stand-in for Bukkit's JavaPlugin: the stand-in server hands it its folder, where config.yml is read
// at once, and the commands of plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final FileConfiguration config = new FileConfiguration();
    private File fichierConfig;
    private Map<String, PluginCommand> commandes;

    public void initialiser(File _dossier, Map<String, PluginCommand> _commandes) throws IOException {
        fichierConfig = new File(_dossier, "config.yml");
        config.load(fichierConfig);
        commandes = _commandes;
    }

    public void onEnable() {}
    public FileConfiguration getConfig() { return config; }
    public PluginCommand getCommand(String _nom) { return commandes.get(_nom); }

    public void saveConfig() {
        try {
            config.save(fichierConfig);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

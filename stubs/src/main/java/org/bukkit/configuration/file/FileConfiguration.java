// Stand-in for Bukkit's FileConfiguration: the sections, read from and written to a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

    public FileConfiguration() { super(new LinkedHashMap<>()); }

    public void load(File _fichier) throws IOException {
        // A missing file leaves the configuration empty, where Bukkit's load throws
        // FileNotFoundException.
        if (_fichier.exists() && new Yaml().load(Files.readString(_fichier.toPath())) instanceof Map<?, ?> map) {
            map.forEach((cle, valeur) -> valeurs.put(cle.toString(), valeur));
        }
    }

    public void save(File _fichier) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        _fichier.getParentFile().mkdirs();
        Files.writeString(_fichier.toPath(), new Yaml(options).dump(valeurs));
    }
}

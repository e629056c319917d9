// Stand-in for Bukkit's ConfigurationSection, over nested maps: "a." is section a, set(path, null) removes.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
    protected final Map<String, Object> valeurs;

    public ConfigurationSection(Map<String, Object> _valeurs) { valeurs = _valeurs; }

    /**
     * The deep flag is ignored: only this level's keys, whereas Bukkit with true also lists nested
     * paths.
     */
    public Set<String> getKeys(boolean _profond) { return valeurs.keySet(); }
    public boolean contains(String _chemin) { return valeur(_chemin) != null; }
    public String getString(String _chemin) { return Objects.toString(valeur(_chemin), null); }
    public double getDouble(String _chemin) { return nombre(_chemin).doubleValue(); }
    public long getLong(String _chemin) { return nombre(_chemin).longValue(); }

    public ConfigurationSection getConfigurationSection(String _chemin) {
        return valeur(_chemin) instanceof Map<?, ?> map ? new ConfigurationSection((Map<String, Object>) map) : null;
    }

    public ConfigurationSection createSection(String _chemin) {
        set(_chemin, new LinkedHashMap<String, Object>());
        return getConfigurationSection(_chemin);
    }

    public void set(String _chemin, Object _valeur) {
        Map<String, Object> parent = parent(_chemin, true);
        if (_valeur == null) {
            parent.remove(derniereCle(_chemin));
        } else {
            parent.put(derniereCle(_chemin), _valeur);
        }
    }

    private Object valeur(String _chemin) {
        Map<String, Object> parent = parent(_chemin, false);
        String cle = derniereCle(_chemin);
        return parent == null || cle.isEmpty() ? parent : parent.get(cle);
    }

    private Number nombre(String _chemin) {
        return valeur(_chemin) instanceof Number nombre ? nombre : 0;
    }

    private Map<String, Object> parent(String _chemin, boolean _creer) {
        Map<String, Object> map = valeurs;
        String[] cles = _chemin.split("\\.", -1);
        for (int i = 0; i < cles.length - 1 && map != null; i++) {
            if (_creer && !(map.get(cles[i]) instanceof Map)) {
                map.put(cles[i], new LinkedHashMap<String, Object>());
            }
            map = map.get(cles[i]) instanceof Map<?, ?> suivante ? (Map<String, Object>) suivante : null;
        }
        return map;
    }

    private static String derniereCle(String _chemin) {
        return _chemin.substring(_chemin.lastIndexOf('.') + 1);
    }
}

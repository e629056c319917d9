// Stand-in for Bukkit's ServicesManager: one provider a service.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
    private final Map<Class<?>, Object> fournisseurs = new HashMap<>();

    /**
     * Replaces earlier provider; Bukkit keeps all.
     */
    public <T> void register(Class<T> _service, T _fournisseur) { fournisseurs.put(_service, _fournisseur); }
    public <T> T load(Class<T> _service) { return _service.cast(fournisseurs.get(_service)); }
}

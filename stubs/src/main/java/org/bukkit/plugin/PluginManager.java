// Stand-in for Bukkit's plugin manager: it hands each event to the @EventHandler methods that take it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> ecouteurs = new ArrayList<>();

    public void registerEvents(Listener _ecouteur, JavaPlugin _plugin) { ecouteurs.add(_ecouteur); }

    public void callEvent(Object _evenement) {
        for (Listener ecouteur : ecouteurs) {
            for (Method methode : ecouteur.getClass().getMethods()) {
                if (methode.isAnnotationPresent(EventHandler.class) && methode.getParameterTypes()[0].isInstance(_evenement)) {
                    try {
                        methode.invoke(ecouteur, _evenement);
                    } catch (ReflectiveOperationException e) {
                        // A handler's exception escapes callEvent here; Bukkit logs it and carries
                        // on with other handlers.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}

// Stand-in for Bukkit's World.
package org.bukkit;

public class World {
    private final String nom;

    public World(String _nom) { nom = _nom; }
    public String getName() { return nom; }
}

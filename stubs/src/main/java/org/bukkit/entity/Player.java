// Stand-in for Bukkit's player: a name, an op flag that answers every permission, a location and a
// 36-slot inventory held at slot 0. It prints what it is told and where it lands.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public boolean op;
    public Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0);
    private final String nom;
    private final PlayerInventory inventaire = new PlayerInventory();

    public Player(String _nom) { nom = _nom; }
    public String getName() { return nom; }
    public boolean hasPermission(String _permission) { return op; }
    public Location getLocation() { return location; }
    public PlayerInventory getInventory() { return inventaire; }
    public void updateInventory() {}

    public void teleport(Location _location) {
        location = _location;
        System.out.println("[" + nom + "] arrive en " + _location.getX() + " " + _location.getY() + " " + _location.getZ());
    }

    public void sendMessage(String _message) {
        messages.add(_message);
        System.out.println("[" + nom + "] " + _message);
    }
}

// Stand-in for Bukkit's Location.
package org.bukkit;

/**
 * Immutable here; Bukkit's Location has setters for each coordinate.
 */
public class Location {
    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(World _world, double _x, double _y, double _z, float _yaw, float _pitch) {
        world = _world;
        x = _x;
        y = _y;
        z = _z;
        yaw = _yaw;
        pitch = _pitch;
    }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
}

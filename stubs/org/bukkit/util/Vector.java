// Bukkit API stand-in.
package org.bukkit.util;

public class Vector {
    private double x, y, z;

    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector setY(double y) { this.y = y; return this; }
    /**
     * Returns a copy; Bukkit's multiply and normalize mutate.
     */
    public Vector multiply(double factor) { return new Vector(x * factor, y * factor, z * factor); }
    public Vector normalize() { return multiply(1 / Math.sqrt(x * x + y * y + z * z)); }
}

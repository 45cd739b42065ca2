// Stand-in for the Bukkit API: a mutable vector.
package org.bukkit.util;

/**
 * Unlike Bukkit's Vector, equals here compares identity only.
 */
public class Vector {
	double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector add(Vector other) {
		x += other.x;
		y += other.y;
		z += other.z;
		return this;
	}

	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	public Vector normalize() {
		return multiply(1 / Math.sqrt(x * x + y * y + z * z));
	}

	public String toString() {
		return x + "," + y + "," + z;
	}
}

// Stand-in for the Bukkit API: a pose in radians.
package org.bukkit.util;

public class EulerAngle {
	final double x, y, z;

	public EulerAngle(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public String toString() {
		return x + "," + y + "," + z;
	}
}

// Stand-in for the Bukkit API: a block's data byte.
package org.bukkit.material;

public class MaterialData {
	final byte data;

	public MaterialData(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}

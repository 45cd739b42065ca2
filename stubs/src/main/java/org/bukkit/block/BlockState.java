// Stand-in for the Bukkit API: what a block was when its state was taken.
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public class BlockState {
	final MaterialData data;

	public BlockState(MaterialData data) {
		this.data = data;
	}

	public MaterialData getData() {
		return data;
	}
}

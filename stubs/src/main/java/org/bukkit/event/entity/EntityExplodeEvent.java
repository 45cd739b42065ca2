// Stand-in for the Bukkit API: the blocks left in blockList() are the ones the explosion breaks.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public class EntityExplodeEvent extends Event {
	final Entity entity;
	final List<Block> blocks;

	public EntityExplodeEvent(Entity entity, List<Block> blocks) {
		this.entity = entity;
		this.blocks = blocks;
	}

	public Entity getEntity() {
		return entity;
	}

	public List<Block> blockList() {
		return blocks;
	}
}

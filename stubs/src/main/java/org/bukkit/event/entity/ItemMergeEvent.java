// Stand-in for the Bukkit API: a dropped item about to merge into another; cancelling keeps both.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;
import org.bukkit.event.Event;

/**
 * Lacks Bukkit's getTarget.
 */
public class ItemMergeEvent extends Event {
	final Item entity;
	boolean cancelled;

	public ItemMergeEvent(Item entity) {
		this.entity = entity;
	}

	public Item getEntity() {
		return entity;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

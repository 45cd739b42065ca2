/*
 * Registers a BraeBlock when a player places stained glass with data value 6 from an item whose
 * display name contains pl.blockName. The entry goes into pl.bbs, which BlockBreak searches when
 * blocks break; glass items without meta or a display name are ignored.
 */
package me.wellarex.BraeBlocks;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class BlockPlace implements Listener {
	Main pl;
	
	public BlockPlace(Main plugin) {
		pl = plugin;
	}
	
	@EventHandler
	public void blockPlace(BlockPlaceEvent e) {
		if(e.getBlock().getType().equals(Material.STAINED_GLASS)) {
			Block block = e.getBlock();
			BlockState bs  = block.getState();
			if(bs.getData().getData() == Byte.parseByte("6")) {
				ItemStack item = e.getItemInHand();
				if(item.getType().equals(Material.STAINED_GLASS)) {
					if(!item.hasItemMeta()) return;
					if(!item.getItemMeta().hasDisplayName()) return;
					String displayName = item.getItemMeta().getDisplayName();
					if(displayName.contains(pl.blockName)) {
						BraeBlock bb = new BraeBlock(block);
						pl.bbs.add(bb);
					}
				}
			}
		}
	}
}

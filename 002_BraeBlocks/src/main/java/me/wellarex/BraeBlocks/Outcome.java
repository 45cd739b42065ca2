package me.wellarex.BraeBlocks;

/**
 * Possible effects of a Brae Block.
 */
public enum Outcome {
	DerpSword, ZombieHoarde, ItemSpawns, BlockPillar, Beacon, Wither, Hearts, TNTOutburst, InstantDeath, SlimeBlockFall, LavaFall, ChickenRain, TNTItems
}

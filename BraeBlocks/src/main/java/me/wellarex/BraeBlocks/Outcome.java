/*
 * Lists named outcomes, each holding a fixed integer, 1 or 2, that getNumVal returns.
 */
package me.wellarex.BraeBlocks;

public enum Outcome {
	DerpSword(2),
	ZombieHoarde(1),
	ItemSpawns(2),
	BlockPillar(2),
	Beacon(2),
	Wither(1),
	Hearts(2),
	TNTOutburst(2),
	InstantDeath(1),
	SlimeBlockFall(2),
	LavaFall(2),
	ChickenRain(2),
	TNTItems(2);
	/**
	 * Set once by the constructor and never changed afterwards.
	 */
	private int numVal;
	 
		Outcome(int numVal){
			this.numVal=numVal;
		}
		 
		public int getNumVal() {
			return numVal;
		}
}

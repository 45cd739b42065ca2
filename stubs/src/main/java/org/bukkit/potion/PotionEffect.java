// Stand-in for the Bukkit API: an effect with its length in ticks and its amplifier.
package org.bukkit.potion;

public class PotionEffect {
	final PotionEffectType type;
	final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		// No null check on type here, unlike Bukkit, which rejects it.
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public String toString() {
		return type + ":" + duration + "t-x" + amplifier;
	}
}

// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * Each setter only records its value in state, unlike a Bukkit server, which changes the stand
 * itself.
 */
public class ArmorStand extends LivingEntity {
	public void setVisible(boolean visible) {
		state.put("visible", visible);
	}

	public void setHelmet(ItemStack helmet) {
		state.put("helmet", helmet);
	}

	public void setHeadPose(EulerAngle pose) {
		state.put("headPose", pose);
	}
}

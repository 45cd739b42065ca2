// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class Wither extends LivingEntity {
}

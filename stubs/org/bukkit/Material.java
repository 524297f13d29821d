// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Only seven materials exist here, unlike Bukkit's full Material enum.
 */
public enum Material {
	AIR(0), STONE(1), DISPENSER(23), CHEST(54), WORKBENCH(58), BREWING_STAND(117), MONSTER_EGG(383);

	private final int id;

	Material(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
}

// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory {
	private ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getContents() {
		return contents;
	}
	/**
	 * Keeps this array; Bukkit copies items into its slots.
	 */
	public void setContents(ItemStack[] items) {
		contents = items;
	}
	public void clear() {
		contents = new ItemStack[36];
	}
}

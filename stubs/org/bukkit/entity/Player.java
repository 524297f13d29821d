// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;

public class Player implements Entity, CommandSender {
	private final PluginManager events;
	private final List<String> permissions;
	private final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode mode = GameMode.SURVIVAL;

	public Player(PluginManager events, String... permissions) {
		this.events = events;
		this.permissions = Arrays.asList(permissions);
	}
	public GameMode getGameMode() {
		return mode;
	}
	public void setGameMode(GameMode mode) {
		if (mode != this.mode && !events.callEvent(new PlayerGameModeChangeEvent(this)).isCancelled()) {
			this.mode = mode;
		}
	}
	public PlayerInventory getInventory() {
		return inventory;
	}
	/**
	 * Reads slot 0, not Bukkit's selected hotbar slot.
	 */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getContents()[0];
		return item == null ? new ItemStack(Material.AIR) : item;
	}
	/**
	 * Only names given at join count; Bukkit also grants default and operator permissions.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
	public void sendMessage(String message) {
		messages.add(message);
	}
	public List<String> getMessages() {
		return messages;
	}
}

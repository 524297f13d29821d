/*
 * Stops creative-mode players from placing blocks, dropping items, opening certain blocks, using
 * one held item type and hitting other players, and clears inventories when the game mode changes.
 * The constructor registers every handler with the plugin manager, so creating one instance is
 * enough. Each rule is skipped by its own permission node.
 */
package me.renverio.gamemodenoplace;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class GMListener implements Listener {

	public GameModeNoPlace plugin;
	
	public GMListener(GameModeNoPlace plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	// preventing ppl from placing blocks while in creative
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if (p.getGameMode().equals(GameMode.CREATIVE) && !p.hasPermission("gamemodenp.bypass")) {
			e.setCancelled(true);
			p.sendMessage("You cannot place a block while in CreativeMode!");
		}
	}

	// preventing ppl from droppin items while in creative
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if (p.getGameMode().equals(GameMode.CREATIVE) && !p.hasPermission("gamemodenp.bypass")) {
			e.setCancelled(true);
			p.sendMessage("You cannot drop items while in CreativeMode!");
		}
	}

	// Clear inventory on gamemode change, contents put back right away with the restore permission
	@EventHandler
	public void onGMChange(PlayerGameModeChangeEvent e) {
		Player p = e.getPlayer();
		// Captured before clearing so the restore node can put the same items back.
		ItemStack[] contents = p.getInventory().getContents();
		// getGameMode still returns the mode being left. The wipe happens when leaving survival
		// without bypass, or whenever nowipe is missing; for example, a player with nowipe but not
		// bypass is still cleared when leaving survival.
		if ((p.getGameMode().equals(GameMode.SURVIVAL) && !p.hasPermission("gamemodenp.bypass"))
				|| !p.hasPermission("gamemodenp.nowipe")) {
			p.getInventory().clear();
			p.sendMessage("Inventory cleared");
			if (p.hasPermission("gamemodenp.restore")) {
				p.getInventory().setContents(contents);
			}
		}
	}

	// preventing ppl from opening chests/dispensers/brewingstands/workstations while
	// in creative and from using spawneggs
	@EventHandler
	public void onAccess(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Numeric item id of the held stack, used for the second check below.
		int egg = p.getItemInHand().getType().getId();
		Action click = e.getAction();
		// no block when clicking air
		Material type = e.getClickedBlock() == null ? null : e.getClickedBlock().getType();
		// Right-clicking a block guarantees a clicked block, so type is non-null inside.
		if (p.getGameMode().equals(GameMode.CREATIVE) && click.equals(Action.RIGHT_CLICK_BLOCK)) {
			// The deposit node only exempts chests; dispensers, brewing stands and workbenches
			// stay blocked whatever the permissions.
			if ((!p.hasPermission("gamemodenp.deposit") && type.equals(Material.CHEST)) || type.equals(Material.DISPENSER) 
					|| type.equals(Material.BREWING_STAND) || type.equals(Material.WORKBENCH)) {
				e.setCancelled(true);
				p.sendMessage("You can't do this while in Creative Mode");
			} else if (!p.hasPermission("gamemodenp.egg") && egg == 383) {
				e.setCancelled(true);
				p.sendMessage("You can't do this while in Creative Mode");
			}
		}
	}

	// preventing PvP if Creative
	@EventHandler
	public void onPvP(EntityDamageByEntityEvent e) {
		Entity damager = e.getDamager();
		Entity damaged = e.getEntity();
		// Only direct player-on-player damage is checked, and only the attacker's mode matters.
		if ((damager instanceof Player) && (damaged instanceof Player)) {
			Player attacker = (Player) damager;
			if (attacker.getGameMode().equals(GameMode.CREATIVE) && !attacker.hasPermission("gamemodenp.pvp")) {
				e.setCancelled(true);
			}
		}
	}
	
}

/*
 * Drives the plugin named in plugin.yml through the stub server; JUnit makes a new instance, and
 * so a newly enabled Server, for each test, so nothing carries over between tests. Commands run
 * through Server.dispatch, and events run through the plugin manager, whose returned cancel flag
 * shows whether the plugin blocked the action. Players start in SURVIVAL with just the permissions
 * given to join, and their messages are kept in order for the assertions.
 */
package me.renverio.gamemodenoplace;

import static org.bukkit.GameMode.*;
import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.lang.reflect.*;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class GameModeNoPlaceTest {
	private final Server server;

	public GameModeNoPlaceTest() throws Exception {
		server = new Server();
	}
	/**
	 * Always joins as Ann, replacing any earlier Ann in the server map.
	 */
	private Player creative(String... permissions) {
		Player p = server.join("Ann", permissions);
		p.setGameMode(CREATIVE);
		return p;
	}
	private boolean cancelled(Event e) {
		return server.getPluginManager().callEvent(e).isCancelled();
	}
	private boolean click(Player p, Material type) {
		return cancelled(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(type)));
	}
	@Test
	public void toggleSwapsModes() {
		Player p = server.join("Ann", "gamemodenp.toggle");
		server.dispatch(p, "gm");
		assertEquals(CREATIVE, p.getGameMode());
		server.dispatch(p, "gm toggle");
		assertEquals(SURVIVAL, p.getGameMode());
	}
	@Test
	public void setsOwnMode() {
		Player p = server.join("Ann", "gamemodenp.creative");
		server.dispatch(p, "gm c");
		server.dispatch(p, "gm s");
		assertEquals(CREATIVE, p.getGameMode());
		// Only gamemodenp.creative is held, so "gm s" is refused and its reply is the second
		// message.
		assertEquals("No Permission!", p.getMessages().get(1));
	}
	@Test
	public void setsOtherPlayersMode() {
		Player p = server.join("Ann", "gamemodenp.creative.o", "gamemodenp.survival.o");
		Player bob = server.join("Bob");
		server.dispatch(p, "gm c Bob");
		assertEquals(CREATIVE, bob.getGameMode());
		server.dispatch(p, "gm s Bob");
		// An unknown target name must leave Bob unchanged without throwing.
		server.dispatch(p, "gm c Nobody");
		assertEquals(SURVIVAL, bob.getGameMode());
		// This sender is not a Player, answers true to hasPermission and gets no arguments; the
		// test passes if the executor handles that case without throwing.
		server.getCommand("gm").execute((CommandSender) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {CommandSender.class}, (o, m, a) -> true), new String[0]);
	}
	@Test
	public void blocksPlaceAndDrop() {
		Player p = creative();
		assertTrue(cancelled(new BlockPlaceEvent(p)));
		assertTrue(cancelled(new PlayerDropItemEvent(p)));
		// Index 2 counts what creative()'s mode change and the place attempt sent before the drop.
		assertEquals("You cannot drop items while in CreativeMode!", p.getMessages().get(2));
		assertFalse(cancelled(new BlockPlaceEvent(creative("gamemodenp.bypass"))));
	}
	@Test
	public void blocksContainersAndEggs() {
		Player p = creative();
		for (Material type : new Material[] {CHEST, DISPENSER, BREWING_STAND, WORKBENCH}) {
			assertTrue(click(p, type));
		}
		assertFalse(click(creative("gamemodenp.deposit"), CHEST));
		assertFalse(click(p, STONE));
		ItemStack[] egg = {new ItemStack(MONSTER_EGG)};
		p.getInventory().setContents(egg);
		// The stub's getItemInHand reads slot 0, so the egg counts as held and the stone click is
		// now blocked.
		assertTrue(click(p, STONE));
		// Clicking air passes a null block, which the listener must tolerate.
		assertFalse(cancelled(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, null)));
		p = creative("gamemodenp.egg");
		p.getInventory().setContents(egg);
		assertFalse(click(p, STONE));
	}
	@Test
	public void blocksPvp() {
		Player bob = server.join("Bob");
		assertTrue(cancelled(new EntityDamageByEntityEvent(creative(), bob)));
		assertFalse(cancelled(new EntityDamageByEntityEvent(creative("gamemodenp.pvp"), bob)));
	}
	@Test
	public void modeChangeClearsInventory() {
		ItemStack[] items = {new ItemStack(STONE)};
		Player p = server.join("Ann");
		p.getInventory().setContents(items);
		p.setGameMode(CREATIVE);
		// Without gamemodenp.restore, going creative empties slot 0, so the held item reads as
		// AIR.
		assertEquals(AIR, p.getItemInHand().getType());
		assertEquals("Inventory cleared", p.getMessages().get(0));
		p = server.join("Kim", "gamemodenp.restore");
		p.getInventory().setContents(items);
		p.setGameMode(CREATIVE);
		assertEquals(STONE, p.getItemInHand().getType());
	}
}

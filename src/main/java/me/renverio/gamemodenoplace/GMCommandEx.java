/*
 * Handles /gm for players, switching their own or a named online player's game mode between
 * creative and survival. Each argument form needs its own permission node; otherwise a "No
 * Permission!" message is sent.
 */
package me.renverio.gamemodenoplace;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMCommandEx implements CommandExecutor {
	//Command Executor
	private GameModeNoPlace plugin = GameModeNoPlace.Instance;

	public GMCommandEx(GameModeNoPlace plugin) {
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		plugin = GameModeNoPlace.Instance;
		Player p;
		if (cmd.getName().equalsIgnoreCase("gm")) {
			// Only players are handled.
			if (!(sender instanceof Player)) {
				sender.sendMessage("Players only!");
				return true;
			}
			p = (Player) sender;
			// Creative and survival swap; any other current mode is left unchanged and gets the
			// denial message.
			if(args.length == 0 && p.hasPermission("gamemodenp.toggle")) {
				GameMode mode = p.getGameMode();
				if (mode.equals(GameMode.CREATIVE)) {
					p.setGameMode(GameMode.SURVIVAL);
				}
				else if(mode.equals(GameMode.SURVIVAL)) {
					p.setGameMode(GameMode.CREATIVE);
				}
				else {
					p.sendMessage("No Permission!");
				}
			}
			else if (args.length == 1) {
				if(args[0].equalsIgnoreCase("toggle") && p.hasPermission("gamemodenp.toggle")) {
					if (p.getGameMode().equals(GameMode.CREATIVE)) {
						p.setGameMode(GameMode.SURVIVAL);
					}
					else {
						p.setGameMode(GameMode.CREATIVE);
					}
				}
				else if (args[0].equalsIgnoreCase("c") && p.hasPermission("gamemodenp.creative")) {
					p.setGameMode(GameMode.CREATIVE);
				}
				else if (args[0].equalsIgnoreCase("s") && p.hasPermission("gamemodenp.survival")) {
					p.setGameMode(GameMode.SURVIVAL);
				}
				else { 
					p.sendMessage("No Permission!");
				}
			}
			else if (args.length == 2) {
				if(args[0].equalsIgnoreCase("toggle") && p.hasPermission("gamemodenp.toggle")) {
					if(p.getGameMode().equals(GameMode.CREATIVE)) {
						p.setGameMode(GameMode.SURVIVAL);
					}
					else {
						p.setGameMode(GameMode.CREATIVE);
					}
				}
				else if(args[0].equalsIgnoreCase("c") && p.hasPermission("gamemodenp.creative.o")) {
					// This is null when no online player matches, so nothing happens and no
					// message is sent.
					Player target = plugin.getServer().getPlayer(args[1]);
					if (target != null) {
						target.setGameMode(GameMode.CREATIVE);
					}
				}
				else if(args[0].equalsIgnoreCase("s") && p.hasPermission("gamemodenp.survival.o")) {
					Player target = plugin.getServer().getPlayer(args[1]);
					if (target != null) {
						target.setGameMode(GameMode.SURVIVAL);
					}
				}
				else { 
					p.sendMessage("No Permission!");
				}
			}	
			// Three or more arguments reach here without any change or message.
			return true;
		}
		// Returning false for other command names lets Bukkit show the usage text.
		return false;
	}
}

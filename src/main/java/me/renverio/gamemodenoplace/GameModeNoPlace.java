/*
 * Plugin entry point that publishes itself as a static instance, then wires the /gm executor and
 * the event listener on enable.
 */
package me.renverio.gamemodenoplace;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class GameModeNoPlace extends JavaPlugin {
    public final Logger logger = Logger.getLogger("Minecraft");
    public static GameModeNoPlace Instance;

    @Override
    public void onDisable() {
    	logger.info("GameModeNoPlace coded by Sample Dev disabled!");
    }
    @Override
    public void onEnable() {
    	// This must come before creating GMCommandEx, whose field initializer reads this static.
    	Instance = this;
    	PluginDescriptionFile description = this.getDescription();
	    logger.info(description.getName() + " Version " + description.getVersion() + " is enabled!");
	    getCommand("gm").setExecutor(new GMCommandEx(this));
	    new GMListener(this);
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, String> keys;

	/**
	 * Takes parsed keys; Bukkit's parses the YAML itself.
	 */
	public PluginDescriptionFile(Map<String, String> keys) {
		this.keys = keys;
	}
	public String getName() {
		return keys.get("name");
	}
	public String getVersion() {
		return keys.get("version");
	}
}

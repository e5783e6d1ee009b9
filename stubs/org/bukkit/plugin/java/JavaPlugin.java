// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    public abstract void onEnable();

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public FileConfiguration getConfig() throws IOException {
        // Rereads the bundled file; Bukkit caches the data-folder one.
        return new FileConfiguration(getClass().getResourceAsStream("/config.yml"));
    }
}

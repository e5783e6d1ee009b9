/*
 * Opens the users database from the config's url key when enabled, calls its setup, then registers
 * a player listener that is handed this plugin.
 */
package ru.quasaren.dplayerbd;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.quasaren.dplayerbd.database.UsersDB;
import ru.quasaren.dplayerbd.listener.PlayerListener;
import ru.quasaren.library.config.DatabaseConfig;

public class DPlayerBD extends JavaPlugin {

    private UsersDB database;

    @Override
    public void onEnable() {
        try {
            database = new UsersDB(new DatabaseConfig(getConfig().getString("url")), getLogger());
        } catch (Exception e) {
            getLogger().severe(e.getMessage());
            // On a failed connection the listener is never registered and getDatabase returns
            // null.
            return;
        }
        database.setup();
        Bukkit.getPluginManager().registerEvents(new PlayerListener(this), this);
    }

    public UsersDB getDatabase() {
        return database;
    }
}

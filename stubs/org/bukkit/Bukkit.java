// Stand-in for Bukkit; its main plays the server's part.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;

import ru.quasaren.dplayerbd.DPlayerBD;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Real Bukkit has no main; this one enables the plugin, then joins and quits each name@ip
     * argument.
     */
    public static void main(String[] args) throws Exception {
        new DPlayerBD().onEnable();
        for (final String arg : args) {
            final String[] nameAndIp = arg.split("@");
            final Player player = new Player(nameAndIp[0], nameAndIp[1]);
            pluginManager.callEvent(new PlayerJoinEvent(player));
            Thread.sleep(1000);
            pluginManager.callEvent(new PlayerQuitEvent(player));
        }
    }
}

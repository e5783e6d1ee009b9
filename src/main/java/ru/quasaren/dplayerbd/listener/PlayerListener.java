/*
 * Measures play sessions. On join it refreshes the player's database row and records the join time
 * by UUID. On quit it takes that entry out and adds the elapsed time to the stored playtime.
 */
package ru.quasaren.dplayerbd.listener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.quasaren.dplayerbd.DPlayerBD;
import ru.quasaren.library.utils.TimeUtils;

public class PlayerListener implements Listener {

    private final DPlayerBD plugin;
    /**
     * Join time of each tracked online player, in the units TimeUtils.getUnixTime returns.
     */
    private final Map<UUID, Long> joined = new HashMap<>();

    public PlayerListener(DPlayerBD plugin) {
        this.plugin = plugin;
    }

    @EventHandler(ignoreCancelled = true)
    public void onJoin(PlayerJoinEvent event) {
        plugin.getDatabase().updateUser(event.getPlayer());
        joined.put(event.getPlayer().getUniqueId(), TimeUtils.getUnixTime());
    }

    @EventHandler(ignoreCancelled = true)
    public void onQuit(PlayerQuitEvent e) {
        // remove both reads and clears the entry, so the map does not keep players who have left.
        final Long joinTime = joined.remove(e.getPlayer().getUniqueId());
        // No join time recorded (e.g. the player was online before the plugin loaded)
        if (joinTime == null) {
            return;
        }
        // A join at 1000 and a quit at 1600 add 600 to playtime.
        plugin.getDatabase().updatePlayTime(e.getPlayer().getUniqueId(),
                TimeUtils.getUnixTime() - joinTime);
    }
}

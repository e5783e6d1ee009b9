/*
 * Plays two one-second sessions of a fresh name from two IPs through the stub server, sends a quit
 * with no join before it, then reads the row back through a newly enabled plugin by name and by
 * UUID.
 */
package ru.quasaren.dplayerbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.Test;

import ru.quasaren.dplayerbd.api.APlayer;

public class DPlayerBDTest {

    @Test
    public void joinsQuitsAndLookUps() throws Exception {
        final String name = "p" + System.currentTimeMillis();
        Bukkit.main(new String[]{name + "@10.0.0.1", name + "@10.0.0.2"});
        final Player player = new Player(name, "10.0.0.2");
        Thread.sleep(2000);
        // This quit, two seconds after the last one, must not add to playtime, as the check below
        // allows at most three seconds.
        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
        final DPlayerBD plugin = new DPlayerBD();
        plugin.onEnable();
        final APlayer stored = plugin.getDatabase().getPlayer(name);
        assertEquals("10.0.0.1", stored.firstIp());
        assertEquals("10.0.0.2", stored.lastIp());
        // Two sessions of a second; whole seconds may make one 2
        assertEquals(2.5, stored.playtime(), 0.5);
        // Record equality compares every field.
        assertEquals(stored, plugin.getDatabase().getPlayer(player.getUniqueId()));
        assertEquals(stored, plugin.getDatabase().getPlayer("uuid:" + player.getUniqueId()));
        assertNull(plugin.getDatabase().getPlayer("x" + name));
    }
}

// Stand-in for Bukkit's Player, as an offline-mode server knows it.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

public class Player {

    private final String name;
    private final InetSocketAddress address;

    public Player(String name, String ip) {
        this.name = name;
        // The port is always 0, unlike a live connection's address.
        this.address = new InetSocketAddress(ip, 0);
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    public InetSocketAddress getAddress() {
        return address;
    }
}

/*
 * Keeps one row per player in a `players` table: it creates the table, inserts or refreshes a row
 * on join, adds to play time and loads rows as APlayer objects. updateUser first runs an existence
 * check through the `has` handler, then either updates the row or inserts a new one. Lookups pass
 * the `pInfo` handler, which maps the first matching row or yields null. The table that setup
 * creates has to exist before the other statements can succeed.
 */
package ru.quasaren.dplayerbd.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import ru.quasaren.dplayerbd.api.APlayer;
import ru.quasaren.library.config.DatabaseConfig;
import ru.quasaren.library.database.Database;
import ru.quasaren.library.database.ResultSetHandler;


public class UsersDB extends Database {

    public UsersDB(DatabaseConfig config, Logger logger) throws Exception {
        super(config, logger);
    }

    public void updateUser(@NotNull Player player) {
        // The `has` handler returns true when a row with this UUID exists, which selects the
        // update path over the insert.
        if (query("SELECT `id` FROM `players` WHERE `uuid` = ?", new Object[]{player.getUniqueId().toString()},
                has)) {
            // For a known player only last_ip and last_join change; name and first_ip keep their
            // stored values.
            update("UPDATE `players` SET `last_ip` = ?, `last_join` = ? WHERE `uuid` = ?", player.getAddress()
                    .getAddress().getHostAddress(), new Timestamp(System.currentTimeMillis()),
                    player.getUniqueId().toString());
            return;
        }

        final String query = "INSERT INTO `players` (`uuid`, `name`, `first_ip`, `last_ip`) VALUES (?, ?, ?, ?)";

        System.out.println(query);

        // The same host address fills both first_ip and last_ip for a new row, while first_join,
        // last_join and playtime take their column defaults.
        update(query, player.getUniqueId().toString(), player.getName(),
                player.getAddress().getAddress().getHostAddress(),
                player.getAddress().getAddress().getHostAddress());
    }

    public void updatePlayTime(@NotNull UUID uuid, long addTime) {
        // The addition happens in SQL, so sessions accumulate: a stored 120 plus an addTime of 30
        // gives 150.
        update("UPDATE `players` SET `playtime` = `playtime` + ? WHERE `uuid` = ?",
                addTime, uuid.toString());
    }

    public void setup() {
        final String sql = "CREATE TABLE IF NOT EXISTS `players` (`id` INT NOT NULL AUTO_INCREMENT, `uuid` VARCHAR(255) " +
                "NOT NULL , `name` VARCHAR(80) NOT NULL , `first_join` TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP , " +
                "`first_ip` VARCHAR(50) NOT NULL , `last_ip` VARCHAR(50) NOT NULL ," +
                " `last_join` TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP, `playtime` INT NOT NULL DEFAULT '0', PRIMARY KEY (`id`));";
        update(sql);
    }

    public APlayer getPlayer(@NotNull String name) {
        // A "uuid:" prefix looks the player up by UUID instead of name
        if (name.startsWith("uuid:")) {
            // Turns "uuid:abc" into "abc"; replace strips every occurrence of the marker, not only
            // the leading one.
            return query("SELECT * FROM `players` WHERE `uuid` = ?", new Object[]{name.replace("uuid:", "")}, pInfo);
        }
        return query("SELECT * FROM `players` WHERE `name` = ?", new Object[]{name}, pInfo);
    }

    public APlayer getPlayer(@NotNull UUID uuid) {
        return query("SELECT * FROM `players` WHERE `uuid` = ?", new Object[]{uuid.toString()}, pInfo);
    }

    private static final ResultSetHandler<Boolean> has = new ResultSetHandler<Boolean>() {
        @Override
        public Boolean handle(ResultSet resultSet) throws SQLException {
            // True when the result set has at least one row.
            return resultSet.next();
        }
    };

    private static final ResultSetHandler<APlayer> pInfo = new ResultSetHandler<APlayer>() {
        @Override
        public APlayer handle(ResultSet resultSet) throws SQLException {
            if (!resultSet.next()) {
                // No matching row gives null rather than an APlayer.
                return null;
            }

            return new APlayer(resultSet);
        }
    };
}

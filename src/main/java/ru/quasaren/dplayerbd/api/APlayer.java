/*
 * An immutable row of player data; the ResultSet constructor reads the current row's columns by
 * name, so a query must select uuid, name, first_join, first_ip, last_ip, last_join and playtime.
 */
package ru.quasaren.dplayerbd.api;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public record APlayer(String uuid, String name, Timestamp firstJoin, String firstIp, String lastIp,
                      Timestamp lastJoin, int playtime) {

    public APlayer(ResultSet resultSet) throws SQLException {
        this(resultSet.getString("uuid"), resultSet.getString("name"), resultSet.getTimestamp("first_join"),
                resultSet.getString("first_ip"), resultSet.getString("last_ip"),
                resultSet.getTimestamp("last_join"), resultSet.getInt("playtime"));
    }
}

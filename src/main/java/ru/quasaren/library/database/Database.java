/*
 * Holds one JDBC connection, opened in the constructor, that every query made by a subclass
 * reuses; SQL errors are logged and returned as null rather than thrown.
 */
package ru.quasaren.library.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

import ru.quasaren.library.config.DatabaseConfig;

public abstract class Database {

    private final Connection connection;
    private final Logger logger;

    public Database(DatabaseConfig config, Logger logger) throws Exception {
        this.logger = logger;
        this.connection = DriverManager.getConnection(config.url());
    }

    protected <T> T query(String sql, Object[] params, ResultSetHandler<T> handler) {
        try (final PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            // execute gives true only when there is a result set, so a statement that returns an
            // update count yields null without touching the handler; update relies on this to pass
            // no handler.
            return statement.execute() ? handler.handle(statement.getResultSet()) : null;
        } catch (SQLException e) {
            logger.severe(e.getMessage());
            return null;
        }
    }

    protected void update(String sql, Object... params) {
        query(sql, params, null);
    }
}

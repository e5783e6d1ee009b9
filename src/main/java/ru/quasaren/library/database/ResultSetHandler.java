/*
 * Turns the result set of a query into the value that query returns.
 */
package ru.quasaren.library.database;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetHandler<T> {

    T handle(ResultSet resultSet) throws SQLException;
}

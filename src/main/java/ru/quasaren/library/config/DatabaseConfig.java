/*
 * Holds the JDBC connection url that Database passes to DriverManager.
 */
package ru.quasaren.library.config;

public record DatabaseConfig(String url) {

}

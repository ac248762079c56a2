/*
 * Stand-in for the table helper of ORMLite's encrypted-SQLite flavour, which is not usable here
 * (its native code cannot load on the JVM); it hands on to ormlite-core's TableUtils.
 */
package com.j256.ormlite.sqlcipher.android;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class TableUtils {

    private TableUtils() {
    }

    public static <T> int createTable(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        return com.j256.ormlite.table.TableUtils.createTable(connectionSource, dataClass);
    }

    public static <T> int dropTable(ConnectionSource connectionSource, Class<T> dataClass, boolean ignoreErrors)
            throws SQLException {
        return com.j256.ormlite.table.TableUtils.dropTable(connectionSource, dataClass, ignoreErrors);
    }

    public static <T> int clearTable(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        return com.j256.ormlite.table.TableUtils.clearTable(connectionSource, dataClass);
    }
}

/*
 * Stand-in for the open helper of ORMLite's encrypted-SQLite flavour, which is not usable here
 * (the encrypted SQLite library's native code cannot load on the JVM). It hands on to
 * ormlite-android's helper over Android's own SQLite: the passphrase is taken but cannot encrypt
 * the database file there.
 */
package com.j256.ormlite.sqlcipher.android.apptools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.j256.ormlite.support.ConnectionSource;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class OrmLiteSqliteOpenHelper extends com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper {

    public OrmLiteSqliteOpenHelper(Context context, String databaseName, String password, CursorFactory factory,
                                   int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    public abstract void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                                   int newVersion);

    @Override
    public final void onCreate(android.database.sqlite.SQLiteDatabase database, ConnectionSource connectionSource) {
        // Passes a new SQLiteDatabase, not the one being opened, which the real helper passes.
        onCreate(new SQLiteDatabase(), connectionSource);
    }

    @Override
    public final void onUpgrade(android.database.sqlite.SQLiteDatabase database, ConnectionSource connectionSource,
                                int oldVersion, int newVersion) {
        onUpgrade(new SQLiteDatabase(), connectionSource, oldVersion, newVersion);
    }
}

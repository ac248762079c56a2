/*
 * Stand-in for the encrypted SQLite library's database class, which is not usable here (its
 * native code cannot load on the JVM). The open helper stand-in passes one for each database of
 * Android's own SQLite that it opens, so nothing is encrypted.
 */
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {

    /**
     * The real library loads its native code here; Android's SQLite needs nothing loaded.
     */
    public static void loadLibs(Context context) {
    }
}

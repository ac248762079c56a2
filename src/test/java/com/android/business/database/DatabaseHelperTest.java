/*
 * Checks the app's SQLite helper under Robolectric. A fresh version-9 database must hold every
 * expected table and added column, and a version-5 file must be upgraded in place. The
 * platform-user DAO must reuse one row for each host and user name that it reads from the shared
 * preferences. setUp and tearDown clear the static state of the database helper and the
 * preferences helper by reflection, so each test opens its own database and reads the current
 * application's preferences. Table and column names are compared in lower case, because SQLite
 * matches them without regard to case.
 */
package com.android.business.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.business.database.dao.PlatformUserDao;
import com.android.dahua.dhcommon.utils.PreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * File name the helper opens. The upgrade test writes an old schema to this same path before
     * the helper first touches it.
     */
    private static final String DB_NAME = "dss-baseline.db";
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        // Closes the connection before the singleton is dropped, so the next test's helper can
        // open the file again.
        DatabaseHelper.getHelper(context, 9).close();
        resetSingletons();
    }

    /** The helper and the preferences are process-wide singletons; each test starts afresh. */
    private void resetSingletons() throws Exception {
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field prefs = PreferencesHelper.class.getDeclaredField("mSharedPreferences");
        prefs.setAccessible(true);
        // Only the cached preferences object is cleared. getInstance still returns the same
        // helper, which then loads from the new test application.
        prefs.set(PreferencesHelper.getInstance(context), null);
    }

    private static Set<String> names(SQLiteDatabase db, String sql) {
        Set<String> names = new HashSet<>();
        Cursor cursor = db.rawQuery(sql, null);
        int column = cursor.getColumnIndex("name");
        while (cursor.moveToNext()) {
            names.add(cursor.getString(column).toLowerCase());
        }
        cursor.close();
        return names;
    }

    private static Set<String> tables(SQLiteDatabase db) {
        return names(db, "SELECT name FROM sqlite_master WHERE type = 'table'");
    }

    private static Set<String> columns(SQLiteDatabase db, String table) {
        return names(db, "PRAGMA table_info(" + table + ")");
    }

    @Test
    public void freshDatabaseHasAllTables() {
        SQLiteDatabase db = DatabaseHelper.getHelper(context, 9).getWritableDatabase();
        Set<String> tables = tables(db);
        for (String table : new String[]{"groupinfo", "deviceinfo", "channel", "favorite", "favchannel", "favfolder",
                "recentchannel", "platformuser", "realgroupidinfo", "playbackgroupidinfo", "videogroupidinfo",
                "alarmgroupidinfo", "doorgroupidinfo", "customfiltergroupidinfo", "userdbinfo", "alarmmessageinfo"}) {
            assertTrue(table, tables.contains(table));
        }
        assertTrue(columns(db, "favfolder").contains("deepcount"));
        assertTrue(columns(db, "favChannel").contains("capability"));
    }

    @Test
    public void platformIdIsCreatedOnceForHostAndUser() {
        PreferencesHelper.getInstance(context).set("HOST_HELP", "platform.example");
        PreferencesHelper.getInstance(context).set("USER_NAME_HELP", "operator");
        int id = new PlatformUserDao(context).getPlatformId();
        assertNotEquals(-1, id);
        // A second DAO must return the same id, which shows the row is looked up and not inserted
        // again.
        assertEquals(id, new PlatformUserDao(context).getPlatformId());

        SQLiteDatabase db = DatabaseHelper.getHelper(context, 9).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT id FROM platformUser WHERE host = ? AND userName = ?",
                new String[]{"platform.example", "operator"});
        // Exactly one row for the host and user pair confirms that the two calls above did not
        // insert twice.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(id, cursor.getInt(0));
        cursor.close();

        PreferencesHelper.getInstance(context).set("USER_NAME_HELP", "other");
        // Changing only the user name yields a different id, so the row is keyed by the host and
        // user pair, not by the host alone.
        assertNotEquals(id, new PlatformUserDao(context).getPlatformId());
    }

    @Test
    public void upgradeFromVersion5AddsColumnsAndTables() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
        old.execSQL("CREATE TABLE favfolder (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR)");
        old.execSQL("CREATE TABLE favChannel (id INTEGER PRIMARY KEY AUTOINCREMENT, channelId VARCHAR)");
        // Marks the file as version 5, so the helper runs its upgrade path from 5 to 9 instead of
        // creating the schema.
        old.setVersion(5);
        old.close();

        SQLiteDatabase db = DatabaseHelper.getHelper(context, 9).getWritableDatabase();
        assertEquals(9, db.getVersion());
        assertTrue(columns(db, "favfolder").contains("deepcount"));
        assertTrue(columns(db, "favChannel").contains("capability"));
        Set<String> tables = tables(db);
        assertTrue(tables.contains("doorgroupidinfo"));
        assertTrue(tables.contains("customfiltergroupidinfo"));
        assertTrue(tables.contains("alarmmessageinfo"));
    }
}

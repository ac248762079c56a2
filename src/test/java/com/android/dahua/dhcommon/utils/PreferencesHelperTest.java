/*
 * Checks the preferences wrapper over the dh_data shared preferences file in both of its modes:
 * plain values stored with their own types, and cipher text stored after
 * updateSharedPreferencesVersion. setUp clears the singleton's cached preferences so that every
 * test reads the current application's file. The raw handle lets the tests see what is actually
 * written to the file.
 */
package com.android.dahua.dhcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {
    private PreferencesHelper helper;
    private SharedPreferences raw;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        helper = PreferencesHelper.getInstance(context);
        // the singleton keeps the preferences of an earlier test's application
        Field prefs = PreferencesHelper.class.getDeclaredField("mSharedPreferences");
        prefs.setAccessible(true);
        prefs.set(helper, null);
        // A direct view of the same file, used to check stored forms that the wrapper's getters
        // would hide.
        raw = context.getSharedPreferences("dh_data", Context.MODE_PRIVATE);
    }

    private void setAndCheckAll() {
        helper.set("name", "张三 user");
        helper.set("port", 9000);
        helper.set("remember", true);
        helper.set("time", 1234567890123L);
        assertEquals("张三 user", helper.getString("name"));
        assertEquals(9000, helper.getInt("port"));
        assertTrue(helper.getBoolean("remember", false));
        assertEquals(1234567890123L, helper.getLong("time"));
    }

    @Test
    public void plainModeKeepsNativeTypes() {
        setAndCheckAll();
        // Read straight from the file as an int, which shows that plain mode does not turn numbers
        // into strings.
        assertEquals(9000, raw.getInt("port", 0));
        // Missing keys give an empty string or zero; for booleans they give the default passed in.
        assertEquals("", helper.getString("missing"));
        assertEquals(0, helper.getInt("missing"));
        assertTrue(helper.getBoolean("missing", true));
    }

    @Test
    public void encryptedModeConvertsOldValuesAndStoresCipherText() {
        helper.set("name", "old value");
        helper.set("port", 80);
        // Values written before the switch must still read back after it, and a version marker key
        // must appear.
        helper.updateSharedPreferencesVersion();
        assertTrue(helper.contains("Preferences_Version"));
        assertEquals("old value", helper.getString("name"));
        assertEquals(80, helper.getInt("port"));

        setAndCheckAll();
        String stored = raw.getString("name", null);
        assertNotEquals("张三 user", stored);
        // The stored text must contain neither the plain value nor any part of it.
        assertFalse(stored.contains("user"));
        // a value that is not cipher text reads as 0 rather than failing
        raw.edit().putString("port", "garbage").commit();
        assertEquals(0, helper.getInt("port"));
    }
}

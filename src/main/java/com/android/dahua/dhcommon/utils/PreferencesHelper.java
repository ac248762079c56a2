/*
 * Keeps app settings in one private SharedPreferences file behind a lazily built singleton. While
 * the Preferences_Version marker key is absent, values are stored with their native types; once it
 * exists, every write goes through putData as an EncryptUtil-encrypted string and every read
 * decrypts and converts back to the requested type. Construction on pre-M devices migrates all
 * existing entries into the encrypted form and sets the marker. getInstance must supply a context
 * before any other call, since the static mContext it sets backs getConfig and encryption.
 */
package com.android.dahua.dhcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.mm.dss.encrypt.EncryptUtil;

import java.util.Map;

public class PreferencesHelper {
    private static final String PRENAME = "dh_data";
    /**
     * Marker key whose presence switches every getter and setter to the encrypted string form.
     */
    private static final String Preferences_Version = "Preferences_Version";

    private PreferencesHelper() {
        // On M and later nothing is migrated, so entries keep native types unless the marker is
        // already present.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            // Android M 以下 SharePreferences 进行加密
            updateSharedPreferencesVersion();
        }
    }

    /**
     * 将原有data加密后重新写入
     */
    public void updateSharedPreferencesVersion() {
        // The marker is written last, so the rewrite runs only while it is missing and getters
        // switch to decryption only after every key has been converted.
        if (!getConfig().contains(Preferences_Version)) {
            // Each old value, whatever its type, is overwritten under the same key by its
            // encrypted string.
            Map<String, ?> oldConfigData = getConfig().getAll();
            for (String key : oldConfigData.keySet()) {
                putData(key, oldConfigData.get(key));
            }
            putData(Preferences_Version, 1);
        }
    }

    /**
     * Shared by all callers and replaced with the application context on every getInstance call.
     */
    private static Context mContext;
    private SharedPreferences mSharedPreferences = null;

    /**
     * Holder class: the JVM builds the instance once, on first access to Instance, so the
     * constructor runs inside the first getInstance call.
     */
    private static class Instance {
        private static PreferencesHelper preferencesHelper = new PreferencesHelper();
    }

    public static PreferencesHelper getInstance(Context context) {
        // Must come before Instance is touched, because the constructor's migration reads
        // preferences and encrypts through mContext.
        mContext = context.getApplicationContext();
        return Instance.preferencesHelper;
    }

    private void putData(String key, Object value) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putString(key, EncryptUtil.encrypt(mContext, value));
        editor.commit();
    }

    public String getString(String key) {
        SharedPreferences sp = getConfig();
        if (sp.contains(key)) {
            if (sp.contains(Preferences_Version)) {
                String encryptedValue = sp.getString(key, "");
                return String.valueOf(EncryptUtil.decrypt(mContext, encryptedValue));
            } else {
                return sp.getString(key, "");
            }
        }
        return "";
    }

    public int getInt(String key) {
        SharedPreferences sp = getConfig();
        if (sp.contains(key)) {
            if (sp.contains(Preferences_Version)) {
                int result = 0;
                String encryptedValue = sp.getString(key, "");
                try {
                    // A decrypted value that doesn't parse as an int is logged and read as 0.
                    result = Integer.valueOf(EncryptUtil.decrypt(mContext, encryptedValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            } else {
                return sp.getInt(key, 0);
            }
        }
        return 0;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences sp = getConfig();
        if (sp.contains(key)) {
            if (sp.contains(Preferences_Version)) {
                String encryptedValue = sp.getString(key, "");
                return Boolean.valueOf(EncryptUtil.decrypt(mContext, encryptedValue));
            } else {
                return sp.getBoolean(key, defaultValue);
            }
        }
        return defaultValue;
    }

    public long getLong(String key) {
        SharedPreferences sp = getConfig();
        if (sp.contains(key)) {
            if (sp.contains(Preferences_Version)) {
                long result = 0l;
                String encryptedValue = sp.getString(key, "");
                try {
                    result = Long.valueOf(EncryptUtil.decrypt(mContext, encryptedValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            } else {
                return sp.getLong(key, 0l);
            }
        }
        return 0;
    }

    public void set(String key, String value) {
        SharedPreferences sp = getConfig();
        // Encrypted values are plain strings, so they must be read back through the matching
        // getter rather than straight from SharedPreferences.
        if (sp.contains(Preferences_Version)) {
            putData(key, value);
        } else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public void set(String key, int value) {
        SharedPreferences sp = getConfig();
        if (sp.contains(Preferences_Version)) {
            putData(key, value);
        } else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }

    public void set(String key, boolean value) {
        SharedPreferences sp = getConfig();
        if (sp.contains(Preferences_Version)) {
            putData(key, value);
        } else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public void set(String key, long value) {
        SharedPreferences sp = getConfig();
        if (sp.contains(Preferences_Version)) {
            putData(key, value);
        } else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, value);
            editor.commit();
        }
    }

    public boolean contains(String key) {
        return getConfig().contains(key);
    }

    /**
     * Opened once and cached for every later call.
     */
    private SharedPreferences getConfig() {
        if (mSharedPreferences == null) {
            mSharedPreferences = mContext.getSharedPreferences(PRENAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }
}

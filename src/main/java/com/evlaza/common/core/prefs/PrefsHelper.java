/*
 * Thin static wrappers over the "app_prefs" SharedPreferences. Each call looks the file up through
 * the context saved by ActivityHelper.
 */
package com.evlaza.common.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlaza.common.core.ActivityHelper;

/** The app's one preference store ("app_prefs"); needs ActivityHelper.init first. */
public final class PrefsHelper {
    private static SharedPreferences prefs() {
        // Before ActivityHelper.init the context is null, and this throws NullPointerException.
        return ActivityHelper.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        // Throws ClassCastException if the key holds a value of another type.
        return prefs().getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        // apply writes to disk in the background, yet reads made right after already see the new
        // value.
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean hasKey(String key) {
        // Tells a stored value apart from the default a getter would return.
        return prefs().contains(key);
    }
}

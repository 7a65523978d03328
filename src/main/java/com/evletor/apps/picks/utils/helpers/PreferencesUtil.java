/*
 * Static helpers that read and write single boolean and string values in the app's default
 * SharedPreferences. The preferences are looked up again from the given context on every call.
 */
package com.evletor.apps.picks.utils.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Plain key/value reads and writes on the default preferences, the file GenericSharedPreferences
 * also uses.
 */
public final class PreferencesUtil {

    /**
     * The private constructor keeps the class a holder of static methods only.
     */
    private PreferencesUtil() {
    }

    private static SharedPreferences getSharedPreferences(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(final Context context, final String key, final boolean defaultValue) {
        // Returns defaultValue when the key is absent; a key stored under another type makes
        // SharedPreferences throw ClassCastException.
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(final Context context, final String key, final boolean value) {
        // apply() updates memory at once and writes to disk asynchronously, so a read straight
        // after sees the new value.
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(final Context context, final String key, final String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setString(final Context context, final String key, final String value) {
        // A null value removes the key, as SharedPreferences.Editor.putString does.
        getSharedPreferences(context).edit().putString(key, value).apply();
    }
}

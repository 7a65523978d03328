/*
 * Stores small per-device flags and values in the app's default SharedPreferences: rating state, a
 * launch counter, a tip flag, a device identifier, and a username and password. Each setter opens
 * an editor, writes one key and calls apply, which updates memory at once and writes to disk in
 * the background. Getters fall back to false, 0 or an empty string when a key is absent.
 */
package com.evletor.apps.picks.utils.helpers

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * center all shared preference calls in one place.
 */
object GenericSharedPreferences {
    /**
     * These strings are the stored keys; renaming one makes previously saved values unreachable.
     */
    private const val PREF_USER_HAS_RATE_APP =
        "GenericSharedPreferences.PREF_USER_HAS_RATE_APP"
    private const val PREF_USER_HAS_RATE_APP_DATE =
        "GenericSharedPreferences.PREF_USER_HAS_RATE_APP_DATE"
    private const val PREF_IS_FREQUENT_USER =
        "GenericSharedPreferences.PREF_IS_FREQUENT_USER"
    private const val PREF_SHOWN_PICKS_STATS_TIP_BEFORE = "ShownPicksStatsTipBefore"
    private const val PREF_USER_DEVICE_IDENTIFIER = "UserDeviceIdentifier"

    private const val PREF_USERNAME = "UserName"
    private const val PREF_PASSWORD = "Password"

    /**
     * All keys live in the one default file for the app, shared with anything else that uses
     * default preferences.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    //common calls in one place
    fun getPrefHaveYouRateTheApp(context: Context): Boolean =
        getSharedPreferences(context).getBoolean(PREF_USER_HAS_RATE_APP, false)

    fun setPrefUserHasRateApp(context: Context, hasUserRateApp: Boolean) {
        val prefs = getSharedPreferences(context)
        val editor = prefs.edit()
        editor.putBoolean(PREF_USER_HAS_RATE_APP, hasUserRateApp)
        editor.apply()
    }

    fun getPrefUserHasRateAppDate(context: Context): Long =
        getSharedPreferences(context).getLong(PREF_USER_HAS_RATE_APP_DATE, 0)

    /**
     * Callers must pass a non-null date; the !! fails before anything is written.
     */
    fun setPrefUserHasRateAppDate(context: Context, noThanksDate: Long?) {
        val prefs = getSharedPreferences(context)
        val editor = prefs.edit()
        editor.putLong(PREF_USER_HAS_RATE_APP_DATE, noThanksDate!!)
        editor.apply()
    }

    fun getPrefIsFrequentUser(context: Context): Int =
        getSharedPreferences(context).getInt(PREF_IS_FREQUENT_USER, 0)

    fun increasePrefIndexIsFrequentUser(context: Context) {
        // Read, add one, write: starting from the default 0, the first call stores 1.
        val newIndex = getPrefIsFrequentUser(context) + 1

        val prefs = getSharedPreferences(context)
        val editor = prefs.edit()
        editor.putInt(PREF_IS_FREQUENT_USER, newIndex)
        editor.apply()
    }

    fun getPrefShownPicksStatsTipBefore(context: Context): Boolean =
        getSharedPreferences(context).getBoolean(PREF_SHOWN_PICKS_STATS_TIP_BEFORE, false)

    fun setPrefShownPicksStatsTipBefore(context: Context, shownPicksStatsTip: Boolean) {
        val prefs = getSharedPreferences(context)
        val editor = prefs.edit()
        editor.putBoolean(PREF_SHOWN_PICKS_STATS_TIP_BEFORE, shownPicksStatsTip)
        editor.apply()
    }

    /**
     * The empty-string default is returned when no identifier was saved, so the !! holds in that
     * case.
     */
    fun getPrefUserDeviceIdentifier(context: Context): String =
        getSharedPreferences(context).getString(PREF_USER_DEVICE_IDENTIFIER, "")!!

    fun setPrefUserDeviceIdentifier(context: Context, userIdentifier: String) {
        val prefs = getSharedPreferences(context)
        val editor = prefs.edit()
        editor.putString(PREF_USER_DEVICE_IDENTIFIER, userIdentifier)
        editor.apply()
    }

    fun setPrefUsername(context: Context, userName: String?) {
        val prefs = getSharedPreferences(context)
        val editor = prefs.edit()
        // Passing null removes the key, as putString with null does in SharedPreferences.
        editor.putString(PREF_USERNAME, userName)
        editor.apply()
    }

    fun setPrefPassword(context: Context, password: String?) {
        val prefs = getSharedPreferences(context)
        val editor = prefs.edit()
        editor.putString(PREF_PASSWORD, password)
        editor.apply()
    }

    fun clear(context: Context) {
        val prefs = getSharedPreferences(context)
        val editor = prefs.edit()
        // Clears every key in the default preferences file, not only the ones named here.
        editor.clear()
        editor.apply()
    }
}

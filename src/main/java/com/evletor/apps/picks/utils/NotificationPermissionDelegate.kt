/*
 * Decides when to ask the user for the notification permission, and asks for it. Each request time
 * is recorded in preferences so that later checks can space out repeat prompts.
 * isShowNotificationPermission reads that time, and showNotificationPermission writes it just
 * before launching the system prompt.
 */
package com.evletor.apps.picks.utils

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.evletor.apps.picks.ui.main.MainActivity
import com.evletor.apps.picks.utils.helpers.PreferencesUtil
import java.util.Calendar
import java.util.GregorianCalendar

class NotificationPermissionDelegate(private val activity: MainActivity) {
    /**
     * Registered while the delegate is constructed, since AndroidX only allows registration before
     * the activity is started; the grant result is ignored.
     */
    private val requestPermissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            // no-op
        }

    private val goToAppSettingsLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // no-op
        }

    fun isShowNotificationPermission(): Boolean {
        if (!(ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)) {
            val key = "KEY_NOTIFICATION_PERMISSION_REQUESTED_TIME"
            val requestedPermissionTime: String = PreferencesUtil.getString(activity, key, "")
            if (TextUtils.isEmpty(requestedPermissionTime)) return true
            // ask again at random, at the earliest a week after the last request
            val calendar = GregorianCalendar()
            // The stored value is the millisecond time written by showNotificationPermission;
            // adding 7 days gives the earliest moment to ask again.
            calendar.setTimeInMillis(requestedPermissionTime.toLong())
            calendar.add(Calendar.DAY_OF_MONTH, 7)
            // Past that moment the check still passes only when the random draw exceeds 0.75,
            // about one call in four.
            return (GregorianCalendar().after(calendar) && Math.random() > 0.75)
        }
        return false
    }

    fun showNotificationPermission() {
        val key = "KEY_NOTIFICATION_PERMISSION_REQUESTED_TIME"
        PreferencesUtil.setString(activity, key, System.currentTimeMillis().toString())
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}

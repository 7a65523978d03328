/*
 * Tracks a sliding 30-minute idle window: startTimeout stamps the time, and each check reports
 * whether that long has passed.
 */
package com.evletor.apps.picks.utils

object SessionManager {
    private const val APP_TIME_OUT = 1000 * 60 * 30.toLong()
    private var currentTimeInMilliSec: Long = 0

    fun startTimeout() {
        currentTimeInMilliSec = System.currentTimeMillis()
    }

    val isSessionTimedOut: Boolean
        get() {
            if (currentTimeInMilliSec <= 0) return false
            val timeInMillis = System.currentTimeMillis()
            val timedOut = timeInMillis - currentTimeInMilliSec >= APP_TIME_OUT
            // A passing check restarts the window.
            if (!timedOut) startTimeout()
            return timedOut
        }
}

/*
 * Sends named events with their parameter Bundle to Firebase Analytics through one static entry
 * point, and logs each outcome with Timber. Callers pick an event name from the companion
 * constants and pass it to logEvent with their parameters. logEvent reads the application context
 * from AppConfiguration on every call. Any exception is caught and logged, so a failed analytics
 * call never reaches the caller.
 */
package com.evletor.apps.picks.utils.helpers.Analytics

import android.os.Bundle
import com.evletor.apps.picks.utils.AppConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class AnalyticsHelper {

    companion object {

        const val ANALYTICS_EVENT_PARSE_VIEW_DASHBOARD = "view_dashboard"
        const val ANALYTICS_EVENT_PARSE_VIEW_GLOBAL_LEADERBOARD = "view_global_leaderboard"
        const val ANALYTICS_EVENT_PARSE_VIEW_LEAGUE_LEADERBOARD = "view_league_leaderboard"
        const val ANALYTICS_EVENT_PARSE_VIEW_PICKS = "view_picks"
        const val ANALYTICS_EVENT_PARSE_VIEW_RESULTS = "view_results"
        const val ANALYTICS_EVENT_PARSE_VIEW_TEAM_HUB = "view_team_hub"
        const val ANALYTICS_EVENT_PARSE_SAVED_PICKS = "saved_picks"
        const val ANALYTICS_EVENT_PARSE_CHANGED_PICKS = "changed_picks"
        const val ANALYTICS_EVENT_PARSE_ADD_CLICK = "picks_ad_click"
        const val ANALYTICS_EVENT_PARSE_ADD_IMPRESSION = "picks_ad_impression"
        const val ANALYTICS_EVENT_SELECTED_TAB = "selected_tab"
        const val ANALYTICS_EVENT_LEAGUE_INVITE = "league_invite"

        @JvmStatic
        fun logEvent(event: String, bundle: Bundle) {
            // Obtain the FirebaseAnalytics instance.
            try {
                // Any exception thrown while getting the context or the FirebaseAnalytics
                // instance, or while logging, is caught below.
                AppConfiguration
                        .get()
                        .context
                        .let {
                            FirebaseAnalytics.getInstance(it)
                        }.logEvent(event, bundle)

                // This debug line is written only if logEvent returned without throwing.
                Timber.d("Firebase Analytics Event sent: %s", event)

            } catch (e: Exception) {
                Timber.e("AN ERROR OCCURRED WHILE LOGGING screen_viewed to analytics. error = ${e.localizedMessage}")
            }
        }

    }
}

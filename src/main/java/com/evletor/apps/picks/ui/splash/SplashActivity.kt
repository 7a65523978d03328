/*
 * Picks the first screen at launch once a two-second timer ends, and starts loading the team list
 * in the background. The choice depends on the current month and on two fixed moments that mark
 * the preseason window. In-season months and the preseason window go through checkPreferences,
 * which opens chat for a notification launch and the main screen otherwise. Before the window the
 * countdown screen opens, and after it the season-over screen opens. The timer is created in
 * validateActivityToLaunch and cancelled in onDestroy. It also logs a hash of each signing
 * certificate of a package.
 */
package com.evletor.apps.picks.ui.splash

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64

import androidx.appcompat.app.AppCompatActivity

import com.evletor.apps.picks.data.api.HomeApi
import com.evletor.apps.picks.data.api.callback.BaseFindCallback
import com.evletor.apps.picks.models.Team
import com.evletor.apps.picks.ui.chat.ChatActivity
import com.evletor.apps.picks.ui.countdown.CountdownActivity
import com.evletor.apps.picks.ui.countdown.SeasonOverActivity
import com.evletor.apps.picks.ui.main.MainActivity
import com.evletor.apps.picks.ui.onboarding.OnBoardingActivity
import com.evletor.apps.picks.utils.helpers.PreferencesUtil
import com.evletor.apps.picks.utils.helpers.TeamUtils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.LocalDateTime
import java.time.Month
import java.time.YearMonth

import timber.log.Timber

class SplashActivity : AppCompatActivity() {

    /**
     * Calendar month numbers (1 = January) treated as in season, matched against YearMonth's 1–12
     * month value.
     */
    private val validSeasonMonths = listOf(1, 2, 9, 10, 11, 12)
    /**
     * Both moments are compared with the device's local time with no zone, and the window between
     * them is exclusive at both ends.
     */
    private val unlockForPreseason = LocalDateTime.of(2022, Month.AUGUST, 11, 0, 0, 0)
    private val firstGameOfTheSeason = LocalDateTime.of(2022, Month.SEPTEMBER, 8, 0, 0, 0)

    /**
     * Kept so onDestroy can cancel a pending countdown; it is null after destroy.
     */
    private var splashTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Routing and the team load begin before super.onCreate, and no content view is ever set.
        validateActivityToLaunch()
        super.onCreate(savedInstanceState)
        printKeyHash()
    }

    override fun onDestroy() {
        // Cancelling stops onFinish from launching another screen after this activity is gone.
        splashTimer?.cancel()
        splashTimer = null
        super.onDestroy()
    }

    private fun validateActivityToLaunch() {
        // The load is not awaited, so routing happens after SPLASH_DELAY whether or not the teams
        // have arrived.
        updateTeams()

        splashTimer = object : CountDownTimer(SPLASH_DELAY.toLong(), SPLASH_COUNTDOWN_INTERVAL.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // Nothing for now
            }

            override fun onFinish() {
                val currentYearMonth : YearMonth = YearMonth.now()
                // The month list is checked first; for example, month 8 is not in it and falls
                // through to the window checks.
                if (checkForMonths(validSeasonMonths, currentYearMonth.month.value)) {
                    if (checkPreferences()) {
                        return
                    }
                } else if (unlockForPreseason.isBefore(LocalDateTime.now()) &&
                            firstGameOfTheSeason.isAfter(LocalDateTime.now())) {
                    if (checkPreferences()) {
                        return
                    }
                } else if (firstGameOfTheSeason.isAfter(LocalDateTime.now())){
                    launchCountDownActivity()
                } else {
                    Timber.d("")
                    launchSeasonOverActivity()
                }

                // Each launch helper has already called finish; this line covers every path except
                // the chat launch.
                finish()
            }
        }.start()
    }

    // Returns true if Chat screen is launched, false if not.
    private fun checkPreferences(): Boolean {
        // Check shared prefs to see if user has already configured the app and that
        // data populating is complete before Splash completes.
        if (PreferencesUtil.getBoolean(this, "user_available", false)
            && PreferencesUtil.getBoolean(this, "year_2021", false)) {

            // Check if launched from notification and push to Chat screen
            if (intent.extras != null) {
                val leagueObjectId = intent.extras!!
                    .getString("PushNotification.PUSH_NOTIFICATION_EXTRA")
                // Only a non-empty league id opens chat; a null or empty value falls through to
                // the main screen.
                if (leagueObjectId != null && leagueObjectId.isNotEmpty()) {
                    launchChatActivity(leagueObjectId)
                    return true
                }
            }

            launchMainActivity()
        } else {
            // Without both flags the main screen still opens, but any notification extra is
            // ignored.
            launchMainActivity()
        }
        return false
    }

    private fun launchOnBoardActivity() {
        startActivity(OnBoardingActivity.getNewIntent(this))
        finish()
    }

    private fun launchMainActivity() {
        startActivity(MainActivity.getStartIntent(this))
        finish()
    }

    private fun launchCountDownActivity() {
        startActivity(CountdownActivity.getStartIntent(this))
        finish()
    }

    private fun launchSeasonOverActivity() {
        startActivity(SeasonOverActivity.getStartIntent(this))
        finish()
    }

    private fun launchChatActivity(leagueObjectId: String) {
        val startIntent = ChatActivity.getStartIntent(this, leagueObjectId, true)
        startActivity(startIntent)
        finish()
    }

    private fun printKeyHash() {
        try {
            val info = packageManager.getPackageInfo("com.eightythree.apps.picks",
                PackageManager.GET_SIGNATURES)
            // Each signature is hashed on its own with "SHA", which resolves to SHA-1, and logged
            // in Base64 at debug level.
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Timber.d("KeyHash: %s", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e)
        }
    }

    private fun updateTeams() {
        HomeApi().loadTeams(object : BaseFindCallback<Team>() {
            override fun onSuccessfulResponse(result: List<Team>) {
                // Only a successful response feeds TeamUtils.
                TeamUtils.feedTeamList(result)
            }
        })
    }

    /**
     * Linear scan that returns true on the first match, the same as a contains check.
     */
    private fun checkForMonths(listOfMonths: List<Int>, month: Int): Boolean {
        for (monthTemp in listOfMonths) {
            if (monthTemp == month) {
                return true
            }
        }
        return false
    }

    /**
     * Both values are in milliseconds and are converted to Long for CountDownTimer, so the timer
     * ticks about twice before onFinish.
     */
    companion object {
        const val SPLASH_COUNTDOWN_INTERVAL = 1000 //time unit of the splash screen timer intervals (1s in this case)
        const val SPLASH_DELAY = 2000 //wait period for the splash screen
    }
}

/*
 * The main tabbed screen shown after login. On create it starts the session timeout, sets the
 * toolbar title, stores the "user_available" preference, logs the dashboard tab, and on Android
 * 13+ may ask a logged-in user for notification permission. MainPresenter is built from the
 * current user and the shared API instance. It calls setTabFragments, which creates the
 * TabManager. onStart reads tabManager, so setTabFragments must have run before onStart, or the
 * lateinit access throws. Tab switches reach onVisibleTabScreenChanged, which adds picks-specific
 * work and then forwards the new tab to the presenter.
 */
package com.evletor.apps.picks.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import butterknife.BindString
import butterknife.BindView

import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.MainApi
import com.evletor.apps.picks.models.Invite
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.ui.BaseFragment
import com.evletor.apps.picks.ui.BaseToolbarActivity
import com.evletor.apps.picks.ui.login.LoginActivity
import com.evletor.apps.picks.ui.splash.SplashActivity
import com.evletor.apps.picks.utils.Constant
import com.evletor.apps.picks.utils.DialogFactory
import com.evletor.apps.picks.utils.NotificationPermissionDelegate
import com.evletor.apps.picks.utils.SessionManager
import com.evletor.apps.picks.utils.TabManager
import com.evletor.apps.picks.utils.helpers.Analytics.AnalyticsHelper
import com.evletor.apps.picks.utils.helpers.PreferencesUtil
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.tabs.TabLayout

import timber.log.Timber

class MainActivity : BaseToolbarActivity<IMainView, IMainPresenter>(), IMainView, TabManager.TabChangeListener {

    @BindView(R.id.view_pager) lateinit var tabViewPager: TabViewPager
    @BindView(R.id.tab_layout) lateinit var tabLayout: TabLayout
    @BindString(R.string.title_main) lateinit var mainTitle: String

    private lateinit var tabManager: TabManager

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK clears any existing task, so this screen becomes
            // its root and Back does not return to the screen that launched it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SessionManager.startTimeout()
        toolbarHelper!!.setToolbarTitle(mainTitle, false)
        PreferencesUtil.putBoolean(this, "user_available", true)

        // Dashboard we identify first screen as the dashboard.
        sendAnalyticsForSelectedTab("Dashboard")

        // The runtime notification permission only exists from API 33 (TIRAMISU), so older
        // versions skip the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The prompt only runs when a user is stored. Inside apply, "this" is the User, so the
            // delegate needs this@MainActivity.
            User.getUser()?.apply {
                val notificationPermissionDelegate = NotificationPermissionDelegate(this@MainActivity)
                if (notificationPermissionDelegate.isShowNotificationPermission()) {
                    notificationPermissionDelegate.showNotificationPermission()
                }
            }
        }
    }

    override fun onStart() {
        /* Check if session has timed out */
        if (SessionManager.isSessionTimedOut) {
            Timber.tag("SessionTimeout").d("Session-timeout - on start")
            startActivity(Intent(this, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        }

        super.onStart()
        // The presenter starts with whichever tab TabManager currently shows.
        presenter.start(tabManager.visibleTabScreenClass)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-attaches this activity as the presenter's view when an existing instance receives a
        // new intent.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // The presenter is torn down before the activity's own destruction.
        presenter.destroy()
        super.onDestroy()
    }

    override fun getLayoutResId() = R.layout.activity_main

    override fun createPresenter() = MainPresenter(User.getUser(), this, MainApi.getSharedInstance())

    override fun returnToLoginScreen() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun onVisibleTabScreenChanged(displayedTabFragmentClass: Class<out BaseFragment<*, *>>) {
        // Show interstitial on Picks tab.
        if (displayedTabFragmentClass.simpleName == "PicksFragment") {
            loadInterstitial()
            presenter.checkForValidLegalNames(User.getUser(), this)
        }

        presenter.visibleTabScreenChanged(displayedTabFragmentClass)
    }

    override fun setTabFragments() {
        setUpTabFragmentNavigation()
    }

    override fun displayGoogleApiAvailabilityDialog(apiAvailability: GoogleApiAvailability, resultCode: Int) {
        // The dialog reports back with request code PLAY_SERVICES_RESOLUTION_REQUEST; the !! throws if getErrorDialog returns
        // no dialog for this result code.
        apiAvailability.getErrorDialog(this, resultCode, Constant.PLAY_SERVICES_RESOLUTION_REQUEST)!!.show()
    }

    override fun displayRateAppMessage(listener: MainPresenter.RateAppListener) {
        showAlertDialog(DialogFactory().createRateAppDialog(this, layoutInflater, listener))
    }

    override fun launchPicksOnGooglePlay() {
        try {
            // Tries the Play Store app's market URI first. If no activity handles it, the catch
            // opens the same listing as a web URL.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // No Play Store app.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    override fun finishActivity() {
        finish()
    }

    override fun showInviteToLeague(invite: Invite, message: String) {
        // The dialog's click listener ignores its dialog and button arguments and accepts the
        // captured invite through the presenter.
        showAlertDialog(
            DialogFactory().createInviteLeagueDialog(
                this,
                message
            ) { _, _ -> presenter.userAcceptJoinLeagueInvitation(invite) })
    }

    override fun displayToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun sendAnalyticsForSelectedTab(analyticsFragmentName: String) {
        val bundle = Bundle()
        // The event name and the bundle key are both "selected_tab". onCreate sends "Dashboard" as
        // the value.
        bundle.putString("selected_tab", analyticsFragmentName)
        AnalyticsHelper.logEvent("selected_tab", bundle)
    }

    private fun setUpTabFragmentNavigation() {
        // The order matters: the manager needs the fragments, listeners are registered before
        // selecting the first tab so that selection is reported.
        val tabFragments = TabFragmentProvider.getDisplayableTabFragment()
        tabManager = TabManager(tabLayout, tabViewPager, tabFragments)
        tabManager.setUpTabNavigation(this, this)
        tabManager.selectFirstTab()
    }

    private fun loadInterstitial() {
        presenter.adNetworkInterstitial()
    }
}

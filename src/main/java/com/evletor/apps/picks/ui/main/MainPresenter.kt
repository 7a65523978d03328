/*
 * Presenter for the main tabbed screen. Attaching a view runs a startup sequence: it checks Play
 * Services, sends the user to login when there is no user, sets up the tabs, records app-install
 * details on the Parse installation, turns a Firebase dynamic link into a league-invite prompt and
 * decides whether to ask for an app rating. Tab changes, both the first one and later ones, go
 * through onTabScreenVisible to log analytics. It also shows a blocking bottom sheet that collects
 * legal names and a user type, accepts league invites through mainApi and loads an interstitial
 * ad. The userType field is shared between the dropdown listener that sets it and the confirm
 * button that reads it.
 */
package com.evletor.apps.picks.ui.main

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.IMainApi
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback
import com.evletor.apps.picks.data.api.callback.BaseGetCallback
import com.evletor.apps.picks.models.Invite
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.ui.BaseFragment
import com.evletor.apps.picks.ui.BasePresenter
import com.evletor.apps.picks.ui.registration.UserType
import com.evletor.apps.picks.utils.AdNetworkInterstitial
import com.evletor.apps.picks.utils.Constant
import com.evletor.apps.picks.utils.helpers.Analytics.AnalyticsHelper
import com.evletor.apps.picks.utils.helpers.FormatUtils
import com.evletor.apps.picks.utils.helpers.GenericSharedPreferences
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.parse.Parse
import com.parse.ParseException
import com.parse.ParseInstallation
import java.util.Calendar
import java.util.Date
import timber.log.Timber

/**
 * The user is nullable. When it is null, init redirects to login and stops before any other
 * startup step runs. The activity serves as the context for preferences, the package manager, the
 * launch intent and the shared ad instance.
 */
class MainPresenter(private val user: User?,
                    private val activity: Activity,
                    private val mainApi: IMainApi) :
        BasePresenter<IMainView>(), IMainPresenter {

    /**
     * Stays empty until an item is picked in the bottom sheet dropdown, and only a non-empty value
     * is written to the user. Because it is a field, a value picked earlier survives later
     * showings of the sheet.
     */
    private var userType: String = ""

    /**
     * Callbacks the view invokes for the rating prompt. Each one stores a preference that
     * checkIfUserHasRateTheApp reads on a later launch.
     */
    interface RateAppListener {
        fun onLaterSelected()
        fun onRateNowSelected()
        fun onNoThanksSelected()
    }

    /**
     * Obtained from the activity when the presenter is built, and released through destroy().
     */
    private val parseInterstitialAd: AdNetworkInterstitial = AdNetworkInterstitial.getSharedInstance(activity)

    /**
     * init() runs after super.attachView so the view?. calls inside it reach the newly attached
     * view.
     */
    override fun attachView(view: IMainView) {
        super.attachView(view)
        init()
    }

    /**
     * Logs analytics for whichever tab is shown first.
     */
    override fun start(displayedTabFragmentClass: Class<out BaseFragment<*, *>>) {
        onTabScreenVisible(displayedTabFragmentClass)
    }

    override fun destroy() {
        parseInterstitialAd.onDestroy()
    }

    /**
     * The sheet is shown only for a non-null user whose legal first name or legal last name is
     * empty.
     */
    override fun checkForValidLegalNames(user: User?, mainActivity: MainActivity) {
        user?.let {
            if (it.legalFirstName.isEmpty() ||
                it.legalLastName.isEmpty()) {
                showUserDialog(mainActivity, user)
            }
        }
    }

    /**
     * The sheet cannot be cancelled by touch or back, so it closes only after a successful save in
     * the confirm handler.
     */
    private fun showUserDialog(mainActivity: MainActivity, user: User) {
        // create a custom bottom sheet dialog and customize it
        val bottomSheetDialog = BottomSheetDialog(mainActivity)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setCancelable(false)

        val sheetView = LayoutInflater.from(mainActivity).inflate(R.layout.modal_bottom_sheet_content, null)
        bottomSheetDialog.setContentView(sheetView)

        // The order of this list must match the positions handled in the click listener below.
        // Moving an item changes which UserType is stored.
        val items = listOf("Customer", "Vendor", "Employee")
        val adapter = ArrayAdapter(activity, R.layout.list_item, items)
        sheetView.findViewById<AutoCompleteTextView>(R.id.userTypeTxt)?.setAdapter(adapter)
        val autoCompleteTextView = sheetView.findViewById<AutoCompleteTextView>(R.id.userTypeTxt)
        autoCompleteTextView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                when (position) {
                    // The position refers to the items list: 0 is Customer, 1 is Vendor and 2 is
                    // Employee.
                    0 -> userType = UserType.CUSTOMER.userType
                    1 -> userType = UserType.VENDOR.userType
                    2 -> userType = UserType.EMPLOYEE.userType
                }
            }

        // fullscreen, not draggable
        val bottomSheet = sheetView.parent as View
        // BottomSheetBehavior.from needs the parent that setContentView placed the sheet view in.
        // The Material library throws if that parent's layout params have no BottomSheetBehavior.
        val behavior  = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Together with the expanded state above, this keeps the sheet open and stops it from
        // being dragged down.
        behavior.isDraggable = false


        // The cast throws if this id is missing or is not a CoordinatorLayout. Setting the minimum
        // height to the full screen height makes the sheet fill the display.
        val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.bottomSheetLayout)
        (bottomSheetInternal as CoordinatorLayout).apply {
            minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        }

        val firstNameEditText: EditText = sheetView.findViewById(R.id.legal_first_name)
        val lastNameEditText: EditText = sheetView.findViewById(R.id.legal_last_name)
        val buttonConfirm = sheetView.findViewById<MaterialButton>(R.id.button_confirm)
        // The entered text is copied onto the user before saving, so the in-memory user changes
        // even if the save later fails.
        buttonConfirm.setOnClickListener { view: View? ->
            val firstName = firstNameEditText.text.toString()
            val lastName = lastNameEditText.text.toString()
            // save legal name here and proceed
            user.legalFirstName = firstName
            user.legalLastName = lastName
            if (userType.isNotEmpty()) {
                user.setUserType(userType)
            }
            // The save is asynchronous. The success dialog and dismiss run only once it succeeds.
            user.saveInBackground { e ->
                if (mainActivity.isFinishing) return@saveInBackground
                // A null exception means the save succeeded.
                if (e == null) {
                    showConfirmedMessage(mainActivity)
                    bottomSheetDialog.dismiss()
                } else {
                    Timber.e(e)
                    // The sheet stays open so the user can press confirm again.
                    this.view?.displayToastMessage("Could not save your details. Please try again.")
                }
            }
        }
        bottomSheetDialog.show()
    }

    private fun showConfirmedMessage(mainActivity: MainActivity) {
        MaterialAlertDialogBuilder(mainActivity)
            .setView(LayoutInflater.from(mainActivity).inflate(R.layout.layout_success_dialog, null))
            .setIcon(R.drawable.baseline_check_24).setMessage("Success")
            .show()
    }

    /**
     * The invite is accepted by its objectId. The success toast is shown only if the view is still
     * attached, and errors are left to the base callback.
     */
    override fun userAcceptJoinLeagueInvitation(invite: Invite) {
        val inviteId: String = invite.objectId
        mainApi.userAcceptJoinLeague(inviteId, object : BaseFunctionCallback<String>() {
            override fun onSuccessfulResponse(result: String) {
                if (isViewAttached) {
                    view?.displayToastMessage("You are now in the league: ${invite.league.leagueName}")
                }
            }

            override fun onErrorEncountered(exception: ParseException) {
                super.onErrorEncountered(exception)
            }
        })
    }

    /**
     * The impression event is logged right after loadAd is requested, not when an ad is actually
     * shown.
     */
    override fun adNetworkInterstitial() {
        parseInterstitialAd.loadAd()
        setupInterstitialAd()
    }

    private fun setupInterstitialAd() {
        try {
            val bundle = Bundle()
            // The campaign may not be set yet. In that case a null campaign name is stored in the
            // bundle.
            bundle.putString("campaign", parseInterstitialAd.interstitialAdCampaign?.campaignName)
            AnalyticsHelper.logEvent("picks_ad_impression", bundle)
        } catch (npe: NullPointerException) {
            Timber.e(npe)
        }
    }

    /**
     * When the user selects a new screen this is called
     * @param displayedTabFragmentClass class of the selected tab's fragment
     */
    override fun visibleTabScreenChanged(displayedTabFragmentClass: Class<out BaseFragment<*, *>>) {
        onTabScreenVisible(displayedTabFragmentClass)
    }

    /**
     * The Play Services check runs first, even when there is no user. The early return skips the
     * tabs, install tracking, deep link handling, rating prompt and the frequent-user counter.
     */
    private fun init() {
        checkPlayServices()

        if (user == null) {
            //Take the user to the Login
            view?.returnToLoginScreen()
            return
        }

        //Set the fragments
        view?.setTabFragments()

        //Save if the user has the CES app installed
        isCESAppInstalled()

        //check the intent for deep links
        checkIfLaunchedFromDeepLink()

        //check to see if the user has already rated the app
        checkIfUserHasRateTheApp()

        //increase the preference for 'frequent user'
        GenericSharedPreferences.increasePrefIndexIsFrequentUser(activity)
    }

    /**
     * The prompt is skipped if the user already rated or declined, if "later" was chosen less than
     * seven days ago, or if the launch counter has not passed the threshold. init increments the
     * counter after this runs, so this check sees the count from before the current launch.
     */
    private fun checkIfUserHasRateTheApp() {
        //did the user already say they rated the app?
        if (!GenericSharedPreferences.getPrefHaveYouRateTheApp(activity.baseContext)) {
            val laterDate = GenericSharedPreferences.getPrefUserHasRateAppDate(activity.baseContext)
            //If it hasn't been a week - don't show the message
            if (!isAlreadyLater(laterDate)) return

            //only frequent users are asked
            val isFrequentUser = GenericSharedPreferences.getPrefIsFrequentUser(activity.baseContext)
            if (!validateIsFrequentlyUser(isFrequentUser)) return

            //should we inform about rating the app
            view?.displayRateAppMessage(object : RateAppListener {
                // Stores the current time in milliseconds. isAlreadyLater then keeps the prompt
                // hidden for seven days from this moment.
                override fun onLaterSelected() = GenericSharedPreferences.setPrefUserHasRateAppDate(activity.baseContext, Date().time)
                                                                                                                                                                                            override fun onRateNowSelected() {
                                                                                                                                                                                                // If the view has detached, nothing is launched and
                                                                                                                                                                                                // the rated flag stays unset, so the prompt can
                                                                                                                                                                                                // appear on a later launch.
                                                                                                                                                                                                if (!isViewAttached) return
                                                                                                                                                                                                view?.launchPicksOnGooglePlay()
                                                                                                                                                                                                GenericSharedPreferences.setPrefUserHasRateApp(activity.baseContext, true)
                                                                                                                                                                                            }
                // Uses the same flag as rating now, so a user who declines is not asked again.
                override fun onNoThanksSelected() = GenericSharedPreferences.setPrefUserHasRateApp(activity.baseContext, true)
            })
        }
    }

    private fun validateIsFrequentlyUser(indexCount: Int): Boolean {
        // The comparison is strict. For example, with a threshold of 5, a count of 6 qualifies and
        // a count of 5 does not.
        return indexCount > Constant.MINIMUM_LAUNCH_INDEX_BEFORE_RATE_APP
    }

    /**
     * A stored value of 0 means "later" was never chosen, so the prompt is allowed. Otherwise, a
     * date stored on the 1st at 10:00 makes this return true only after the 8th at 10:00.
     */
    private fun isAlreadyLater(laterDate: Long): Boolean {
        //if no date is set, return
        if (laterDate == 0L) return true

        val calInstance = Calendar.getInstance()
        calInstance.time = Date(laterDate)
        // Calendar.add carries the days over into the next month or year when needed.
        calInstance.add(Calendar.DAY_OF_MONTH, 7)

        return calInstance.before(Calendar.getInstance())
    }

    /**
     * The tab is matched by its class simpleName, so a renamed fragment class stops matching, and
     * unmatched classes log nothing. The bundle sent with each event is empty.
     */
    private fun onTabScreenVisible(displayedTabFragmentClass: Class<out BaseFragment<*, *>>) {

        val bundle = Bundle()

        if (!isViewAttached) return

        when (displayedTabFragmentClass.simpleName) {
            "PicksFragment" -> {
                view?.sendAnalyticsForSelectedTab(ACTIVITY_TITLE_PICKS)
                AnalyticsHelper.logEvent("view_picks", bundle)
            }
            "LeaderboardFragment" -> {
                view?.sendAnalyticsForSelectedTab(ACTIVITY_TITLE_LEADERS)
                AnalyticsHelper.logEvent("view_global_leaderboard", bundle)
            }
            "LeaguesFragment" -> {
                view?.sendAnalyticsForSelectedTab(ACTIVITY_TITLE_LEAGUES)
                AnalyticsHelper.logEvent("view_league_leaderboard", bundle)
            }
            "ResultsFragment" -> {
                view?.sendAnalyticsForSelectedTab(ACTIVITY_TITLE_RESULTS)
                AnalyticsHelper.logEvent("view_results", bundle)
            }
            "DashboardFragment" -> {
                view?.sendAnalyticsForSelectedTab(ACTIVITY_TITLE_DASHBOARD)
                AnalyticsHelper.logEvent("view_dashboard", bundle)
            }
        }
    }

    /**
     * A non-success result that the user can resolve produces a dialog from the view. Any other
     * failure closes the activity.
     */
    private fun checkPlayServices() {

        //Check if the device it can run the Google Play Services and is up to date
        val googleAPI = GoogleApiAvailability.getInstance()
        val resultCode = googleAPI.isGooglePlayServicesAvailable(activity)
        if (resultCode != ConnectionResult.SUCCESS) {

            Timber.d("PlayServices is not available. Try to resolve")

            if (googleAPI.isUserResolvableError(resultCode)) {
                Timber.d("User Resolvable. Show Dialog")

                view?.displayGoogleApiAvailabilityDialog(googleAPI, resultCode)

            } else {
                Timber.d(" Not User resolvable.. This device is not supported FOR PLAY SERVICES")

                view?.finishActivity()
            }
        }
    }

    /**
     * The install flag is read from the package manager and saved on the current Parse
     * installation along with the user. A null user would fail at user!!, and that failure is
     * caught and logged by the block below.
     */
    private fun isCESAppInstalled() {
        val cesPackageName = "com.exercise.CES"

        //check to see if the use has the CES app installed on their phone
        val hasCESApp = FormatUtils.isPackageInstalled(cesPackageName, activity.packageManager)

        //save in parse that the current user has the CES app installed on their phone
        try {
            val installation = ParseInstallation.getCurrentInstallation()
            installation.put("currentUser", user!!)
            installation.put("hasCESApp", hasCESApp)

            //save the device identifier as well if we have one
            if (!TextUtils.isEmpty(GenericSharedPreferences.getPrefUserDeviceIdentifier(Parse.getApplicationContext())))
                installation.put("deviceUUID", GenericSharedPreferences.getPrefUserDeviceIdentifier(
                        Parse.getApplicationContext())
                )

            // The save runs in the background and its outcome is not checked here.
            installation.saveInBackground()

        } catch (exception: Exception) {
            Timber.e("ERROR failed to set the current user to the parse installation. Error = %s", exception.message)
        }
    }

    private fun checkIfLaunchedFromDeepLink() {
        Timber.d("Inside of checkIfLaunchedFromDeepLink")


        // Looks up a dynamic link carried by the intent that launched the activity.
        val dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent)

        // The listeners are bound to the activity, so the Tasks API removes them when the activity
        // stops.
        dynamicLink.addOnSuccessListener(activity) { pendingDynamicLinkData ->
            Timber.d("onSuccess called, check if we have a link")

            // The data or its link is null when the launch carried no dynamic link. That case
            // takes the error log below as well.
            if (pendingDynamicLinkData != null && pendingDynamicLinkData.link != null) {
                Timber.d("Found a link. Proceed to parse it")

                val deepLink: Uri? = pendingDynamicLinkData.link

                //parse the deep link and get the saved object id
                parseDeepLinkAndGetID(deepLink!!)

            } else Timber.e("ERROR deepLink is empty or null")

        }.addOnFailureListener(activity) { exception ->
            Timber.e("ERROR An Exception occurred while looking for deep link. Error = %s", exception.message)
        }
    }

    /**
     * Reads the code query parameter. For example, a link ending in ?code=abc123 fetches invite
     * abc123, and a missing or blank code does nothing.
     */
    private fun parseDeepLinkAndGetID(deepLink: Uri){
        try {
            val objID = deepLink.getQueryParameter("code")

            if (!objID.isNullOrBlank()) {
                Timber.d("ObjID from URI = %s", objID)

                //get the Invite. starts the process to auto join the league
                fetchPendingInvite(objID)
            }
        } catch (exception: Exception) {
            // This also covers opaque URIs, for which Uri.getQueryParameter throws.
            Timber.e("ERROR parsing the deepLink string to URI. Error = %s", exception.localizedMessage)
        }
    }

    /**
     * The invite is fetched, and an invite without a league ends the flow. If the user already has
     * that league, a toast is shown. Otherwise the view gets the invite and a prompt naming the
     * inviter and the league.
     */
    private fun fetchPendingInvite(inviteObjId: String){
        mainApi.fetchPendingInvite(inviteObjId, object : BaseGetCallback<Invite>() {
            override fun onSuccessfulResponse(pendingInvite: Invite?) {
                if(!isViewAttached) return
                // An invite whose league no longer exists has nothing to join.
                val invitedLeague = pendingInvite?.league ?: return

                /*
                ============================================
                Check if the user already belongs to the league
                ============================================
                 */
                try {
                    // Leagues are compared by objectId.
                    for (league in user!!.leagues) {
                        if (league.objectId == invitedLeague.objectId) {
                            view?.displayToastMessage("User already belongs to this league.")

                            return
                        }
                    }
                } catch (cce: ClassCastException) {
                    // A ClassCastException while reading the user's leagues ends the flow without
                    // showing a prompt.
                    Timber.e(cce)
                    return
                }

                /*
                ============================================
                Get the user's name
                ============================================
                 */
                var userName = "A user"
                // These defaults remain if reading the inviter's name throws.
                var leagueMessage = "join a league"
                try {
                    // If this line throws, leagueMessage also keeps its default, because its
                    // assignment comes after.
                    userName = pendingInvite!!.fromUser.getmName()
                    leagueMessage = "join the league: ${pendingInvite.league.leagueName}"
                } catch (exception: Exception) {
                    userName = "A user"
                }


                //display a dialog asking the user if both the user & the league are valid
                if (pendingInvite != null) view?.showInviteToLeague(
                        pendingInvite,
                        "$userName has invited to $leagueMessage. Would you like to join this league?"
                )
            }

            // Any ParseException ends up here and is only logged, so nothing is shown to the user.
            override fun onErrorEncountered(exception: ParseException) {
                Timber.e("ERROR inviteObjId is null. exit")
            }

        })
    }

    /**
     * These titles are passed to sendAnalyticsForSelectedTab. Only the dashboard title can be used
     * from outside this class.
     */
    companion object  {
        const val ACTIVITY_TITLE_DASHBOARD = "Dashboard"
        private const val ACTIVITY_TITLE_PICKS = "Picks"
        private const val ACTIVITY_TITLE_LEADERS = "Leaders"
        private const val ACTIVITY_TITLE_LEAGUES = "Leagues"
        private const val ACTIVITY_TITLE_RESULTS = "Results"
    }

}

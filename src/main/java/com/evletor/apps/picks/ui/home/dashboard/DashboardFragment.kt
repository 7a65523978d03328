/*
 * Runs the dashboard screen as the view half of a presenter pair: createPresenter wires a
 * DashboardPresenter to the shared event bus, dashboard API, Firebase database and current user,
 * and the lifecycle callbacks forward start, resume, stop and detach to it. The presenter calls
 * back into the display methods to toggle cards, fill the three recycler views and drive the
 * cutoff timer. Swipe-to-refresh reloads through the presenter, and setLoadingDialogVisible picks
 * between that spinner and a progress dialog. Two ad banners are built on resume, paused on pause
 * and destroyed on stop. The confirm-email dialog hands its address back through resendEmail.
 */
package com.evletor.apps.picks.ui.home.dashboard

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evletor.apps.picks.EventBus
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.DashBoardApi
import com.evletor.apps.picks.models.CurrentGame
import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.Podium
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.ui.BaseFragment
import com.evletor.apps.picks.ui.WinnerCardFactory
import com.evletor.apps.picks.ui.login.LoginActivity
import com.evletor.apps.picks.ui.userprofile.UserProfileActivity
import com.evletor.apps.picks.ui.winnercard.GetCardCodeActivity
import com.evletor.apps.picks.utils.DialogFactory
import com.evletor.apps.picks.utils.DialogFactory.OnResendEmailListener
import com.evletor.apps.picks.utils.EmailUtils
import com.evletor.apps.picks.utils.ParseAdNetwork
import com.evletor.apps.picks.utils.helpers.Analytics.AnalyticsHelper
import com.evletor.apps.picks.views.AdNetworkBannerView
import com.google.firebase.database.FirebaseDatabase

import kotlin.properties.Delegates

import nl.dionsegijn.konfetti.KonfettiView

import timber.log.Timber

/**
 * Implements OnResendEmailListener so the dialog built in showReSendVerificationEmail can pass the
 * typed address back to resendEmail on this same fragment.
 */
class DashboardFragment : BaseFragment<IDashboardView, IDashboardPresenter>(),
  IDashboardView,
  OnResendEmailListener {

  /**
   * These strings and the views below are lateinit and injected by ButterKnife, so reading any of
   * them before binding has run throws UninitializedPropertyAccessException.
   */
  @BindString(R.string.toast_email_invalid_message)
  lateinit var invalidEmailMessage: String

  @BindString(R.string.toast_resent_email_message)
  lateinit var resendVerificationEmailMessage: String

  @BindString(R.string.toast_problem_resending_email_message)
  lateinit var problemResendingVerificationEmailMessage: String

  @BindString(R.string.toast_cutoff_time_passed_message)
  lateinit var cutoffTimePassedMessage: String

  @BindString(R.string.title_dashboard)
  lateinit var screenTitle: String

  @BindString(R.string.dialog_cancel_button_label)
  lateinit var dialogCancelButtonLabel: String

  @BindView(R.id.current_games_recycler_view)
  lateinit var currentGamesRecyclerView: RecyclerView

  @BindView(R.id.upcoming_games_recycler_view)
  lateinit var upcomingGamesRecyclerView: RecyclerView

  @BindView(R.id.last_week_winners_recycler_view)
  lateinit var lasWeekWinnersRecyclerView: RecyclerView

  @BindView(R.id.konfettiView)
  lateinit var konfettiView: KonfettiView

  @BindView(R.id.card_verify_email_container)
  lateinit var cardVerifyEmailContainer: View

  @BindView(R.id.card_winner)
  lateinit var cardWinner: View

  @BindView(R.id.card_time_to_kickoff_container)
  lateinit var viewCardTimer: View

  @BindView(R.id.timer_text_view)
  lateinit var viewTimerText: TextView

  @BindView(R.id.timer_state_view)
  lateinit var viewTimerState: View

  @BindView(R.id.view_winning_place)
  lateinit var rankView: TextView

  @BindView(R.id.view_medal)
  lateinit var medalView: ImageView

  @BindView(R.id.current_games_title_text_view)
  lateinit var currentGamesTitle: TextView

  @BindView(R.id.upcoming_games_text_view)
  lateinit var upcomingGamesTitle: TextView

  @BindView(R.id.lastWeeksWinnersLabel)
  lateinit var lastWeeksWinnersLabel: TextView

  @BindView(R.id.this_week_pick_scrollview)
  lateinit var scrollView: NestedScrollView

  @BindView(R.id.swipe_refresh_dashboard)
  lateinit var swipeRefreshView: SwipeRefreshLayout

  @BindView(R.id.card_motivation)
  lateinit var cardMotivationContainer: View

  @BindView(R.id.txt_motivational_message)
  lateinit var viewTextMotivation: TextView

  @BindView(R.id.card_double_prize_container)
  lateinit var cardDoublePrizeContainer: View

  @BindView(R.id.img_double_prize)
  lateinit var imgDoublePrize: ImageView

  @BindView(R.id.dashboard_banner_parent_touchdown_top)
  lateinit var topBannerAdTouchdownParent: LinearLayout

  @BindView(R.id.dashboard_banner_parent_touchback_bottom)
  lateinit var bottomBannerAdTouchBackParent: LinearLayout

  /**
   * Null means no banner is attached; resumeAdBanners relies on this to choose between restarting
   * existing banners and building new ones.
   */
  private var bannerTopTouchdownView: AdNetworkBannerView? = null
  private var bannerBottomTouchBackView: AdNetworkBannerView? = null

  /**
   * Delegates.notNull throws if read before the first assignment, which happens only in
   * initializeCurrentGamesRecyclerView when there is at least one pick.
   */
  private var week by Delegates.notNull<Int>()
  /**
   * Stays null until initializeCurrentGamesRecyclerView runs, and updateValuesIntoCurrentGames
   * dereferences it with !!, so that initialization must come first.
   */
  private var currentGamesViewAdapter: CurrentGamesViewAdapter? = null

  override fun createPresenter(): IDashboardPresenter {
    val eventBus = EventBus.getSharedInstance()
    val api = DashBoardApi.getSharedInstance()
    val firebase = FirebaseDatabase.getInstance()
    val user = User.getUser()
    return DashboardPresenter(eventBus, api, firebase, user)
  }

  override fun getLayoutResId(): Int {
    return R.layout.fragment_dashboard
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // The bound views are used right after this call, so they have to be ready once the base
    // implementation returns.
    val view = super.onCreateView(inflater, container, savedInstanceState)
    // A pull reloads data and restarts the presenter; the spinner keeps turning until
    // setLoadingDialogVisible(false) clears it.
    swipeRefreshView.setOnRefreshListener {
      presenter.loadData()
      presenter.start()
    }
    setUpLastWeekWinnersRecyclerView()
    setUpUpcomingGamesRecyclerView()
    setUpCurrentGamesRecyclerView()
    return view
  }

  override fun onStart() {
    super.onStart()
    presenter.start()
  }

  override fun onStop() {
    // Banners are destroyed and their fields nulled here, so the next onResume finds them null and
    // builds fresh ones.
    destroyAdBanners()
    super.onStop()
    presenter.stop()
  }

  override fun onDetach() {
    presenter?.detach()
    super.onDetach()
  }

  override fun onResume() {
    super.onResume()
    // On the first resume, or after onStop, both banner fields are null and this creates the
    // banners; after a plain pause it only restarts their handlers.
    resumeAdBanners()
    presenter.resume()
  }

  override fun onPause() {
    // Only stops the banners' background handlers; the views stay attached for the next resume.
    pauseAdBanners()
    super.onPause()
  }

  override fun displayVerifyEmailContainer(hasUserVerifiedEmail: Boolean) {
    cardVerifyEmailContainer.visibility = if (hasUserVerifiedEmail) View.GONE else View.VISIBLE
  }

  override fun finishActivity() {
    // Does nothing when the fragment is not attached; otherwise opens the login screen and
    // finishes the host activity so back does not return here.
    activity?.let {
      val intent = Intent(context, LoginActivity::class.java)
      requireActivity().startActivity(intent)
      requireActivity().finish()
    }
  }

  override fun displayCardMotivation(isNeeded: Boolean, message: String) {
    cardMotivationContainer.visibility = if (isNeeded) View.VISIBLE else View.GONE
    // The message is written even when the card is hidden.
    viewTextMotivation.text = message
  }

  override fun displayLastWeekWinnersContainer(podiums: List<Podium>) {
    // A new adapter is built on every call, so the list is replaced rather than merged; tapping a
    // winner opens that user's profile.
    if (podiums.isNullOrEmpty()) {
      lastWeeksWinnersLabel.visibility = View.GONE
    } else {
      lastWeeksWinnersLabel.visibility = View.VISIBLE
    }

    val lastWeekWinnersAdapter = LastWeekWinnerViewAdapter(
      context,
      podiums ?: emptyList(),
    ) { userProfile ->
      val intent = UserProfileActivity.getStartIntent(requireContext(), userProfile)
      startActivity(intent)
    }
    lasWeekWinnersRecyclerView.adapter = lastWeekWinnersAdapter
  }

  override fun displayUpcomingGames(upcomingGames: List<Game>) {
    val viewAdapter = UpcomingGamesViewAdapter(upcomingGames)
    upcomingGamesRecyclerView.adapter = viewAdapter
    // The list and its title are toggled together: an empty list hides both, and a single game
    // shows both.
    upcomingGamesRecyclerView.visibility = if (upcomingGames.isEmpty()) View.GONE else View.VISIBLE
    upcomingGamesTitle.visibility = if (upcomingGames.isNotEmpty()) View.VISIBLE else View.GONE
  }

  override fun initializeCurrentGamesRecyclerView(
    oldCurrentGames: List<CurrentGame>,
    firebaseDatabase: FirebaseDatabase,
  ) {
    val picks = presenter.getWeeklyPicks()
    // The week comes from the first pick's game; with no picks it keeps whatever value it had
    // before.
    if (picks.isNotEmpty()) {
      week = picks.first().game.week
    }

    currentGamesViewAdapter = CurrentGamesViewAdapter(
      requireContext(),
      oldCurrentGames,
      firebaseDatabase,
      picks,
    )

    currentGamesRecyclerView.adapter = currentGamesViewAdapter
  }

  override fun updateValuesIntoCurrentGames(currentGames: List<CurrentGame>) {
    // The new list is not handed to the adapter; it only redraws from the data it already holds,
    // and the list is used just to show or hide the title.
    currentGamesViewAdapter!!.notifyDataSetChanged()
    currentGamesTitle.visibility = if (currentGames.isNotEmpty()) View.VISIBLE else View.GONE
  }

  override fun displayCardWinnerContainer(userPlace: Int) {
    cardWinner.apply {
      visibility = View.VISIBLE
      // post defers filling the card until the now-visible view has been laid out.
      post { showWinningCard(userPlace) }
    }
  }

  override fun displayDoublePrizeWeekCardContainer() {
    Glide
      .with(requireContext())
      .load(R.drawable.double_prize)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .fitCenter()
      .into(imgDoublePrize)
    cardDoublePrizeContainer.visibility = View.VISIBLE
  }

  override fun displayCutoffTimer(timeLeft: String) {
    // The timer background must be a GradientDrawable or this cast throws; accent colour means
    // time still remains.
    val timerState = viewTimerState.background as GradientDrawable
    viewCardTimer.visibility = View.VISIBLE
    viewTimerText.text = timeLeft
    timerState.setColor(ContextCompat.getColor(viewTimerState.context, R.color.colorAccent))
  }

  override fun displayCutoffTimerPass() {
    // Leaves visibility alone, so the passed-time state is only seen if displayCutoffTimer showed
    // the card earlier.
    val timerState = viewTimerState.background as GradientDrawable
    viewTimerText.text = cutoffTimePassedMessage
    timerState.setColor(ContextCompat.getColor(viewTimerState.context, R.color.colorTimerBgRed))
  }

  override fun hideCutoffTimer() {
    viewCardTimer.visibility = View.GONE
  }

  override fun displayVerificationEmailErrorToastMessage() {
    Toast.makeText(context, problemResendingVerificationEmailMessage, Toast.LENGTH_LONG).show()
  }

  override fun displayVerificationEmailToastMessage() {
    Toast.makeText(context, resendVerificationEmailMessage, Toast.LENGTH_LONG).show()
  }

  override fun displayToastMessage(message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
  }

  override fun setLoadingDialogVisible(visible: Boolean) {
    // Keeps one indicator at a time: during a pull refresh a true request is ignored and false
    // stops the spinner; otherwise true shows the progress dialog and false tears it down.
    if (swipeRefreshView.isRefreshing) {
      if (!visible) {
        swipeRefreshView.isRefreshing = false
      }
    } else {
      if (visible) {
        showDefaultProgressDialog()
      } else {
        tearDownProgressDialog()
      }
    }
  }

  override fun scrollToTop() {
    scrollView.smoothScrollTo(0, 0)
  }

  @OnClick(R.id.card_verify_email_container)
  fun onCardVerifyEmailContainerTapped() {
    showReSendVerificationEmail()
  }

  @OnClick(R.id.img_double_prize, R.id.card_double_prize_container)
  fun onDoublePriceOptionTapped() {
    // startActivity needs an attached host, so taps while detached are ignored.
    if (activity == null) return
    // Tries the store app through a market URI first; if no app can handle it,
    // ActivityNotFoundException falls back to the same listing over https in a browser.
    try {
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse("market://details?id=com.exercise.CES"),
        ),
      )
    } catch (e: ActivityNotFoundException) {
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=com.exercise.CES"),
        ),
      )
    }
  }

  private fun setUpCurrentGamesRecyclerView() {
    // Nested scrolling is off for all three lists so the enclosing NestedScrollView scrolls the
    // whole page as one.
    currentGamesRecyclerView.layoutManager = LinearLayoutManager(context)
    currentGamesRecyclerView.setHasFixedSize(true)
    currentGamesRecyclerView.setNestedScrollingEnabled(false)
  }

  private fun setUpUpcomingGamesRecyclerView() {
    upcomingGamesRecyclerView.layoutManager = LinearLayoutManager(context)
    upcomingGamesRecyclerView.setHasFixedSize(true)
    upcomingGamesRecyclerView.setNestedScrollingEnabled(false)
  }

  private fun setUpLastWeekWinnersRecyclerView() {
    lasWeekWinnersRecyclerView.layoutManager = LinearLayoutManager(context)
    lasWeekWinnersRecyclerView.setHasFixedSize(true)
    lasWeekWinnersRecyclerView.setNestedScrollingEnabled(false)
  }

  // Banner Ad launching behavior on Lifecycle state change
  private fun pauseAdBanners() {
    // Any exception from either banner is caught and only logged; if the bottom banner throws, the
    // top one is not stopped.
    try {
      if (bannerBottomTouchBackView != null) {
        bannerBottomTouchBackView!!.stopBackgroundHandler()
      }
      if (bannerTopTouchdownView != null) {
        bannerTopTouchdownView!!.stopBackgroundHandler()
      }
    } catch (e: Exception) {
      Timber.e("ERROR: an error occurred while pausing Ad banners")
    }
  }

  private fun resumeAdBanners() {
    try {
      // Both banners must exist to just restart them; if either is null, startAdBanners discards
      // whichever exists and rebuilds the pair.
      if (bannerBottomTouchBackView != null && bannerTopTouchdownView != null) {
        bannerBottomTouchBackView!!.startBackgroundHandler()
        bannerTopTouchdownView!!.startBackgroundHandler()
      } else {
        startAdBanners()
      }
    } catch (e: Exception) {
      Timber.e("ERROR: an error occurred while resuming Ad banners")
    }
  }

  /**
   * Clears any existing banner from its parent and destroys it before loading, so each parent
   * never holds more than one banner.
   */
  private fun startAdBanners() {
    if (bannerTopTouchdownView != null) {
      topBannerAdTouchdownParent.removeAllViews()
      bannerTopTouchdownView!!.onDestroy()
      bannerTopTouchdownView = null
    }
    if (bannerBottomTouchBackView != null) {
      bottomBannerAdTouchBackParent.removeAllViews()
      bannerBottomTouchBackView!!.onDestroy()
      bannerBottomTouchBackView = null
    }
    loadBannerAds()
  }

  private fun destroyAdBanners() {
    // Views are removed from the parents before onDestroy, and the fields are nulled so later
    // pause or resume calls see no banner.
    if (bannerTopTouchdownView != null) {
      topBannerAdTouchdownParent.removeAllViews()
      bannerTopTouchdownView!!.onDestroy()
      bannerTopTouchdownView = null
    }
    if (bannerBottomTouchBackView != null) {
      bottomBannerAdTouchBackParent.removeAllViews()
      bannerBottomTouchBackView!!.onDestroy()
      bannerBottomTouchBackView = null
    }
  }

  private fun loadBannerAds() {
    // Each banner gets its placement string and the shared ad network, starts loading, and is
    // added to its parent; the setup calls must follow because they dereference both fields with
    // !!.
    bannerTopTouchdownView = AdNetworkBannerView(
      context, "touchdown", ParseAdNetwork.getSharedInstance(),
    )
    bannerTopTouchdownView!!.loadAd()
    topBannerAdTouchdownParent.addView(bannerTopTouchdownView)
    bannerBottomTouchBackView = AdNetworkBannerView(
      context, "touchback", ParseAdNetwork.getSharedInstance(),
    )
    bannerBottomTouchBackView!!.loadAd()
    bottomBannerAdTouchBackParent.addView(bannerBottomTouchBackView)

    setupTopBannerAd()
    setupBottomBannerAd()
  }

  private fun setupBottomBannerAd() {
    // The campaign bundle is built once, so a click logs the campaign name read at setup time.
    val params = Bundle()
    params.putString("campaign", bannerBottomTouchBackView!!.getBannerAdCampaign().campaignName)
    // A click first goes to the banner's own onClick, then logs the click event.
    bannerBottomTouchBackView!!.setOnClickListener { v ->
      bannerBottomTouchBackView!!.onClick(v)
      AnalyticsHelper.logEvent("picks_ad_click", params)
    }
    // An impression is logged each time the banner is built, that is on every resume that follows
    // a stop.
    AnalyticsHelper.logEvent("picks_ad_impression", params)
  }

  private fun setupTopBannerAd() {
    // Mirrors setupBottomBannerAd for the top banner: same bundle, click forwarding and impression
    // event.
    val params = Bundle()
    params.putString("campaign", bannerTopTouchdownView!!.getBannerAdCampaign().campaignName)
    bannerTopTouchdownView!!.setOnClickListener { v ->
      bannerTopTouchdownView!!.onClick(v)
      AnalyticsHelper.logEvent("picks_ad_click", params)
    }
    AnalyticsHelper.logEvent("picks_ad_impression", params)
  }

  /**
   * Fills the winner card for the given position (rank, medal and confetti) and adds a click
   * listener which opens the GetCardCodeActivity
   *
   * @param position    The position from the user
   */
  private fun showWinningCard(position: Int) {
    // The factory fills the rank text, medal image and confetti for the given place.
    val winnerCardFactory = WinnerCardFactory()
    winnerCardFactory.createWinnerCard(
      context,
      position,
      rankView,
      medalView,
      konfettiView,
    )
    // The week is read from the presenter when the card is tapped, not when it is set up, and is
    // sent along with the place to GetCardCodeActivity.
    cardWinner.setOnClickListener { view ->
      if (activity != null) {
        val context: Context = view.context
        val winnerCardIntent = Intent(context, GetCardCodeActivity::class.java)
        winnerCardIntent.putExtra("place", position)
        winnerCardIntent.putExtra("week", presenter.getCurrentWeek())
        context.startActivity(winnerCardIntent)
      }
    }
  }

  private fun showReSendVerificationEmail() {
    // Passes this fragment as the listener, so the dialog's confirm action ends up in resendEmail.
    val dialog = DialogFactory().createConfirmEmailDialog(requireContext(), this)
    dialog.show()
  }

  override fun resendEmail(email: String, context: Context) {
    // An invalid address shows a toast and stops; only a valid one reaches the presenter, and the
    // toast uses the context the dialog passed in.
    if (!EmailUtils.isEmailValid(email)) {
      Toast.makeText(context, invalidEmailMessage, Toast.LENGTH_LONG).show()
      return
    }
    presenter.resentVerificationEmail(email)
  }
}

/*
 * Shows a weekly leaderboard as a list of standings in a RecyclerView, plus a pinned row for the
 * current user. The fragment creates its presenter, starts it in onStart and stops it in onStop.
 * The presenter then pushes data back through the view interface. displayWeekStandings builds a
 * fresh adapter and rebinds the Paginate helper. Scrolling near the end then calls onLoadMore,
 * which asks the presenter for the next offset, and the results come back through
 * addStandingsToAdapter or emptyStandings. loadingNexPage is the shared loading flag, which
 * Paginate reads through isLoading, and pull-to-refresh goes to presenter.refreshData.
 */
package com.evletor.apps.picks.ui.leaderboard.weekly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.evletor.apps.picks.EventBus
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.LeaderboardApi
import com.evletor.apps.picks.models.Standings
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.models.UserProfile
import com.evletor.apps.picks.ui.BaseFragment
import com.evletor.apps.picks.ui.leaderboard.UserRecyclerViewAdapter
import com.evletor.apps.picks.ui.userprofile.UserProfileActivity
import com.evletor.apps.picks.utils.Constant
import com.evletor.apps.picks.utils.CustomLoadingListItemCreator
import com.paginate.Paginate

import timber.log.Timber

/**
 * Implementing Paginate.Callbacks lets the Paginate helper call isLoading, hasLoadedAllItems and
 * onLoadMore on this fragment.
 */
class LeaderboardWeeklyFragment : BaseFragment<ILeaderboardWeeklyView, ILeaderboardWeeklyPresenter>(),
    ILeaderboardWeeklyView, Paginate.Callbacks {

    @BindView(R.id.swipe_refresh)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.players_recycler)
    lateinit var recyclerView: RecyclerView

    /**
     * setupRecyclerView reads its context from this view, so the field must be assigned before
     * that call.
     */
    protected var rootView: View? = null

    private var userRecyclerViewAdapter: UserRecyclerViewAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    @BindView(R.id.current_player_anchor_container)
    lateinit var currentPlayerAnchor: View

    @BindView(R.id.current_player_avatar)
    lateinit var userAvatar: ImageView

    @BindView(R.id.current_player_name)
    lateinit var userName: TextView

    @BindView(R.id.current_player_nick_name)
    lateinit var userNickName: TextView

    @BindView(R.id.current_player_rank)
    lateinit var userRank: TextView

    @BindView(R.id.current_player_score)
    lateinit var userScore: TextView

    // Pagination of the leaderboard
    private var pageNumber = 1
    /**
     * Paginate calls onLoadMore when the list is scrolled to within this many items of its end; it
     * is reset to 5 for each new list.
     */
    private var thresholdToTriggerLoad = 5
    /**
     * Set in onLoadMore and cleared by disabledLoadingNexPage or a new list; while it is true,
     * isLoading tells Paginate not to request another page.
     */
    private var loadingNexPage = false
    private var paginate: Paginate? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The RecyclerView setup and refresh listener below use the bound views, so they run only
        // after the base class has returned the view.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()
        swipeRefreshLayout.setOnRefreshListener { this.presenter.refreshData() }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        this.presenter.start()
    }

    override fun onStop() {
        presenter.stop()
        super.onStop()
    }

    override fun onDetach() {
        // Frees the Paginate binding on detach; the field is nulled so a later
        // displayWeekStandings does not unbind it a second time.
        if (paginate != null) {
            paginate!!.unbind()
            paginate = null
        }
        super.onDetach()
    }

    override fun setLoadingDialogVisible(visible: Boolean) {
        // If the pull to refresh action is used, allow the refresh animation to dismiss the dialog
        if (swipeRefreshLayout.isRefreshing) {
            // While a pull refresh runs, a show request is ignored and a hide request only stops
            // the spinner, so no dialog is drawn over it.
            if (!visible) {
                swipeRefreshLayout.isRefreshing = false
            }
        } else {
            if (visible) {
                showDefaultProgressDialog()
            } else {
                tearDownProgressDialog()
            }
        }
    }

    override fun displayToastMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_leaderboard_weekly
    }

    override fun createPresenter(): ILeaderboardWeeklyPresenter {
        return LeaderboardWeeklyPresenter(EventBus.getSharedInstance(), LeaderboardApi.getSharedInstance())
    }

    override fun hasLoadedAllItems(): Boolean {
        // Always false, so Paginate keeps asking for pages; the end of the data is instead marked
        // with setHasMoreDataToLoad(false) in emptyStandings.
        return false
    }

    override fun displayCurrentUserStandings(standings: Standings) {
        val owner: User = standings.owner
        // The name label always reads "(You)", while the nickname field carries the owner's
        // username.
        userName.text = "(You)"
        userNickName.text = owner.usernameWithAt
        userScore.text = standings.points.toString()
        // Loads the avatar's url when the owner has a file; otherwise it shows the bundled
        // grass_bg drawable.
        if (owner.avatarFile != null) {
            Glide.with(requireContext())
                    .asBitmap()
                    .load(owner.avatarFile!!.url)
                    .fitCenter()
                    .into(userAvatar)
        } else {
            Glide.with(requireContext())
                    .asBitmap()
                    .load(R.drawable.grass_bg)
                    .fitCenter()
                    .into(userAvatar)
        }
    }

    override fun displayWeekStandings(standings: MutableList<Standings>) {
        // Each call replaces the adapter with a new one over the given list. A tapped row opens
        // the profile screen for that user, and member deletion does nothing here.
        userRecyclerViewAdapter = UserRecyclerViewAdapter(standings, WEEK_TABLE_INDEX, false, object : UserRecyclerViewAdapter.OnUserListListener {
            override fun onUserSelected(userProfile: UserProfile?) {
                val intent: Intent = UserProfileActivity.getStartIntent(requireContext(), userProfile!!)
                startActivity(intent)
            }

            override fun onDeleteLeagueMember(leagueMember: User?) {}
        })
        recyclerView.adapter = userRecyclerViewAdapter

        // The old Paginate is unbound before a new one is built, so only one set of scroll
        // callbacks drives onLoadMore. The page counter starts again at 1 because the new list
        // holds only the first page.
        if (paginate != null) {
            paginate!!.unbind()
        }
        loadingNexPage = false
        pageNumber = 1
        thresholdToTriggerLoad = 5
        paginate = Paginate.with(recyclerView, this)
            .setLoadingTriggerThreshold(thresholdToTriggerLoad)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
    }

    override fun setPlayerRank(playerPosition: Int) {
        userRank.text = playerPosition.toString()
    }

    override fun addStandingsToAdapter(standings: List<Standings>) {
        // paginate
        if (userRecyclerViewAdapter != null) {
            // pageNumber counts the pages already held, so each appended page moves the next
            // request's offset forward by one page.
            pageNumber++
            Timber.d("Adding more items to the mAllPLayersAdapter adapter. new mPage value = %d", pageNumber)
            userRecyclerViewAdapter!!.add(standings)
        }
    }

    override fun emptyStandings() {
        // since the list is empty that means there are no more players to load
        Timber.e("ERROR moreStandings list is empty. Set the setHasMoreDataToLoad flag to false since there is no more data to load")
        if (paginate != null) {
            paginate!!.setHasMoreDataToLoad(false)
        }
    }

    override fun onLoadMore() {
        // Called by paginator if while scrolling it detects that it needs to load more data
        loadingNexPage = true
        // Without an adapter, no query is sent and only an error is logged.
        if (recyclerView != null && userRecyclerViewAdapter != null) {
            // get more standings from server
            var start = pageNumber
            if (start < 1) {
                start = 1
            }
            start *= Constant.PARSE_PAGINATION_QUERY_LIMIT
            this.presenter.queryMoreStandings(start)
        } else {
            Timber.e("ERROR onLoadMore recyclerView or mAllPLayersAdapter is null")
        }
    }

    override fun moveRecyclerViewToUserPosition(playerPosition: Int) {
        // The layout manager is created in setupRecyclerView; before that, the call does nothing.
        if (null != linearLayoutManager) {
            // The scroller spends 2 / densityDpi milliseconds per pixel, for example about 0.004
            // ms at 480 dpi. SNAP_TO_END lines up the target row's bottom with the list's bottom.
            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                private val SCROLL_SPEED_ADJUSTMENT = 2.0f
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return SCROLL_SPEED_ADJUSTMENT / displayMetrics.densityDpi
                }

                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_END
                }
            }
            smoothScroller.targetPosition = playerPosition
            recyclerView.layoutManager!!.startSmoothScroll(smoothScroller)
        }
    }

    override fun displayVerificationEmailToastMessage() {
        Toast.makeText(context, R.string.toast_resent_email_message, Toast.LENGTH_LONG).show()
    }

    override fun displayVerificationEmailErrorToastMessage() {
        Toast.makeText(context, R.string.toast_problem_resending_email_message, Toast.LENGTH_LONG).show()
    }

    override fun disabledLoadingNexPage() {
        loadingNexPage = false
    }

    override fun isLoading(): Boolean {
        return loadingNexPage
    }

    @OnClick(R.id.current_player_anchor_container)
    fun onCurrentPlayerAnchorTapped() {
        this.presenter.currentPlayerAnchorTapped(context)
    }

    private fun setupRecyclerView() {
        val context: Context = rootView!!.context
        linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        // Fixed size and disabled nested scrolling let the list scroll on its own rather than
        // through a parent scroll view.
        recyclerView.setHasFixedSize(true)

        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    companion object{
        /**
         * Passed to UserRecyclerViewAdapter along with each weekly list.
         */
        private const val WEEK_TABLE_INDEX = 1
    }
}

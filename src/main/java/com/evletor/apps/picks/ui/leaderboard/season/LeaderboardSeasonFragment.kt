/*
 * Shows the season leaderboard: a card with the current user's rank, name, score and avatar, above
 * a paginated list of everyone's standings that also supports pull-to-refresh. onCreateView sets
 * up the list and the refresh listener, and onStart asks the presenter to load data. The presenter
 * calls back into the view methods here. displayWeekStandings installs a fresh adapter and
 * Paginate binding. Paginate then calls onLoadMore near the list's end, and the presenter answers
 * with addStandingsToAdapter or emptyStandings. The loadingNexPage and pageNumber fields are
 * shared between these callbacks to keep one request in flight and to compute the query offset.
 */
package com.evletor.apps.picks.ui.leaderboard.season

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
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.LeaderboardApi
import com.evletor.apps.picks.models.Standings
import com.evletor.apps.picks.ui.BaseFragment
import com.evletor.apps.picks.ui.leaderboard.UserRecyclerViewAdapter
import com.evletor.apps.picks.utils.Constant
import com.evletor.apps.picks.utils.CustomLoadingListItemCreator
import com.paginate.Paginate

import timber.log.Timber

/**
 * Fragment for displaying leader board season data.
 */
class LeaderboardSeasonFragment : BaseFragment<ILeaderboardSeasonView, ILeaderboardSeasonPresenter>(), ILeaderboardSeasonView, Paginate.Callbacks {

    private var userRecyclerViewAdapter: UserRecyclerViewAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    protected var rootView: View? = null
    private var paginate: Paginate? = null
    /**
     * Returned to Paginate by isLoading so it does not call onLoadMore again while a page request
     * is pending. Set in onLoadMore, cleared in displayWeekStandings and disabledLoadingNexPage.
     */
    private var loadingNexPage: Boolean = false
    /**
     * Number of pages already in the adapter, used by onLoadMore to compute how many rows to skip.
     * It stays 0 until displayWeekStandings sets it to 1.
     */
    private var pageNumber: Int = 0
    /**
     * Paginate requests more rows once the user scrolls within this many items of the list's end.
     */
    private val thresholdToTriggerLoad = 5
    @JvmField
    @BindView(R.id.players_recycler)
    var recyclerView: RecyclerView? = null
    @JvmField
    @BindView(R.id.current_player_rank)
    var userRank: TextView? = null
    @JvmField
    @BindView(R.id.current_player_name)
    var userName: TextView? = null
    @JvmField
    @BindView(R.id.current_player_nick_name)
    var userNickName: TextView? = null
    @JvmField
    @BindView(R.id.current_player_score)
    var userScore: TextView? = null
    @JvmField
    @BindView(R.id.current_player_avatar)
    var userAvatar: ImageView? = null
    @JvmField
    @BindView(R.id.swipe_refresh)
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    // region Fragment Lifecycle Methods
    override fun getLayoutResId(): Int =
        R.layout.fragment_leaderboard_season

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by the base class supplies the context that setupRecyclerView needs,
        // so this must run first.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()

        swipeRefreshLayout!!.setOnRefreshListener { this@LeaderboardSeasonFragment.presenter.refreshData() }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onDetach() {
        // Unbinding removes Paginate's listeners from the list so no load callbacks reach a
        // detached fragment.
        if (paginate != null) {
            paginate!!.unbind()
            paginate = null
        }
        super.onDetach()
    }
    //endregion

    //region ILeaderboardSeasonView Methods
    override fun setLoadingDialogVisible(visible: Boolean) {
        // A swipe refresh already shows its own spinner, so during one the only action is stopping
        // that spinner when loading ends. Otherwise the shared progress dialog is shown or torn
        // down.
        if (swipeRefreshLayout!!.isRefreshing) {
            if (!visible) {
                swipeRefreshLayout!!.isRefreshing = false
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

    override fun displayCurrentUserStandings(standings: Standings) {
        val user = standings.owner

        userName!!.text = "(You)"
        userNickName!!.text = user.usernameWithAt
        userScore!!.text = standings.points.toString()
        // Users without an avatar file get the bundled grass drawable instead of a remote image.
        if (user.avatarFile != null) {
            Glide.with(requireContext()).asBitmap().load(user.avatarFile?.url).fitCenter().into(userAvatar!!)
        } else {
            Glide.with(requireContext()).asBitmap().load(R.drawable.grass_bg).fitCenter().into(userAvatar!!)
        }
    }

    override fun displayWeekStandings(standings: MutableList<Standings>) {
        userRecyclerViewAdapter = UserRecyclerViewAdapter(standings, SEASON_TABLE_INDEX, false, null)
        recyclerView!!.adapter = userRecyclerViewAdapter

        // Each call rebuilds the binding, so the old one is unbound first. Otherwise two scroll
        // listeners could both trigger loads.
        if (paginate != null) {
            paginate!!.unbind()
        }

        loadingNexPage = false
        // The first page is already in the adapter, so the next load skips one page's worth of
        // rows.
        pageNumber = 1
        paginate = Paginate.with(recyclerView, this).setLoadingTriggerThreshold(thresholdToTriggerLoad).addLoadingListItem(true).setLoadingListItemCreator(CustomLoadingListItemCreator()).build()
    }

    override fun setPlayerRank(playerPosition: Int) {
        userRank!!.text = playerPosition.toString()
    }

    override fun addStandingsToAdapter(standings: List<Standings>) {
        if (userRecyclerViewAdapter != null) {
            // Counting pages only when an adapter exists keeps the offset in step with the rows
            // actually shown.
            pageNumber++
            Timber.d("Adding items to userRecyclerViewAdapter, pageNumber = %d", pageNumber)
            userRecyclerViewAdapter!!.add(standings)
        }
    }

    override fun emptyStandings() {
        Timber.e("ERROR Standings is empty. Set the setHasMoreDataToLoad flag to false")
        if (paginate != null) {
            // This is the only way pagination stops, because hasLoadedAllItems always answers
            // false.
            paginate!!.setHasMoreDataToLoad(false)
        }
    }

    override fun onLoadMore() {
        loadingNexPage = true
        if (recyclerView != null && userRecyclerViewAdapter != null) {
            var pageNumber = this.pageNumber
            // Clamping keeps the skip from being 0 if a load fires before displayWeekStandings has
            // set the page count, so the first page is never requested twice.
            if (pageNumber < 1) {
                pageNumber = 1
            }

            // Worked example: if the limit were 20, the first extra load skips 20 rows (page 1).
            // After addStandingsToAdapter raises the count to 2, the next load skips 40.
            val skip = pageNumber * Constant.PARSE_PAGINATION_QUERY_LIMIT
            Timber.d("Page: %s, Skip: %s", pageNumber, skip)
            presenter.queryMoreStandings(skip)
        } else {
            Timber.e("ERROR recyclerView or userRecyclerViewAdapter is null")
        }
    }

    override fun hasLoadedAllItems(): Boolean {
        return false
    }

    override fun moveRecyclerViewToUserPosition(playerPosition: Int) {
        if (linearLayoutManager != null) {
            val smoothScroller = object : LinearSmoothScroller(recyclerView!!.context) {

                private val MILLISECONDS_PER_INCH = 2f

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // The result is milliseconds per pixel. At 480 dpi it is 2/480, about 0.004 ms
                    // per pixel, which makes long jumps to a far rank quick.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                }

                override fun getVerticalSnapPreference(): Int {
                    // Aligns the target row's bottom edge with the list's bottom edge when the
                    // scroll finishes.
                    return LinearSmoothScroller.SNAP_TO_END
                }
            }
            smoothScroller.targetPosition = playerPosition
            // The scroller is started on the list's layout manager, which setupRecyclerView set to
            // linearLayoutManager. The null check above therefore guards both.
            recyclerView!!.layoutManager!!.startSmoothScroll(smoothScroller)
        }
    }

    override fun disabledLoadingNexPage() {
        loadingNexPage = false
    }

    override fun isLoading(): Boolean {
        return loadingNexPage
    }

    @OnClick(R.id.current_player_anchor_container)
    fun onCurrentPlayerAnchorTapped() {
        presenter.currentPlayerAnchorTapped()
    }

    override fun createPresenter(): ILeaderboardSeasonPresenter? {
        return LeaderboardSeasonPresenter(LeaderboardApi.getSharedInstance())
    }

    //endregion

    //region Private Helper Methods

    private fun setupRecyclerView() {
        val context = rootView!!.context
        linearLayoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = linearLayoutManager
        // Fixed size tells the list its own dimensions don't change with adapter contents, which
        // saves relayouts as pages are appended.
        recyclerView!!.setHasFixedSize(true)
        // With nested scrolling off, the list does not pass its scroll to a scrolling parent.
        recyclerView!!.isNestedScrollingEnabled = false
        recyclerView!!.itemAnimator = DefaultItemAnimator()
    }
    //endregion

    companion object {
        private const val SEASON_TABLE_INDEX = 2
    }

}

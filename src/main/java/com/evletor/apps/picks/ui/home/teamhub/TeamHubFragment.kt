/*
 * Android fragment for a team hub screen with three lists: team news, a horizontal strip of team
 * players, and all teams with favorites marked. A presenter is built from the shared home API and
 * the current user. Pull-to-refresh and the lifecycle hooks call into the presenter, which pushes
 * data back through the view methods. Those methods swap in new adapters and show or hide each
 * section. Taps open news or team-details activities, or a player bottom sheet. Favorite toggles
 * go back to the presenter.
 */
package com.evletor.apps.picks.ui.home.teamhub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.HomeApi
import com.evletor.apps.picks.data.api.IHomeApi
import com.evletor.apps.picks.models.Team
import com.evletor.apps.picks.models.TeamNews
import com.evletor.apps.picks.models.TeamPlayer
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.ui.BaseFragment
import com.evletor.apps.picks.ui.news.NewsActivity
import com.evletor.apps.picks.ui.teamdetails.TeamDetailsActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class TeamHubFragment : BaseFragment<ITeamHubView, ITeamHubPresenter>(), ITeamHubView {

    override fun getLayoutResId(): Int = R.layout.fragment_team_hub

    @JvmField
    @BindView(R.id.swipe_refresh_dashboard)
    var swipeRefreshView: SwipeRefreshLayout? = null

    @JvmField
    @BindView(R.id.this_week_pick_scrollview)
    var scrollView: NestedScrollView? = null

    @JvmField
    @BindView(R.id.team_news_recycler_view)
    var teamsNewsRecyclerView: RecyclerView? = null

    @JvmField
    @BindView(R.id.team_players_recycler_view)
    var teamPlayersRecyclerView: RecyclerView? = null

    @JvmField
    @BindView(R.id.all_teams_recycler_view)
    var allTeamsRecyclerView: RecyclerView? = null

    @JvmField
    @BindView(R.id.label_your_teams_news)
    var teamNewsTextView: TextView? = null

    @JvmField
    @BindView(R.id.label_team_players)
    var teamPlayersTextView: TextView? = null

    override fun createPresenter(): ITeamHubPresenter {
        // The double-bang throws if the shared API instance has not been set up before this
        // fragment creates its presenter.
        val api: IHomeApi = HomeApi.sharedInstance!!
        val user = User.getUser()
        return TeamHubPresenter(api, user)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The bound view fields are dereferenced with double-bang right after this call, so they
        // must already be populated when the base implementation returns.
        val view = super.onCreateView(inflater, container, savedInstanceState)


        // The refresh spinner started by this gesture is cleared later by
        // setLoadingDialogVisible(false), not here.
        swipeRefreshView!!.setOnRefreshListener {
            presenter!!.loadData()
        }

        // Layout managers are set up once here so the update methods only have to attach adapters.
        this.setUpTeamNews()
        this.setUpTeamPlayers()
        this.setUpAllTeams()

        return view
    }

    override fun onStart() {
        super.onStart()
        presenter!!.start()

    }

    override fun onResume() {
        super.onResume()
        presenter!!.resume()
    }

    /*
     *  ITeamHubView Methods
     */
    override fun updateTeamNewsRecyclerView(teamNews: List<TeamNews>) {
        // Each update builds a fresh adapter and replaces the old one, so the whole list is
        // rebound rather than diffed.
        val adapter = TeamNewsAdapter(teamNews, false) {
            this.launchNewsActivity(it)
        }
        teamsNewsRecyclerView!!.adapter = adapter
    }

    override fun updateTeamPlayersRecyclerView(teamPlayers: List<TeamPlayer>) {
        val adapter = TeamPlayersAdapter(teamPlayers) {
            this.showPlayerInfo(it)
        }
        teamPlayersRecyclerView!!.adapter = adapter
    }

    private fun showPlayerInfo(teamPlayer: TeamPlayer) {
        val dialog = BottomSheetDialog(requireContext())
        // The layout is inflated with no parent because the dialog becomes its container through
        // setContentView.
        val bottomSheetView = LayoutInflater.from(requireActivity()).inflate(R.layout.player_info_popover, null)
        dialog.setContentView(bottomSheetView)

        // The double-bang throws if the popover layout lacks this container id.
        val layout = bottomSheetView.findViewById<CoordinatorLayout>(R.id.bottomSheetLayoutPlayers)!!

        val imgV = layout.findViewById<ImageView>(R.id.playerImg)
        val playerName = layout.findViewById<TextView>(R.id.playerName)
        val position = layout.findViewById<TextView>(R.id.playerPos)
        val playerExp = layout.findViewById<TextView>(R.id.playerExp)
        val playerWeight = layout.findViewById<TextView>(R.id.playerWeight)
        val playerHeight = layout.findViewById<TextView>(R.id.playerHeight)
        val injuryNotes = layout.findViewById<TextView>(R.id.injuryNotes)

        // The literal "Unknown" switches to the current status. For example, injuryNotes "Unknown"
        // with currentStatus "Active" displays "Active".
        val injuryNotesTxt = if (teamPlayer.injuryNotes == "Unknown") {
            teamPlayer.currentStatus
        } else {
            teamPlayer.injuryNotes
        }

        val playerPhoto = teamPlayer.photoURL

        // If the photo fails to load, the field background drawable is shown instead.
        Glide.with(requireContext()).load(playerPhoto)
            .error(R.drawable.ic_field_bg)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(imgV)

        playerName.text = teamPlayer.fullName
        // For example, positionCategory "OFF" and position "QB" produce "OFF . QB". A weight of
        // 220 becomes "220 LB".
        position.text = "${teamPlayer.positionCategory} . ${teamPlayer.position}"
        playerExp.text = teamPlayer.experience
        playerWeight.text = "${teamPlayer.weight} LB"
        playerHeight.text = teamPlayer.height
        injuryNotes.text = injuryNotesTxt

        // A new dialog is built on every player tap, so no sheet state carries over between taps.
        dialog.show()
    }

    override fun updateAllTeamsRecyclerView(allTeams: List<Team>, favoriteTeams: List<Team>) {
        // Star toggles are reported to the presenter with the new selection state. Row taps
        // navigate without going through the presenter.
        val adapter = FavoriteTeamAdapter(allTeams, favoriteTeams, object :
            FavoriteTeamAdapter.OnFavoriteTeamSelectedListener {
            override fun onFavoriteTeamTapped(team: Team, isSelected: Boolean) {
                presenter!!.onFavoriteTeamSelected(team, isSelected)
            }

            override fun onTeamRowTapped(favoriteTeam: Team) {
                launchTeamDetailsActivity(favoriteTeam)
            }

        })
        allTeamsRecyclerView!!.adapter = adapter
    }

    override fun setLoadingDialogVisible(visible: Boolean) {
        // While a pull-to-refresh is active, a show request is ignored so no dialog stacks on the
        // spinner, and a hide request just stops the spinner. Otherwise the default progress
        // dialog is shown or torn down.
        if (swipeRefreshView!!.isRefreshing) {
            if (!visible) {
                swipeRefreshView!!.isRefreshing = false
            }
        } else if (visible) {
            showDefaultProgressDialog()
        } else {
            tearDownProgressDialog()
        }
    }

    /**
     * True shows the section and false hides it. The list and its label are
     * always toggled together, and GONE frees their layout space.
     */
    override fun setTeamPlayerSectionVisible(visible: Boolean) {
        teamPlayersRecyclerView!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
        teamPlayersTextView!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Mirrors the player section: the news list and its label share one visibility, and GONE
     * removes their space.
     */
    override fun setTeamNewsSectionVisible(visible: Boolean) {
        teamsNewsRecyclerView!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
        teamNewsTextView!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun scrollToTop() {
        // The outer scroll view contains all sections, so this returns the whole screen to its
        // top.
        scrollView!!.smoothScrollTo(0, 0)
    }

    /*
     * Helper Methods
     */

    private fun launchNewsActivity(teamNews: TeamNews) {
        startActivity(NewsActivity.getIntent(requireContext(), teamNews))
    }

    private fun launchTeamDetailsActivity(favoriteTeam: Team) {
        startActivity(TeamDetailsActivity.getIntent(requireContext(), favoriteTeam))
    }

    private fun setUpTeamNews() {
        teamsNewsRecyclerView!!.setHasFixedSize(true)
        teamsNewsRecyclerView!!.layoutManager = LinearLayoutManager(requireContext())
        // Nested scrolling is off so this vertical list scrolls with the outer NestedScrollView
        // instead of on its own.
        teamsNewsRecyclerView!!.isNestedScrollingEnabled = false
    }

    private fun setUpTeamPlayers() {
        teamPlayersRecyclerView!!.setHasFixedSize(true)
        // A horizontal manager lays players out in a single row. The third argument false keeps
        // them in normal left-to-right order.
        teamPlayersRecyclerView!!.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        teamPlayersRecyclerView!!.isHorizontalScrollBarEnabled = true
    }

    private fun setUpAllTeams() {
        allTeamsRecyclerView!!.setHasFixedSize(true)
        allTeamsRecyclerView!!.layoutManager = LinearLayoutManager(requireContext())
        // Same arrangement as the news list: fixed size, vertical, and scrolling handled by the
        // outer scroll view.
        allTeamsRecyclerView!!.isNestedScrollingEnabled = false
    }
}

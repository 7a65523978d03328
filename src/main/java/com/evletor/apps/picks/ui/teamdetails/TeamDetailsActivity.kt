/*
 * Shows one team's details screen: standings compared with an opponent, a horizontal player list,
 * a news list and upcoming games. The screen is started through getIntent with a Team, which
 * onCreate hands to the presenter via loadTeamInfo, and pull-to-refresh calls loadData. The
 * presenter pushes results back through the ITeamDetailsView methods, each of which fills, shows
 * or hides a group of bound views. Tapping a player opens a bottom sheet with that player's
 * details, and tapping a news item opens NewsActivity. The loading indicator is either the
 * swipe-refresh spinner or a progress dialog, depending on whether a pull-to-refresh is running.
 */
package com.evletor.apps.picks.ui.teamdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.Action
import butterknife.BindString
import butterknife.BindView
import butterknife.BindViews
import butterknife.ViewCollections

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.HomeApi
import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.Team
import com.evletor.apps.picks.models.TeamNews
import com.evletor.apps.picks.models.TeamPlayer
import com.evletor.apps.picks.models.TeamStandings
import com.evletor.apps.picks.ui.BaseToolbarActivity
import com.evletor.apps.picks.ui.home.dashboard.UpcomingGamesViewAdapter
import com.evletor.apps.picks.ui.home.teamhub.TeamNewsAdapter
import com.evletor.apps.picks.ui.home.teamhub.TeamPlayersAdapter
import com.evletor.apps.picks.ui.news.NewsActivity
import com.evletor.apps.picks.utils.ToolbarHelper
import com.evletor.apps.picks.utils.helpers.TeamUtils
import com.evletor.apps.picks.views.TeamStandingsLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

class TeamDetailsActivity: BaseToolbarActivity<ITeamDetailsView, ITeamDetailsPresenter>(),
    ITeamDetailsView {

    companion object {

        /**
         * Stores the whole Team, not just an id, under INTENT_EXTRA_TEAM_ID; onCreate reads it
         * back with getParcelableExtra, so Team has to be Parcelable.
         */
        fun getIntent(context: Context, team: Team): Intent {
            val intent = Intent(context, TeamDetailsActivity::class.java)
            intent.putExtra(INTENT_EXTRA_TEAM_ID, team)
            return intent
        }

        /**
         * ButterKnife actions that hideStandingSections runs over standingContainers; GONE also
         * frees the space the views took, and the index argument is ignored.
         */
        private val HIDE_VIEW: Action<View> = Action { view: View, _ ->
            view.visibility = View.GONE
        }

        private val SHOW_VIEW: Action<View> = Action { view: View, _ ->
            view.visibility = View.VISIBLE
        }

        private const val INTENT_EXTRA_TEAM_ID: String =
            "TeamDetailsActivity.INTENT_EXTRA_TEAM_ID"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_team_details
    }

    @BindView(R.id.team_players_recycler_view)
    lateinit var teamPlayersRecyclerView: RecyclerView

    // supporting views for team players
    @BindView(R.id.label_team_players)
    lateinit var labelTeamPlayers: TextView

    @BindView(R.id.team_news_recycler_view)
    lateinit var teamNewsRecyclerView: RecyclerView

    @BindView(R.id.upcoming_game_recycler_view)
    lateinit var upcomingGameRecyclerView: RecyclerView

    @BindView(R.id.swipe_refresh_team_details)
    lateinit var swipeRefreshView: SwipeRefreshLayout

    @BindView(R.id.team_abbreviation)
    lateinit var teamAbbreviation: TextView

    @BindView(R.id.label_opponents_stats)
    lateinit var labelOppStats: TextView

    @BindView(R.id.current_standings_text_view)
    lateinit var currentStandingsTextView: TextView

    @BindView(R.id.division_record_standing)
    lateinit var divisionRecordsStanding: TeamStandingsLayout

    @BindView(R.id.conference_record_standing)
    lateinit var conferenceRecordsStanding: TeamStandingsLayout

    @BindView(R.id.winning_percentage_standing)
    lateinit var winningPercentageStanding: TeamStandingsLayout

    @BindView(R.id.points_for_standing)
    lateinit var pointsForStanding: TeamStandingsLayout

    @BindView(R.id.points_against_standing)
    lateinit var pointsAgainstStanding: TeamStandingsLayout

    @BindView(R.id.touchdown_standing)
    lateinit var touchdownStanding: TeamStandingsLayout

    @BindView(R.id.label_team_news)
    lateinit var labelTeamNews: TextView

    @BindView(R.id.label_upcoming_game)
    lateinit var labelUpcomingGame: TextView

    /**
     * Groups the current standings container with the six standing rows so hideStandingSections
     * can switch all seven in one call; the six rows are also bound one by one above so their
     * values can be filled in.
     */
    @BindViews(
        R.id.current_standings_container,
        R.id.division_record_standing,
        R.id.conference_record_standing,
        R.id.winning_percentage_standing,
        R.id.points_for_standing,
        R.id.points_against_standing,
        R.id.touchdown_standing)
    @JvmField
    var standingContainers: MutableList<View> = ArrayList()

    @BindString(R.string.label_standings_division_record)
    lateinit var labelDivisionRecord: String

    @BindString(R.string.label_standings_conference_record)
    lateinit var labelConferenceRecord: String

    @BindString(R.string.label_standings_winning_percentage)
    lateinit var labelWinningPercentage: String

    @BindString(R.string.label_standings_points_for)
    lateinit var labelPointsFor: String

    @BindString(R.string.label_standings_points_against)
    lateinit var labelPointsAgainst: String

    @BindString(R.string.label_standings_touchdowns)
    lateinit var labelTouchdowns: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarHelper.showHomeAsUpButton(ToolbarHelper.ToolbarBackgroundColor.LIGHT)

        // If the extra is missing, getParcelableExtra returns null and loadTeamInfo is not called.
        val initialTeam = intent.getParcelableExtra<Team>(
            INTENT_EXTRA_TEAM_ID)

        initialTeam?.let {
            presenter.loadTeamInfo(it)
        }

        // While this refresh runs, isRefreshing stays true, so setLoadingDialogVisible shows no
        // dialog, and a call with false just stops the spinner.
        swipeRefreshView.setOnRefreshListener {
            presenter.loadData()
        }
        setUpTeamNews()
        setUpTeamPlayers()

        setUpUpcomingGame()
    }

    override fun createPresenter(): ITeamDetailsPresenter {
        // The !! throws NullPointerException if HomeApi.sharedInstance has not been set by the
        // time the presenter is created.
        return TeamDetailsPresenter(HomeApi.sharedInstance!!)
    }

    override fun updateTeamStats(
        homeTeam: TeamStandings,
        opponentTeam: TeamStandings
    ) {
        // Each row gets this team's value first and the opponent's second; the last argument is
        // true only for the conference, points-for and touchdown rows.
        currentStandingsTextView.text = homeTeam.getCurrentStanding()
        this.divisionRecordsStanding
            .setStandingValues(labelDivisionRecord, homeTeam.getDivisionRecord(),
                opponentTeam.getDivisionRecord(), false)

        this.conferenceRecordsStanding
            .setStandingValues(labelConferenceRecord, homeTeam.getConferenceRecord(),
                opponentTeam.getConferenceRecord(), true)


        winningPercentageStanding.setStandingValues(labelWinningPercentage,
            homeTeam.getWinningPercentage(), opponentTeam.getWinningPercentage(), false)


        // These !! calls throw if either team lacks pointsFor, pointsAgainst or touchdowns, so the
        // presenter must pass standings with all three set.
        pointsForStanding.setStandingValues(labelPointsFor,
            homeTeam.pointsFor!!, opponentTeam.pointsFor!!, true)

        pointsAgainstStanding.setStandingValues(labelPointsAgainst,
            homeTeam.pointsAgainst!!, opponentTeam.pointsAgainst!!, false)


        touchdownStanding.setStandingValues(labelTouchdowns,
            homeTeam.touchdowns!!,
            opponentTeam.touchdowns!!, true)
    }

    override fun updateTeamPlayersSection(
        teamPlayers: List<TeamPlayer>
    ) {
        // A fresh adapter replaces the old one on every call; its click callback opens the tapped
        // player's bottom sheet.
        val adapter = TeamPlayersAdapter(teamPlayers){
            teamPlayer: TeamPlayer -> showPlayerInfo(teamPlayer)
        }
        teamPlayersRecyclerView.adapter = adapter
    }

    /**
     * Builds a new bottom sheet dialog on every tap, inflates the popover layout into it and fills
     * it from the player before showing it.
     */
    private fun showPlayerInfo(teamPlayer: TeamPlayer)
    {
        val context = this

        val mBottomSheetDialog = BottomSheetDialog(context)
        val sheetView = LayoutInflater.from(context).inflate(R.layout.player_info_popover, null)
        mBottomSheetDialog.setContentView(sheetView)

        // The casts throw if the popover layout lacks any of these ids or holds a different view
        // type under one of them.
        val bottomSheetLayout = sheetView.findViewById(R.id.bottomSheetLayoutPlayers) as CoordinatorLayout
        val playerImg = bottomSheetLayout.findViewById(R.id.playerImg) as ImageView
        val playerName = bottomSheetLayout.findViewById(R.id.playerName) as TextView
        val playerPosition = bottomSheetLayout.findViewById(R.id.playerPos) as TextView
        val playerExp = bottomSheetLayout.findViewById(R.id.playerExp)as  TextView
        val playerWeight = bottomSheetLayout.findViewById(R.id.playerWeight) as TextView
        val playerHeight = bottomSheetLayout.findViewById(R.id.playerHeight) as TextView
        val injuryNotes = bottomSheetLayout.findViewById(R.id.injuryNotes) as TextView
        // When injuryNotes is exactly "Unknown", currentStatus is shown in the injury field
        // instead; any other notes are shown as they are.
        var playerInjuryNotes = if(teamPlayer.injuryNotes.equals("Unknown")) teamPlayer.currentStatus else teamPlayer.injuryNotes

        // If the photo fails to load, Glide shows ic_field_bg instead; AUTOMATIC lets Glide choose
        // what to keep in its disk cache.
        Glide.with(this)
            .load(teamPlayer.photoURL)
            .error(R.drawable.ic_field_bg)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(playerImg);

        playerName.text = teamPlayer.fullName
        // Joined with " . ", so category A and position B show as "A . B".
        playerPosition.text = teamPlayer.positionCategory +" . "+teamPlayer.position;
        playerExp.text = teamPlayer.experience;
        // The weight number gets a unit suffix: 250 becomes "250 LB".
        playerWeight.text = (teamPlayer.weight.toString() +" LB");
        playerHeight.text = teamPlayer.height;
        injuryNotes.text = playerInjuryNotes

        mBottomSheetDialog.show()
    }

    override fun updateTeamNewsSection(
        teamNews: List<TeamNews>
    ) {
        // Tapping an item opens NewsActivity for that item through launchNewsActivity; the adapter
        // is replaced on every call.
        val adapter = TeamNewsAdapter(teamNews, true){
            newsItem -> launchNewsActivity(newsItem)
        }
        teamNewsRecyclerView.adapter = adapter
    }

    override fun updateUpcomingGame(
        upcomingGame: List<Game>
    ) {
        // Replaces the adapter on every call; no click handling is attached here.
        val adapter = UpcomingGamesViewAdapter(upcomingGame)
        upcomingGameRecyclerView.adapter = adapter
    }

    override fun updateTeamAbbreviation(abbreviation: String) {
        teamAbbreviation.text = abbreviation
    }

    override fun updateOppAbbreviation(abbreviation: String) {
        // Writes the opponent's abbreviation into the opponent stats label.
        labelOppStats.text = abbreviation
    }

    override fun setTeamNewsSectionVisible(visible: Boolean) {
        // The label and the list are toggled together, and GONE removes both from layout instead
        // of leaving a gap.
        labelTeamNews.visibility = if (visible) View.VISIBLE else View.GONE
        teamNewsRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTeamPlayerSectionVisible(visible: Boolean) {
        labelTeamPlayers.visibility = if (visible) View.VISIBLE else View.GONE
        teamPlayersRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setUpcomingGameSectionVisible(visible: Boolean) {
        labelUpcomingGame.visibility = if (visible) View.VISIBLE else View.GONE
        upcomingGameRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideStandingSections(hide: Boolean) {
        // Note the inverted flag: true hides all seven standing views, false shows them.
        ViewCollections.run(standingContainers, if (hide) HIDE_VIEW else SHOW_VIEW)
    }

    override fun setLoadingDialogVisible(visible: Boolean) {
        // Two indicators share this call. During a pull-to-refresh the spinner is already visible,
        // so true does nothing and false stops the spinner; otherwise true shows the base class's
        // progress dialog and false tears it down. Example: a refresh starts, then true, then
        // false arrive, which adds no dialog and ends the spinner.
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

    override fun updateToolbarInfo(abbreviation: String) {
        // The toolbar title is the full team name looked up from the abbreviation, not the
        // abbreviation itself.
        this.toolbarHelper.setToolbarTitle(TeamUtils.getTeamNameFromAbbreviation(abbreviation), false)
    }

    private fun setUpTeamPlayers(){
        // setHasFixedSize lets the RecyclerView skip re-measuring itself when its items change;
        // the players list scrolls sideways with a scrollbar.
        teamPlayersRecyclerView.setHasFixedSize(true)
        teamPlayersRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        teamPlayersRecyclerView.isHorizontalScrollBarEnabled = true
    }

    private fun setUpTeamNews(){
        teamNewsRecyclerView.setHasFixedSize(true)
        teamNewsRecyclerView.layoutManager = LinearLayoutManager(this)
        // With nested scrolling off, this list does not take part in nested scroll handling with
        // its parent.
        teamNewsRecyclerView.isNestedScrollingEnabled = false
    }

    private fun setUpUpcomingGame() {
        upcomingGameRecyclerView.setHasFixedSize(true)
        upcomingGameRecyclerView.layoutManager = LinearLayoutManager(this)
        // Set up like the news list: vertical, fixed size, nested scrolling off.
        upcomingGameRecyclerView.isNestedScrollingEnabled = false
    }

    private fun launchNewsActivity(teamNews: TeamNews) {
        // Opens a separate screen for the chosen news item, with the intent built by
        // NewsActivity.getIntent.
        startActivity(NewsActivity.getIntent(this, teamNews))
    }

}

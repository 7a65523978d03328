/*
 * Binds a list of games to rows that show each game's teams, scores, result icon, the current
 * user's earlier pick and the users who picked each side. The adapter takes lookups keyed by a
 * game's objectId: whether the user's pick won, the user's earlier pick, and every pick made on
 * that game. onBindViewHolder reads those maps for the row's game and drives the ViewHolder's
 * display helpers. Because RecyclerView reuses holders, each bind resets visibility and selection
 * state before applying the new game's values.
 */
package com.evletor.apps.picks.ui.leagues.games

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evletor.apps.picks.R
import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.Pick
import com.evletor.apps.picks.models.Team
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.views.GamblingUsersViewAdapter
import com.evletor.apps.picks.views.decorator.AwayTeamItemDecoration
import com.evletor.apps.picks.views.decorator.HomeTeamItemDecorator
import timber.log.Timber

/**
 * wonPickGamesMap, mPreviousPickGameMap and usersPerGame are all looked up by Game.objectId; only
 * mPreviousPickGameMap may be null as a whole, and a missing key in any map means no entry for
 * that game.
 */
class LeagueGamesViewAdapter(private val context: Context,
                             private val games: List<Game>,
                             private val wonPickGamesMap: Map<String, Boolean>,
                             private val mPreviousPickGameMap: Map<String, Pick>?,
                             private val usersPerGame: Map<String, List<Pick>>) : RecyclerView.Adapter<LeagueGamesViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueGamesViewAdapter.ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return ViewHolder(this.context, LayoutInflater.from(parent.context).inflate(R.layout.row_league_games, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder stores the game and both teams so its helpers and later lines of this bind
        // can read them without passing them along.
        holder.game = games[position]
        holder.homeTeam = holder.game!!.homeTeam as Team
        holder.awayTeam = holder.game!!.awayTeam as Team
        holder.homeTeamTxt.text = holder.homeTeam!!.displayName
        holder.awayTeamTxt.text = holder.awayTeam!!.displayName
        holder.awayTeamScoreTxt.text = holder.game!!.awayScore.toString()
        holder.homeTeamScoreTxt.text = holder.game!!.homeScore.toString()
        // For a finished game, the win/loss map picks the icon: true shows the win icon, false the
        // loss icon, and no entry shows the unselected icon.
        if (holder.game!!.isGameIsFinished) {
            if (wonPickGamesMap[holder.game!!.objectId] != null) {
                holder.displayFinalGameStatus(wonPickGamesMap[holder.game!!.objectId]!!)
            } else {
                Timber.d("Timber:onBindViewHolder: wonPickGamesMap.get(holder.mGame.getObjectId()) is null, user never made a pick on this game")
                holder.displayUnselectedGame()
            }
            holder.resultTxt.text = holder.finishText
        } else {
            holder.resultWin.visibility = View.GONE
            holder.resultLost.visibility = View.GONE
            holder.unselectedGame.visibility = View.GONE
            holder.upcomingGame.visibility = View.VISIBLE
            holder.resultTxt.text = ""
        }
        // Selection is cleared before the pick lookup because a reused holder could still carry
        // the previous game's highlight; without this, a game with no pick would show a stale
        // selection.
        holder.awayTeamContainer.isSelected = false
        holder.homeTeamContainer.isSelected = false
        holder.leftContainerSelected.visibility = View.GONE
        holder.rightContainerSelected.visibility = View.GONE
        // The earlier pick is matched to a side by team objectId; a pick whose team matches
        // neither side leaves both containers unselected.
        if (mPreviousPickGameMap != null) {
            val pick = mPreviousPickGameMap[holder.game!!.objectId]
            if (pick != null) {
                if (pick.pickedTeam!!.objectId == holder.awayTeam!!.objectId) {
                    holder.awayTeamContainer.isSelected = true
                    holder.awayTeamSelected()
                } else if (pick.pickedTeam!!.objectId == holder.homeTeam!!.objectId) {
                    holder.homeTeamContainer.isSelected = true
                    holder.homeTeamSelected()
                }
            }
        }
        // Picks are split by team abbreviation, not objectId, and each matching pick adds its
        // owner, so a user who picked twice is counted twice.
        val awayTeamUsers: MutableList<User> = ArrayList()
        val homeTeamUsers: MutableList<User> = ArrayList()
        val currentGameListOfPicks = usersPerGame[holder.game!!.objectId]
        if (currentGameListOfPicks != null) {
            for (pick in currentGameListOfPicks) {
                if (pick.pickedTeam.abbreviation == holder.awayTeam!!.abbreviation) {
                    awayTeamUsers.add(pick.owner)
                }
                if (pick.pickedTeam.abbreviation == holder.homeTeam!!.abbreviation) {
                    homeTeamUsers.add(pick.owner)
                }
            }
        }
        // The count text shows every matching user even when the avatar list below is cut short;
        // for example 10 away picks give the text "10" but only 7 avatars.
        holder.awayTeamGamblingUsersTxt.text = awayTeamUsers.size.toString()
        holder.homeTeamGamblingUsersTxt.text = homeTeamUsers.size.toString()
        // At most 7 avatars are shown per side; subList(0, 7) takes the first seven in pick order.
        if (awayTeamUsers.size > 7) {
            holder.setupAwayTeamRecyclerView(awayTeamUsers.subList(0, 7))
        } else {
            holder.setupAwayTeamRecyclerView(awayTeamUsers)
        }
        if (homeTeamUsers.size > 7) {
            holder.setupHomeTeamRecyclerView(homeTeamUsers.subList(0, 7))
        } else {
            holder.setupHomeTeamRecyclerView(homeTeamUsers)
        }
        // primaryColorHex must be a string Color.parseColor accepts, such as "#RRGGBB", or the
        // call throws IllegalArgumentException.
        holder.awayTeamLogo.setColorFilter(Color.parseColor(holder.awayTeam!!.primaryColorHex))
        holder.homeTeamLogo.setColorFilter(Color.parseColor(holder.homeTeam!!.primaryColorHex))
    }

    override fun getItemCount(): Int {
        return games.size
    }

    /**
     * Inner class so it can share the adapter's scope; every view reference is looked up once in
     * init and reused across binds.
     */
    inner class ViewHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var homeTeamTxt: TextView
        lateinit var awayTeamTxt: TextView
        lateinit var homeTeamScoreTxt: TextView
        lateinit var awayTeamScoreTxt: TextView
        lateinit var homeTeamLogo: ImageView
        lateinit var awayTeamLogo: ImageView
        lateinit var resultTxt: TextView
        /**
         * Set by onBindViewHolder on every bind and null until the first bind.
         */
        var game: Game? = null
        var homeTeam: Team? = null
        var awayTeam: Team? = null
        /**
         * Shared by both setup methods, so it holds whichever avatar adapter was assigned last; in
         * onBindViewHolder that is the home one.
         */
        private var gamblingUsersViewAdapter: GamblingUsersViewAdapter? = null
        lateinit var awayTeamGamblingUsersTxt: TextView
        lateinit var homeTeamGamblingUsersTxt: TextView
        lateinit var awayTeamUsersRecyclerView: RecyclerView
        lateinit var homeTeamUsersRecyclerView: RecyclerView
        lateinit var resultLost: ImageView
        lateinit var resultWin: ImageView
        lateinit var unselectedGame: ImageView
        lateinit var upcomingGame: ImageView
        /**
         * Loaded once from resources in init and written to resultTxt for each finished game.
         */
        lateinit var finishText: String
        lateinit var homeTeamContainer: View
        lateinit var awayTeamContainer: View
        lateinit var leftContainerSelected: View
        lateinit var rightContainerSelected: View

        /**
         * Runs on every bind, so it replaces the layout manager and adapter each time while
         * keeping the single item decoration added on the first call.
         */
        fun setupHomeTeamRecyclerView(names: List<User>) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Reversed so the home list fills from the right end of its row, mirroring the away
            // list.
            layoutManager.reverseLayout = true
            homeTeamUsersRecyclerView.layoutManager = layoutManager
            // Decorations accumulate on a RecyclerView, so one is added only while none exist; a
            // second bind of the same holder would otherwise stack another decoration.
            if (homeTeamUsersRecyclerView.itemDecorationCount == 0) {
                homeTeamUsersRecyclerView.addItemDecoration(HomeTeamItemDecorator(-30))
            }
            homeTeamUsersRecyclerView.setHasFixedSize(true)
            // Nested scrolling is off so this inner horizontal list doesn't take part in the outer
            // list's scrolling.
            homeTeamUsersRecyclerView.isNestedScrollingEnabled = false
            gamblingUsersViewAdapter = GamblingUsersViewAdapter(context, names)
            homeTeamUsersRecyclerView.adapter = gamblingUsersViewAdapter
        }

        /**
         * Same steps as the home setup, except that the layout is not reversed and
         * AwayTeamItemDecoration is used.
         */
        fun setupAwayTeamRecyclerView(names: List<User>) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            awayTeamUsersRecyclerView.layoutManager = layoutManager
            if (awayTeamUsersRecyclerView.itemDecorationCount == 0) {
                awayTeamUsersRecyclerView.addItemDecoration(AwayTeamItemDecoration(-30))
            }
            awayTeamUsersRecyclerView.setHasFixedSize(true)
            awayTeamUsersRecyclerView.isNestedScrollingEnabled = false
            gamblingUsersViewAdapter = GamblingUsersViewAdapter(context, names)
            awayTeamUsersRecyclerView.adapter = gamblingUsersViewAdapter
        }

        /**
         * Exactly one of the win and loss icons is visible, and the unselected and upcoming icons
         * are hidden so only one status icon shows.
         */
        fun displayFinalGameStatus(didUserWin: Boolean) {
            run {
                resultWin.visibility = if (didUserWin) View.VISIBLE else View.GONE
                resultLost.visibility = if (didUserWin) View.GONE else View.VISIBLE
            }
            unselectedGame.visibility = View.GONE
            upcomingGame.visibility = View.GONE
        }

        /**
         * Used for a finished game that has no entry in the win/loss map.
         */
        fun displayUnselectedGame() {
            resultWin.visibility = View.GONE
            resultLost.visibility = View.GONE
            unselectedGame.visibility = View.VISIBLE
            upcomingGame.visibility = View.GONE
        }

        /**
         * The left selection line marks the away team and the right one the home team; showing one
         * always hides the other.
         */
        fun awayTeamSelected() {
            leftContainerSelected.visibility = View.VISIBLE
            rightContainerSelected.visibility = View.GONE
        }

        fun homeTeamSelected() {
            leftContainerSelected.visibility = View.GONE
            rightContainerSelected.visibility = View.VISIBLE
        }

        /**
         * Runs once per holder: it caches every child view by id and starts both team containers
         * unselected before the first bind.
         */
        init {
            homeTeamContainer = itemView.findViewById(R.id.results_game_hometeam)
            awayTeamContainer = itemView.findViewById(R.id.results_game_awayteam)
            awayTeamTxt = itemView.findViewById(R.id.results_away_team_name)
            homeTeamTxt = itemView.findViewById(R.id.results_home_team_name)
            homeTeamScoreTxt = itemView.findViewById(R.id.results_home_team_score)
            awayTeamScoreTxt = itemView.findViewById(R.id.results_away_team_score)
            homeTeamLogo = itemView.findViewById(R.id.results_img_logo_hometeam)
            awayTeamLogo = itemView.findViewById(R.id.results_img_logo_awayteam)
            resultTxt = itemView.findViewById(R.id.results_winloss_icon)
            awayTeamGamblingUsersTxt = itemView.findViewById(R.id.away_team_gamble_users)
            awayTeamUsersRecyclerView = itemView.findViewById(R.id.away_team_gambling_users_recycler_view)
            homeTeamGamblingUsersTxt = itemView.findViewById(R.id.home_team_gamble_users)
            homeTeamUsersRecyclerView = itemView.findViewById(R.id.home_team_gambling_users_recycler_view)
            resultLost = itemView.findViewById(R.id.result_lost_container)
            resultWin = itemView.findViewById(R.id.result_win_container)
            unselectedGame = itemView.findViewById(R.id.result_unselected_container)
            upcomingGame = itemView.findViewById(R.id.result_upcoming_container)
            leftContainerSelected = itemView.findViewById(R.id.left_container_selection_line)
            rightContainerSelected = itemView.findViewById(R.id.right_container_selection_line)
            finishText = itemView.context.resources.getString(R.string.label_finish_game_status)

            awayTeamContainer.isSelected = false
            homeTeamContainer.isSelected = false
        }
    }
}

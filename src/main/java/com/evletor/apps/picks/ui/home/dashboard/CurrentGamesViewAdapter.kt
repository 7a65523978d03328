/*
 * Binds a list of live games to dashboard rows, each showing team names and colours, scores,
 * period and clock, down and distance, a field-position image for each half, a pick ribbon and a
 * nested list of latest plays. onBindViewHolder sets the holder's game first, because every later
 * step reads it through non-null assertions. It then runs the holder's setup calls in order. Each
 * holder also subscribes to the game's node under "currentGames" in the Firebase database, and a
 * change to that node re-runs the view refresh.
 */
package com.evletor.apps.picks.ui.home.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evletor.apps.picks.R
import com.evletor.apps.picks.models.CurrentGame
import com.evletor.apps.picks.models.Pick
import com.evletor.apps.picks.utils.helpers.TeamUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import timber.log.Timber
import java.util.Locale
import java.util.Objects

/**
 * The picks list only decides which ribbon a row shows. The database is only used to subscribe
 * each row to its game's node.
 */
class CurrentGamesViewAdapter(
    private val context: Context,
    private val currentGames: List<CurrentGame>,
    private val database: FirebaseDatabase,
    private val picks: List<Pick>
) : RecyclerView.Adapter<CurrentGamesViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_current_games, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.currentGame = currentGames[position]
        // A later matching pick overrides an earlier one. Both ribbons are hidden first, and one is
        // shown only when a pick names one of this game's two teams.
        holder.leftRibbon!!.visibility = View.GONE
        holder.rightRibbon!!.visibility = View.GONE
        for (pick in picks) {
            if (pick.pickedTeam.abbreviation == holder.currentGame!!.awayTeamCode) {
                holder.leftRibbon!!.visibility = View.VISIBLE
                holder.rightRibbon!!.visibility = View.GONE
            } else if (pick.pickedTeam.abbreviation == holder.currentGame!!.homeTeamCode) {
                holder.rightRibbon!!.visibility = View.VISIBLE
                holder.leftRibbon!!.visibility = View.GONE
            }
        }
        // A fresh plays adapter is made on every bind, before setLatestPlaysRecyclerView attaches
        // it and updateCurrentGamesInfo fills it; both of those dereference it with !!, so this
        // line must come first.
        holder.adapter = LatestPlaysViewAdapter(ArrayList())
        holder.setGameListener()
        holder.setTeamsInformation()
        holder.setLatestPlaysRecyclerView()
        holder.setTeamsColors()
        holder.updateCurrentGamesInfo()
    }

    /**
     * Loads a drawable resource id through Glide with disk caching off, and shows ic_field_bg if
     * loading fails. A null target view is silently skipped.
     */
    private fun setImageBackground(drawableId: Int, intoImageView: ImageView?) {
        if (intoImageView != null) {
            Glide.with(context)
                .load(drawableId)
                .error(R.drawable.ic_field_bg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(intoImageView)
        }
    }

    override fun getItemCount(): Int {
        return currentGames.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var currentGame: CurrentGame? = null
        @JvmField
        @BindView(R.id.left_section)
        var leftContainer: View? = null
        @JvmField
        @BindView(R.id.away_team_name_text_view)
        var awayTeamName: TextView? = null
        @JvmField
        @BindView(R.id.away_team_score_text_view)
        var awayTeamScore: TextView? = null
        @JvmField
        @BindView(R.id.right_section)
        var rightContainer: View? = null
        @JvmField
        @BindView(R.id.home_team_text_view)
        var homeTeamName: TextView? = null
        @JvmField
        @BindView(R.id.home_team_score_text_view)
        var homeTeamScore: TextView? = null
        @JvmField
        @BindView(R.id.game_period_text_view)
        var gamePeriod: TextView? = null
        @JvmField
        @BindView(R.id.game_period_time_text_view)
        var gamePeriodTime: TextView? = null
        @JvmField
        @BindView(R.id.team_possession_and_downs_container)
        var teamPossessionAndDownsContainer: View? = null
        @JvmField
        @BindView(R.id.down_and_yards_to_advance)
        var downAndYardsToAdvance: TextView? = null
        @JvmField
        @BindView(R.id.home_team_field_advance)
        var homeTeamAdvance: ImageView? = null
        @JvmField
        @BindView(R.id.away_team_field_advance)
        var awayTeamAdvance: ImageView? = null
        @JvmField
        @BindView(R.id.away_team_below_corner)
        var awayTeamBelowCorner: ImageView? = null
        @JvmField
        @BindView(R.id.home_team_below_corner)
        var homeTeamBelowCorner: ImageView? = null
        @JvmField
        @BindView(R.id.right_ribbon)
        var rightRibbon: ImageView? = null
        @JvmField
        @BindView(R.id.left_ribbon)
        var leftRibbon: ImageView? = null
        @JvmField
        @BindView(R.id.current_game_information_recycler)
        var gameDetailsRecyclerView: RecyclerView? = null
        internal var adapter: LatestPlaysViewAdapter? = null
        /**
         * The reference and listener are kept together so the next setGameListener call can detach
         * this holder's previous subscription.
         */
        private var gameReference: DatabaseReference? = null
        private var gameValueListener: ValueEventListener? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun setLatestPlaysRecyclerView() {
            // Visibility is decided only from the plays present at bind time;
            // updateCurrentGamesInfo does not change it later.
            gameDetailsRecyclerView!!.visibility =
                if (currentGame!!.latestPlays.isEmpty()) View.GONE else View.VISIBLE
            gameDetailsRecyclerView!!.layoutManager = WrapContentLinearLayoutManager(context)
            gameDetailsRecyclerView!!.setHasFixedSize(true)
            gameDetailsRecyclerView!!.adapter = adapter
        }

        fun setTeamsColors() {
            // mutate() gives this row its own copy of the background drawable, so recolouring it
            // does not tint other rows that share the same resource. Color.parseColor throws on a
            // colour string it cannot parse.
            val leftDrawable = leftContainer!!.background.mutate() as GradientDrawable
            leftDrawable.setColor(Color.parseColor(currentGame!!.awayTeamLogoColor))
            awayTeamBelowCorner!!.setColorFilter(Color.parseColor(currentGame!!.awayTeamLogoColor))

            val rightDrawable = rightContainer!!.background.mutate() as GradientDrawable
            rightDrawable.setColor(Color.parseColor(currentGame!!.homeTeamLogoColor))
            homeTeamBelowCorner!!.setColorFilter(Color.parseColor(currentGame!!.homeTeamLogoColor))
        }

        fun setTeamsInformation() {
            awayTeamName!!.text = TeamUtils.getTeamNameFromAbbreviation(currentGame!!.awayTeamCode)
            homeTeamName!!.text = TeamUtils.getTeamNameFromAbbreviation(currentGame!!.homeTeamCode)
        }

        fun setGameListener() {
            // Without this removal, every rebind of a reused holder would add another live
            // listener on an old game's node.
            gameValueListener?.let { gameReference?.removeEventListener(it) }
            val newGameReference = database
                .getReference("currentGames").child(currentGame!!.gameId)
            gameReference = newGameReference
            gameValueListener = newGameReference.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        // A snapshot that yields no CurrentGame, such as a node with no data,
                        // leaves the row as it is.
                        if (dataSnapshot.getValue(CurrentGame::class.java) == null) {
                            return
                        }
                        // The holder is reused across positions, and each bind replaces the
                        // previous listener. This key check means only a snapshot for the game the
                        // holder currently shows refreshes the views. The refresh reads the held
                        // currentGame, not the snapshot.
                        if (Objects.requireNonNull(dataSnapshot.key) == currentGame!!.gameId) {
                            updateCurrentGamesInfo()
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                // A cancelled listener is ignored, so the row simply stops receiving updates.
                override fun onCancelled(databaseError: DatabaseError) {}
            })
        }

        fun loadThisWeeksData() {
        }

        fun updateCurrentGamesInfo() {
            currentGame!!.let {
                awayTeamScore!!.text = it.awayScore
                homeTeamScore!!.text = it.homeScore
                gamePeriod!!.text = it.quarter.uppercase(Locale.getDefault())
                gamePeriodTime!!.text = it.clock
                downAndYardsToAdvance!!.text = getYardsToDown(it.down, it.yardsToGo)

                // The ball's side picks which half shows the yard-line image. The other half gets
                // INT_VALUE_FOR_EMPTY_FIELD, which maps to the plain field. For example, an away
                // side at yardline 23 rounds to 25, so the away half shows ic_field_25_yards_bg.
                // Any side other than the away code, including the home code, takes the else
                // branch.
                if (it.awayTeamCode == it.yardlineSide) {
                    setImageBackground(
                        getFieldImageToDisplay(
                            roundNumberToFive(it.yardlineNumber), true
                        ), awayTeamAdvance
                    )
                    setImageBackground(getFieldImageToDisplay(INT_VALUE_FOR_EMPTY_FIELD, true), homeTeamAdvance)
                } else {
                    setImageBackground(getFieldImageToDisplay(INT_VALUE_FOR_EMPTY_FIELD, false), awayTeamAdvance)
                    setImageBackground(
                        getFieldImageToDisplay(
                            roundNumberToFive(it.yardlineNumber), false
                        ), homeTeamAdvance
                    )
                }

                // The values of the latestPlays map are copied into a new list before being handed
                // to the plays adapter.
                adapter!!.addDetail(ArrayList(it.latestPlays.values))
                val drawable = teamPossessionAndDownsContainer!!.background.mutate() as GradientDrawable
                // The down-and-distance box takes the away colour only when possession equals the
                // away code. Every other value, the home code included, gets the home colour.
                if (it.awayTeamCode == it.possession) {
                    drawable.setColor(Color.parseColor(it.awayTeamLogoColor))
                } else {
                    drawable.setColor(Color.parseColor(it.homeTeamLogoColor))
                }
            }
        }
    }

    /**
     * Builds text such as down 3 with 7 yards to go giving "3RD & 7". A down outside 1 to 4 keeps
     * the "ST" default, so down 0 with 10 yards gives "0ST & 10".
     */
    private fun getYardsToDown(down: Int, yardsToGo: Int): String {
        var value = "ST"
        when (down) {
            1 -> value = "ST"
            2 -> value = "ND"
            3 -> value = "RD"
            4 -> value = "TH"
        }
        return String.format("%s%s & %s", down, value, yardsToGo)
    }

    /**
     * Rounds up to the next multiple of five using integer division. For example, 23 becomes (27 /
     * 5) * 5 = 25, 25 stays 25, 1 becomes 5 and 0 stays 0.
     */
    private fun roundNumberToFive(number: Int): Int {
        return (number + 4) / 5 * 5
    }

    /**
     * On the left half, yard line n selects the n-yard image. On the right half it selects the
     * mirrored (50 - n) image, so 10 gives ic_field_40_yards_bg; 25 is the same on both sides. Any
     * value not in 0, 5, …, 50, such as 100 or a rounded 55, falls to the plain ic_field_bg.
     */
    private fun getFieldImageToDisplay(number: Int, left: Boolean): Int {
        when (number) {
            0 -> if (left) return R.drawable.ic_field_0_yards_bg else return R.drawable.ic_field_50_yards_bg
            5 -> if (left) return R.drawable.ic_field_5_yards_bg else return R.drawable.ic_field_45_yards_bg
            10 -> if (left) return R.drawable.ic_field_10_yards_bg else return R.drawable.ic_field_40_yards_bg
            15 -> if (left) return R.drawable.ic_field_15_yards_bg else return R.drawable.ic_field_35_yards_bg
            20 -> if (left) return R.drawable.ic_field_20_yards_bg else return R.drawable.ic_field_30_yards_bg
            25 -> return R.drawable.ic_field_25_yards_bg
            30 -> if (left) return R.drawable.ic_field_30_yards_bg else return R.drawable.ic_field_20_yards_bg
            35 -> if (left) return R.drawable.ic_field_35_yards_bg else return R.drawable.ic_field_15_yards_bg
            40 -> if (left) return R.drawable.ic_field_40_yards_bg else return R.drawable.ic_field_10_yards_bg
            45 -> if (left) return R.drawable.ic_field_45_yards_bg else return R.drawable.ic_field_5_yards_bg
            50 -> if (left) return R.drawable.ic_field_50_yards_bg else return R.drawable.ic_field_0_yards_bg
            else -> return R.drawable.ic_field_bg
        }
    }

    companion object {

        /**
         * Has no case in getFieldImageToDisplay, so passing it always yields the plain field image
         * for the half without the ball.
         */
        private const val INT_VALUE_FOR_EMPTY_FIELD = 100
    }

}

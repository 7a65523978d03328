/*
 * Shows a ranked list of standings in a RecyclerView, one row per entry, with the signed-in user's
 * row highlighted and the top five scoring rows marked with a medal image instead of a rank
 * number. onBindViewHolder copies the entry and its owner into the holder, then runs the holder's
 * setup steps in a fixed order: background, user data, rank, medal table, labels, click handlers.
 * Later steps overwrite view visibility set by earlier ones, so outside leagues configMedalTable
 * decides what is shown. Taps and long presses go to the optional OnUserListListener, and add
 * appends entries while notifying only the inserted range.
 */
package com.evletor.apps.picks.ui.leaderboard

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.evletor.apps.picks.R
import com.evletor.apps.picks.models.Standings
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.models.UserProfile
import com.evletor.apps.picks.utils.Constant
import com.parse.ParseFile
import java.text.NumberFormat
import java.util.Locale
import timber.log.Timber

/**
 * standings is the backing list and add changes it in place. mLeaderBoardNdx is compared with the
 * weekly constant to decide pick counts and tap handling. mIsLeague turns off the medal table and
 * turns on long-press deletion.
 */
class UserRecyclerViewAdapter(private val standings: MutableList<Standings>,
                                 private val mLeaderBoardNdx: Int,
                                 private val mIsLeague: Boolean,
                                 private val leagueListener: OnUserListListener?) : RecyclerView.Adapter<UserRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_user_position, parent, false))
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both fields are assigned before the null check, so the holder's fields always match this
        // position; when either is null, all setup is skipped and the views keep whatever they
        // last showed.
        holder.mStanding = standings[position]
        holder.user = standings[position].owner
        if (null == holder.mStanding || null == holder.user) return
        // The highlight depends on matching object ids with the user returned by User.getUser().
        holder.setUpBackgroundShape(getItemViewType(position), User.getUser()!!.objectId == holder.user!!.objectId)
        holder.setUpUserData()
            // setPlayerRank must run before configMedalTable, because outside leagues the latter
            // resets medal and rank visibility.
            holder.setPlayerRank(position)
        holder.configMedalTable(position)
        holder.displayTopLabels()
        holder.setOnViewClickListener()
    }
    /**
     * Notifying from the old size, for example 10 existing entries plus 5 new gives start 10 and
     * count 5, rebinds only the new rows; their ranks come from their positions.
     */
    fun add(items: List<Standings>) {
        Timber.d("add(List<Standings> items) called")
        val previousDataSize: Int = standings.size
        standings.addAll(items)
        notifyItemRangeInserted(previousDataSize, items.size)
    }
    /**
     * Even positions report type 1 and odd ones 0, for example position 0 gives 1 and position 3
     * gives 0; onBindViewHolder passes this to setUpBackgroundShape as isEven.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isEven(position)) 1 else 0
    }
    override fun getItemCount(): Int {
        return standings.size
    }

    private fun isEven(number: Int): Boolean {
        var isEven = true
        try {
            isEven = number % 2 == 0
        } catch (error: java.lang.Exception) {
            Timber.e("ERROR! can't compute modulus of number = " + number
                    + ". Error = " + error.localizedMessage)
        }
        return isEven
    }

    /**
     * Inner so that it can read the adapter's mIsLeague, mLeaderBoardNdx and leagueListener. The
     * view fields stay null until ButterKnife.bind in init fills them.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        @JvmField
        @BindView(R.id.avatar)
        var mAvatarView: ImageView? = null
        @JvmField
        @BindView(R.id.rank)
        var mRankView: TextView? = null
        @JvmField
        @BindView(com.eightythree.apps.picks.R.id.view_medal)
        var mMedalView: ImageView? = null
        @JvmField
        @BindView(R.id.username)
        var mUserNameView: TextView? = null
        @JvmField
        @BindView(R.id.name)
        var mNameView: TextView? = null
        @JvmField
        @BindView(R.id.score)
        var mScoreView: TextView? = null
        @JvmField
        @BindView(R.id.picks)
        var mPicksCorrectView: TextView? = null
        @JvmField
        @BindView(R.id.row_leader_bord_root_view)
        var rootView: View? = null
        /**
         * Set on each bind and read through !! by every setup method, so those methods may only
         * run after onBindViewHolder has assigned them.
         */
        var mStanding: Standings? = null
        var user: User? = null

        init {
            ButterKnife.bind(this, mView)
        }
        /**
         * The colour and the activated flag are reset first because holders are recycled; without
         * the reset, a row reused from the current user's position would stay highlighted.
         */
        fun setUpBackgroundShape(isEven: Int, isCurrentUser: Boolean) {
            mRankView!!.setTextColor(ContextCompat.getColor(mView.context, R.color.color_dark_green_primary))
            rootView!!.setActivated(false)
            if (isCurrentUser) {
                rootView!!.setActivated(true)
                mRankView!!.setTextColor(ContextCompat.getColor(mView.context, R.color.colorMaterialWhite))
            }
        }
        override fun toString(): String {
            return super.toString() + " ''"
        }
        fun setUpUserData() {
            mUserNameView!!.text = user!!.usernameWithAt
            mNameView!!.text = user!!.getmName()
            mScoreView!!.text = numberAsString
            val avatarFile: ParseFile? = user!!.avatarFile
            // Loads the avatar URL when the user has an avatar file and a bundled drawable
            // otherwise.
            Glide
                    .with(mAvatarView!!.context)
                    .load(
                            if (null != user!!.avatarFile) avatarFile!!.url else R.drawable.grass_bg
                    )
                    .fitCenter()
                    .into(mAvatarView!!)
        }
        /**
         * Only standings with positive points get a placement: positions 0 to 4 show one of five
         * medal images and hide the rank text, while later positions show position+1 followed by
         * "th", so position 7 gives "8th". With zero or negative points the medal is hidden and
         * the rank is blank.
         */
        fun setPlayerRank(position: Int) {
            if (mStanding!!.points > 0) {
                if (position == 0) {
                    mMedalView!!.setVisibility(View.VISIBLE)
                    mMedalView!!.setImageDrawable(ContextCompat.getDrawable(mAvatarView!!.context,
                            R.drawable.ic_gold_medal))
                    mRankView!!.setVisibility(View.GONE)
                } else if (position == 1) {
                    mMedalView!!.setVisibility(View.VISIBLE)
                    mMedalView!!.setImageDrawable(ContextCompat.getDrawable(mAvatarView!!.context,
                            R.drawable.ic_silver_medal))
                    mRankView!!.setVisibility(View.GONE)
                } else if (position == 2) {
                    mMedalView!!.setVisibility(View.VISIBLE)
                    mMedalView!!.setImageDrawable(ContextCompat.getDrawable(mAvatarView!!.context,
                            R.drawable.ic_bronze_medal))
                    mRankView!!.setVisibility(View.GONE)
                } else if (position == 3) {
                    mMedalView!!.setVisibility(View.VISIBLE)
                    mMedalView!!.setImageDrawable(ContextCompat.getDrawable(mAvatarView!!.context,
                            R.drawable.fouth_place))
                    mRankView!!.setVisibility(View.GONE)
                } else if (position == 4) {
                    mMedalView!!.setVisibility(View.VISIBLE)
                    mMedalView!!.setImageDrawable(ContextCompat.getDrawable(mAvatarView!!.context,
                            R.drawable.fifth_place))
                    mRankView!!.setVisibility(View.GONE)
                } else if (position > 4) {
                    mRankView!!.setVisibility(View.VISIBLE)
                    mMedalView!!.setVisibility(View.GONE)
                    mRankView!!.setText(
                            Integer.toString(position + 1)
                                    + "th")
                }
            } else {
                mMedalView!!.setVisibility(View.GONE)
                mRankView!!.setVisibility(View.VISIBLE)
                mRankView!!.setText(" ")
            }
        }

        /**
         * Works with a 1-based place. Outside leagues, places 1 to 5 with positive points show a
         * vector medal and set the rank text to the place number, which the tap handler later
         * reads; other rows show the text that setPlayerRank set. In leagues nothing changes. For
         * example, position 2 with 40 points becomes place 3, a bronze medal and the text "3".
         */
        fun configMedalTable(position: Int) {
            var position = position
            position = position + 1
            if (!mIsLeague) {
                if (position > 5 || mStanding!!.points <= 0) {
                    mMedalView!!.visibility = View.GONE
                    mRankView!!.visibility = View.VISIBLE
                } else {
                    mMedalView!!.visibility = View.VISIBLE
                    mRankView!!.visibility = View.GONE
                    var resID: Int
                    when (position) {
                        1 -> {
                            resID = R.drawable.ic_gold_medal
                            mRankView!!.text = "1"
                        }
                        2 -> {
                            resID = R.drawable.ic_silver_medal
                            mRankView!!.text = "2"
                        }
                        3 -> {
                            resID = R.drawable.ic_bronze_medal
                            mRankView!!.text = "3"
                        }
                        4 -> {
                            resID = R.drawable.fouth_place
                            mRankView!!.text = "4"
                        }
                        5 -> {
                            resID = R.drawable.fifth_place
                            mRankView!!.text = "5"
                        }
                        else -> resID = R.drawable.ic_gold_medal
                    }
                    val logo: Drawable? = VectorDrawableCompat.create(mView.resources, resID, null)
                    mMedalView!!.setImageDrawable(logo)
                }
            }
        }

        /**
         * A long press asks the listener to delete this row's user only in league mode with a
         * listener present, and it always returns true, which consumes the press. A tap sends the
         * user, the current rank text and the formatted points, but only on the weekly board,
         * where leagueListener must be non-null.
         */
        fun setOnViewClickListener() {
            mView.setOnLongClickListener { view: View? ->
                if (null != leagueListener && mIsLeague) leagueListener.onDeleteLeagueMember(user!!)
                true
            }
            mView.setOnClickListener { view: View? ->
                if (mLeaderBoardNdx == Constant.LeaderBoard.WEEKLY_LEADER_BOARD)
                    leagueListener!!.onUserSelected(UserProfile(user, mRankView!!.text.toString(), numberAsString))
            }
        }

        /**
         * The weekly board shows the number of correct picks; every other board hides the view.
         */
        fun displayTopLabels() {
            if (mLeaderBoardNdx == Constant.LeaderBoard.WEEKLY_LEADER_BOARD) {
                val pickCount: Int = mStanding!!.totalCorrect
                mPicksCorrectView!!.text = pickCount.toString()
            } else {
                mPicksCorrectView!!.visibility = View.GONE
            }
        }

        /**
         * Formats points with US grouping, so 12345 becomes "12,345"; used both for the score view
         * and for the profile that a tap sends.
         */
        private val numberAsString: String
            get() = NumberFormat.getNumberInstance(Locale.US).format(mStanding!!.points.toLong())
    }

    /**
     * Both callbacks come from view click listeners, so they run on the main thread.
     */
    interface OnUserListListener {
        /**
         * Callback when a user is selected.
         * @param userProfile the profile of the user selected.
         */
        fun onUserSelected(userProfile: UserProfile?)
        /**
         * Callback to delete a member.
         * @param leagueMember the member to remove.
         */
        fun onDeleteLeagueMember(leagueMember: User?)
    }
}

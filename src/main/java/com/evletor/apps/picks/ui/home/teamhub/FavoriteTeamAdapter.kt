package com.evletor.apps.picks.ui.home.teamhub

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.evletor.apps.picks.R
import com.evletor.apps.picks.models.Team
import com.evletor.apps.picks.utils.helpers.TeamUtils

/**
 * The FavoriteTeamAdapter contains a list of NFL Teams. Each row contains the team name, and a tap
 * target to toggle the selected team as a favorite.
 */
class FavoriteTeamAdapter(
        private val teams: List<Team>,
        private val favoriteTeams: List<Team>,
        private val listener: OnFavoriteTeamSelectedListener
) : RecyclerView.Adapter<FavoriteTeamAdapter.ViewHolder>() {

    /**
     * Inner ViewHolder class for FavoriteTeamAdapter
     *
     * @param itemView [View] ViewHolder for the recycler view
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        @BindView(R.id.root_view)
        var rootView: View? = null

        @JvmField
        @BindView(R.id.favorite_team_image_view)
        var isFavoriteTeamImageView: ImageView? = null

        @JvmField
        @BindView(R.id.corner_team_color_image_view)
        var teamColorImageView: ImageView? = null

        @JvmField
        @BindView(R.id.team_name_text_view)
        var teamName: TextView? = null

        /**
         * Binding in init fills the fields before bind or favoriteTeamHandler dereference them
         * with !!.
         */
        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(favoriteTeam: Team, listener: OnFavoriteTeamSelectedListener) {
            // Color.parseColor throws IllegalArgumentException when the hex string returned for
            // the abbreviation is not a valid color.
            teamColorImageView!!.setColorFilter(Color.parseColor(TeamUtils.getTeamColorHex(
                    favoriteTeam.abbreviation)), PorterDuff.Mode.SRC_ATOP)
            val name = favoriteTeam.displayName
            teamName!!.text = name
            rootView!!.setOnClickListener { listener.onTeamRowTapped(favoriteTeam) }
        }

        /**
         * This sets up the user interaction callback for the favorite icon and displays the correct
         * icon based upon if the team was selected as a favorite or not.
         *
         * @param listener [OnFavoriteTeamSelectedListener] is the callback for user interaction.
         */
        fun favoriteTeamHandler(
                team: Team,
                isFavoriteTeam: Boolean,
                listener: OnFavoriteTeamSelectedListener
        ) {
            isFavoriteTeamImageView!!.isSelected = isFavoriteTeam

            // The new state is read from the view at tap time rather than from the captured
            // isFavoriteTeam. Repeated taps therefore alternate, and the listener always gets the
            // state just shown.
            isFavoriteTeamImageView!!.setOnClickListener {
                val isSelected = !it.isSelected
                isFavoriteTeamImageView!!.isSelected = isSelected
                listener.onFavoriteTeamTapped(team, isSelected)
            }
        }
    }

    /**
     * Interface definition for a callback to show when a user has selected an NFL Team .
     */
    interface OnFavoriteTeamSelectedListener{

        fun onTeamRowTapped(team: Team)

        fun onFavoriteTeamTapped(team: Team, isSelected: Boolean)
    }

    /**
     * For creating a new list row, responsible for creating a new ViewHolder presenting the item.
     *
     * @param parent [ViewGroup] the parent of the list item
     * @param viewType [Int] representing the view type of the ViewHolder
     * @return [ViewHolder] ViewHolder representing a list item
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_team_favorite, parent, false)
        return ViewHolder(view)
    }

    /**
     * Responsible for populating the given ViewHolder with data at the given position.
     *
     * @param holder [FavoriteTeamAdapter.ViewHolder] representing the item in the list
     * @param position [Int] representing the current index of the list item
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are ordered by city name, and position indexes this sorted copy rather than teams.
        // The copy has the same size as teams, so getItemCount still matches.
        val alphaTeams = teams.sortedBy { it.cityName }
        val team = alphaTeams[position]
        holder.bind(team, listener)
        holder.favoriteTeamHandler(team, isTeamFavorite(team), listener)
    }

    /**
     * Teams are matched by objectId, so a different Team instance for the same team still counts
     * as a favorite. With an empty favorites list, no row is selected.
     */
    private fun isTeamFavorite(team: Team): Boolean {
        for(favoriteTeam: Team in favoriteTeams) {
            if(favoriteTeam.objectId == team.objectId) {
                return true
            }
        }
        return false
    }

    override fun getItemCount(): Int {
        return teams.size
    }
}

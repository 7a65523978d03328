package com.evletor.apps.picks.ui.home.teamhub

import com.evletor.apps.picks.models.Team
import com.evletor.apps.picks.models.TeamNews
import com.evletor.apps.picks.models.TeamPlayer
import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * The ITeamHubView interface represents a view of the Team Hub screen.
 */
interface ITeamHubView : MvpView {
    /**
     * Shows/Hides the team player section.
     *
     * @param visible [Boolean] the visibility state of the team player section.
     */
    fun setTeamPlayerSectionVisible(visible: Boolean)

    /**
     * Shows/Hides the news section.
     *
     * @param visible [Boolean] the visibility state of the team news section.
     */
    fun setTeamNewsSectionVisible(visible: Boolean)

    /**
     * Populates the recycler view with a list of players.
     *
     * @param teamPlayers [List<TeamPlayer>] represents a list of players to be displayed.
     */
    fun updateTeamPlayersRecyclerView(teamPlayers: List<TeamPlayer>)

    /**
     * Populates the recycler view with a list of news.
     *
     * @param teamNews [List<TeamNews>] represents a list of news to be displayed.
     */
    fun updateTeamNewsRecyclerView(teamNews: List<TeamNews>)

    /**
     * Populates the recycler view with a list of teams of the NFL League.
     *
     * @param allTeams [List<Team>] represents a list of NFL teams.
     * @param favoriteTeams [List<Team>] represents a list of NFL teams that the user has
     *      favorited.
     */
    fun updateAllTeamsRecyclerView(allTeams: List<Team>, favoriteTeams: List<Team>)

    /**
     * Scrolls the recycler view to the top of the page.
     */
    fun scrollToTop()

    /**
     * Shows the loading dialog for true and hides it for false.
     */
    fun setLoadingDialogVisible(visible: Boolean)
}

package com.evletor.apps.picks.ui.teamdetails

import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.TeamNews
import com.evletor.apps.picks.models.TeamPlayer
import com.evletor.apps.picks.models.TeamStandings
import com.hannesdorfmann.mosby.mvp.MvpView

interface ITeamDetailsView: MvpView{

    /**
     * Each standings row shows the home value next to the opponent value.
     */
    fun updateTeamStats(homeTeam: TeamStandings, opponentTeam: TeamStandings)

    fun updateTeamPlayersSection(teamPlayersMockData: List<TeamPlayer>)

    fun updateTeamNewsSection(teamNewsMockData: List<TeamNews>)

    fun updateUpcomingGame(upcomingGame: List<Game>)

    fun updateTeamAbbreviation(teamId: String)

    fun updateOppAbbreviation(teamId: String)

    /**
     * Despite the name, true shows the section and false hides it.
     */
    fun hideTeamNewsSection(visible: Boolean)

    fun hideTeamPlayerSection(visible: Boolean)

    fun hideUpcomingGameSection(visible: Boolean)

    fun hideStandingSections(visible: Boolean)

    fun setLoadingDialogVisible(visible: Boolean)

    /**
     * teamId is an abbreviation; the toolbar shows the team name mapped from it.
     */
    fun updateToolbarInfo(teamId: String)
}

/*
 * Lists every update the team details presenter can push to its screen: standings for a team
 * against an opponent, player, news and upcoming-game lists, abbreviations, and visibility
 * switches for each section and for the loading indicator.
 */
package com.evletor.apps.picks.ui.teamdetails

import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.TeamNews
import com.evletor.apps.picks.models.TeamPlayer
import com.evletor.apps.picks.models.TeamStandings
import com.hannesdorfmann.mosby.mvp.MvpView

interface ITeamDetailsView: MvpView{

    fun updateTeamStats(homeTeam: TeamStandings, opponentTeam: TeamStandings)

    fun updateTeamPlayersSection(teamPlayers: List<TeamPlayer>)

    fun updateTeamNewsSection(teamNews: List<TeamNews>)

    fun updateUpcomingGame(upcomingGame: List<Game>)

    fun updateTeamAbbreviation(abbreviation: String)

    fun updateOppAbbreviation(abbreviation: String)

    fun setTeamNewsSectionVisible(visible: Boolean)

    fun setTeamPlayerSectionVisible(visible: Boolean)

    fun setUpcomingGameSectionVisible(visible: Boolean)

    /**
     * Unlike the other visibility calls, true here hides the sections.
     */
    fun hideStandingSections(hide: Boolean)

    fun setLoadingDialogVisible(visible: Boolean)

    /**
     * The toolbar shows the team name mapped from the abbreviation.
     */
    fun updateToolbarInfo(abbreviation: String)
}

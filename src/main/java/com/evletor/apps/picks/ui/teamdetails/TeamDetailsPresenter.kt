/*
 * Fills a team details screen from a remote API. loadTeamInfo stores the team, shows its
 * abbreviation, and starts separate requests for the team's news, its players and its upcoming
 * game. loadData later repeats only the news and upcoming-game requests. The upcoming-game
 * callback leads into a standings request for both teams of that game. Each callback does nothing
 * when no view is attached. The news, player and standings callbacks each hide the loading dialog,
 * so it closes as soon as the first of them completes.
 */
package com.evletor.apps.picks.ui.teamdetails

import com.evletor.apps.picks.data.api.IHomeApi
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback
import com.evletor.apps.picks.data.api.callback.BaseGetCallback
import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.Team
import com.evletor.apps.picks.models.TeamNews
import com.evletor.apps.picks.models.TeamPlayer
import com.evletor.apps.picks.models.TeamStandings
import com.fasterxml.jackson.databind.ObjectMapper
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.parse.ParseException
import timber.log.Timber

class TeamDetailsPresenter(private val homeApi: IHomeApi)
    : MvpBasePresenter<ITeamDetailsView>(), ITeamDetailsPresenter {

    /**
     * Set by loadTeamInfo and read with !! by loadData and the standings callback, so loadTeamInfo
     * must run first.
     */
    private var currentTeam: Team? = null
    /**
     * Kept across loads so that a later response only replaces it when that game is earlier.
     */
    private var upcomingGame: Game? = null

    override fun loadData() {
        tryUpdateInformation()
    }

    private fun tryUpdateInformation() {
        // With no attached view, no request is sent at all.
        if (view == null) return

        view.setLoadingDialogVisible(true)
        tryLoadTeamNews(currentTeam!!.objectId)
        findUpcomingGameForCurrentTeam(currentTeam!!)
    }

    override fun loadTeamInfo(currentTeam: Team) {
        this.currentTeam = currentTeam
        // The team is stored before this check, so a later loadData can still use it after the
        // view attaches.
        if (view == null) { return }
        view.setLoadingDialogVisible(true)

        setTeamInfo(currentTeam!!)
        tryLoadTeamNews(currentTeam.objectId)
        tryLoadTeamPlayers(currentTeam.objectId)
        findUpcomingGameForCurrentTeam(currentTeam)
    }

    private fun findUpcomingGameForCurrentTeam(currentTeam: Team) {
        Timber.d("")
        homeApi.loadUpcomingGameForTeam(object: BaseGetCallback<Game>(){
            override fun onErrorEncountered(exception: ParseException) {
                super.onErrorEncountered(exception)
                Timber.e(exception)
            }

            override fun onSuccessfulResponse(game: Game?) {
                if (view == null) { return }

                // Keep the earliest known upcoming game
                if (upcomingGame != null && game != null) {
                    // For example, if the stored game is at 18:00, a new game at 20:00 is ignored
                    // and one at 16:00 replaces it. An equal time also replaces it, because before
                    // is false.
                    if (upcomingGame!!.gameTime.before(game.gameTime)) {
                        return
                    }
                } else if (game == null) {
                    // A null response never clears a previously stored game.
                    return
                }

                upcomingGame = game
                try {
                    // The section is shown only when the game has both a home and an away team.
                    view.setUpcomingGameSectionVisible(upcomingGame != null && upcomingGame!!.homeTeam != null && upcomingGame!!.awayTeam != null)
                    view.updateUpcomingGame(listOf(upcomingGame!!))
                    // Standings are requested only after an upcoming game is accepted, so the
                    // standings sections depend on this callback.
                    tryLoadTeamStandings(upcomingGame!!.homeTeam as Team, upcomingGame!!.awayTeam as Team)
                } catch (e: NullPointerException) {
                    view.setUpcomingGameSectionVisible(true)
                }
            }
        }, currentTeam)
    }

    private fun setTeamInfo(team: Team) {
        if (view == null) { return }

        view.updateToolbarInfo(team.abbreviation)
        view.updateTeamAbbreviation(team.abbreviation)
    }

    private fun tryLoadTeamNews(objectID: String) {
        homeApi.loadTeamsNews(object: BaseFunctionCallback<List<HashMap<String, Any>>>() {
            override fun onCallComplete() {
                if (view != null) {
                    view.setLoadingDialogVisible(false)
                }
            }

            override fun onSuccessfulResponse(result: List<HashMap<String, Any>>?) {
                if (view == null) { return }

                // The news section is visible only when the server returns at least one entry.
                view.setTeamNewsSectionVisible(!result!!.isEmpty())

                val teamNewsList: ArrayList<TeamNews> = ArrayList()
                val mapper = ObjectMapper()
                // Each map is converted with Jackson. A map that fails to convert is logged and
                // skipped, so the shown list can be shorter than the result.
                for (i in 0..(result.size-1)) {
                    try {
                        val teamNews = mapper.convertValue(result[i], TeamNews::class.java)
                        teamNewsList.add(teamNews)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                view.updateTeamNewsSection(teamNewsList)
            }

        }, listOf(objectID))
    }

    private fun tryLoadTeamPlayers(objectID: String) {
        homeApi.loadTeamPlayers(object: BaseFunctionCallback<List<HashMap<String, Any>>>(){
            override fun onCallComplete() {
                if (view != null) {
                    view.setLoadingDialogVisible(false)
                }
            }

            override fun onSuccessfulResponse(result: List<HashMap<String, Any>>?) {
                if (view == null) { return }

                view.setTeamPlayerSectionVisible(!result!!.isEmpty())

                val teamPlayers = ArrayList<TeamPlayer>()
                for (i in 0..(result.size - 1)) {
                    // Unlike news, every map becomes a player, with no per-item error handling.
                    teamPlayers.add(TeamPlayer(result[i]))
                }

                view.updateTeamPlayersSection(teamPlayers)
            }
        }, listOf(objectID))
    }

    private fun tryLoadTeamStandings(homeTeam: Team, awayTeam: Team) {
        homeApi.loadStandings(object: BaseFunctionCallback<List<HashMap<String, Any?>?>>() {
            // A failed standings call hides the standings sections and leaves the other sections
            // as they are.
            override fun onErrorEncountered(exception: ParseException?) {
                if (view == null) { return }
                view.hideStandingSections(true)
            }

            override fun onCallComplete() {
                if (view == null) { return }
                view.setLoadingDialogVisible(false)
            }

            override fun onSuccessfulResponse(result: List<HashMap<String, Any?>?>?) {
                if (view == null) { return }

                // This toggles the player section, not the standings, based on whether standings
                // rows came back.
                view.setTeamPlayerSectionVisible(!result!!.isEmpty())
                view.hideStandingSections(false)

                var homeTeamStandings = TeamStandings()
                var awayTeamStandings = TeamStandings()
                for (i in 0..(result.size-1)) {
                    // A row whose teamAbbreviation equals the current team's fills the home side,
                    // and every other row fills the away side. A missing abbreviation compares as
                    // "". For example, with the current team BOS and rows BOS and NYK, home is BOS
                    // and away is NYK. If several rows don't match, the last one wins.
                    if (currentTeam!!.abbreviation == (result[i]?.get("teamAbbreviation") ?: "")) {
                        homeTeamStandings = TeamStandings(result[i])
                    } else {
                        awayTeamStandings = TeamStandings(result[i])
                    }
                }

                // An empty result hides the standings sections instead of showing default stats, and
                // shows the player section.
                if (!result.isEmpty()) {
                    view.updateTeamStats(homeTeamStandings, awayTeamStandings)
                    // The opponent label comes from whichever row ended up on the away side.
                    view.updateOppAbbreviation(awayTeamStandings.teamAbbreviation!!)
                } else {
                    view.setTeamPlayerSectionVisible(true)
                    view.hideStandingSections(true)
                    Timber.d("")
                }
            }
        }, listOf(homeTeam.objectId, awayTeam.objectId))
    }
}

/*
 * Wraps the Parse backend calls the home screen needs. Three methods send a list of team ids to a
 * cloud function and pass the returned list of maps to the caller's callback. The others run
 * object queries for teams and for a team's next game. Every call runs in the background and
 * reports only through the callback passed in; nothing is returned or cached here.
 */
package com.evletor.apps.picks.data.api

import com.evletor.apps.picks.data.api.callback.BaseFindCallback
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback
import com.evletor.apps.picks.data.api.callback.BaseGetCallback
import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.Team
import com.parse.ParseCloud
import com.parse.ParseQuery
import java.util.Date
import java.util.HashMap

class HomeApi : IHomeApi {

    companion object {
        // Lazily created singleton, guarded by the class lock
        @JvmStatic
        var sharedInstance: HomeApi? = null
            get() {
                // Locking on the class object means concurrent first reads create just one
                // instance, but every later read still takes the lock.
                synchronized(HomeApi::class.java) {
                    if (field == null) {
                        field = HomeApi()
                    }
                }
                return field
            }
            private set
    }

    override fun loadTeamsNews(
        callback: BaseFunctionCallback<MutableList<HashMap<String, Any>>>,
        teamIds: MutableList<String>) {

        // Each cloud request sends a one-entry parameter map, with the id list under the key
        // teamIds, to the named function.
        val data: MutableMap<String, Any> = mutableMapOf()
        data["teamIds"] = teamIds
        ParseCloud.callFunctionInBackground("teamNews", data, callback)
    }

    override fun loadTeamPlayers(callback: BaseFunctionCallback<MutableList<HashMap<String, Any>>>,
                                 teamIds: MutableList<String>) {
        //Call back end to get players for each team
        val data: MutableMap<String, Any> = mutableMapOf()
        data["teamIds"] = teamIds
        ParseCloud.callFunctionInBackground("playerInfo", data, callback)
    }

    override fun loadStandings(callback: BaseFunctionCallback<MutableList<HashMap<String, Any>>>,
                               teamIds: MutableList<String>) {
        val data: MutableMap<String, Any> = mutableMapOf()
        data["teamIds"] = teamIds
        ParseCloud.callFunctionInBackground("teamStandings", data, callback)
    }

    override fun loadTeams(callback: BaseFindCallback<Team>) {
        Team.getQuery().findInBackground(callback)
    }

    override fun loadUpcomingGameForTeam(callback: BaseGetCallback<Game>,
                                         team: Team) {
        // Home and away games need separate queries. Each keeps games whose gameTime is now or
        // later, sorted earliest first, for the given team.
        val homeGameQuery: ParseQuery<Game> = Game.getQuery()
        homeGameQuery.whereGreaterThanOrEqualTo("gameTime", Date())
        homeGameQuery.orderByAscending("gameTime")
        homeGameQuery.whereEqualTo("homeTeam", team)

        val awayGameQuery: ParseQuery<Game> = Game.getQuery()
        awayGameQuery.whereGreaterThanOrEqualTo("gameTime", Date())
        awayGameQuery.orderByAscending("gameTime")
        awayGameQuery.whereEqualTo("awayTeam", team)

        // Each query delivers its own first match to the same callback, so the callback can be
        // invoked once per query.
        homeGameQuery.getFirstInBackground(callback)
        awayGameQuery.getFirstInBackground(callback)
    }
}

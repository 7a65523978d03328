/*
 * Declares asynchronous home screen loads: standings, players and news for a list of team ids,
 * each as a list of maps, plus all teams and the next game for one team, with the callback as the
 * first parameter in each signature.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Team;

import java.util.HashMap;
import java.util.List;

public interface IHomeApi {
	void loadStandings(BaseFunctionCallback<List<HashMap<String, Object>>> callback, List<String> teamIDs);
	void loadTeams(BaseFindCallback<Team> callback);
	void loadTeamPlayers(BaseFunctionCallback<List<HashMap<String, Object>>> callback, List<String> teamIDs);
	void loadTeamsNews(final BaseFunctionCallback<List<HashMap<String, Object>>> callback, final List<String> teamIDs);
	void loadUpcomingGameForTeam(final BaseGetCallback<Game> callback, final Team team);
}

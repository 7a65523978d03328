/*
 * Declares the calls shared by the dashboard, leaderboard and league APIs: this week's data as a
 * map, a user's standing for a week, a week's games and picks, all teams, invite lookup and
 * acceptance, and ad impression reporting. Each call is asynchronous and reports through a find,
 * get or function callback.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Invite;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.models.User;

import java.util.HashMap;
import java.util.Map;

public interface IMainApi {
	void loadThisWeekData(BaseFunctionCallback<Map<String, Object>> callback);
	/**
	 * week selects which standing to load, and the single record comes back through a get
	 * callback.
	 */
	void loadMyStanding(int week, User user, BaseGetCallback<Standings> callback);
	void loadWeekGames(int week, BaseFindCallback<Game> callback);
	void loadWeekPicks(int week, BaseFindCallback<Pick> callback);
	void loadTeams(BaseFindCallback<Team> callback);
	/**
	 * Reports at most one Invite for the invite id through a get callback.
	 */
	void fetchPendingInvite(final String invitationId, BaseGetCallback<Invite> callback);
	void userAcceptJoinLeague(final String inviteObjId, BaseFunctionCallback<String> callback);
	void sendAdInterstitialImpression(HashMap<String, String> params, BaseFunctionCallback<String> callback);
}

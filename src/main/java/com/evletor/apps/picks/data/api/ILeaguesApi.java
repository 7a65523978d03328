/*
 * Adds league management to IMainApi: loading a user's leagues, creating, renaming and deleting a
 * league, and making invites and dynamic invite links. It also covers removing a member, leaving a
 * league, fetching the picks of every member and reading a league's standings for a week. Save and
 * delete calls take the Parse SDK's own callbacks, while server functions report through
 * BaseFunctionCallback.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.parse.DeleteCallback;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.List;
import java.util.Map;

public interface ILeaguesApi extends IMainApi {
	/**
	 * The user's league data comes back as a ParseUser through a get callback.
	 */
	void loadUserLeagues(User user, BaseGetCallback<ParseUser> callback);
	void renameLeague(League league, String name, SaveCallback callback);
	void generateInvite(String leagueId, BaseFunctionCallback<Map<String, Object>> callback);
	void generateDynamicInviteLink(String inviteObjId, BaseFunctionCallback<String> callback);
	void deleteUserFromLeague(String leagueId, String userId, BaseFunctionCallback<Object> callback);
	void leaveLeague(String leagueId, BaseFunctionCallback<User> callback);
	void deleteLeague(League league, DeleteCallback callback);
	void createLeague(User user,String leagueName, SaveCallback callback);
	void getPicksForAllUsersInTheLeague(String leagueId, BaseFunctionCallback<List<Pick>> callback);
	void queryLeagueStandings(int week, League league, BaseFindCallback<Standings> standingsCallback);
}

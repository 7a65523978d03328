/*
 * Wraps league operations for the Parse backend: direct queries and saves on User, League and
 * Standings objects, plus cloud functions for league picks, invites, removing a member and
 * leaving. Objects passed in are modified or deleted in the background, and each call reports back
 * only through its callback. League standings are ranked like the leaderboard but break ties by
 * the smallest tiebreakerOffset. They are limited to users whose leagues field holds the league.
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
import com.parse.ParseCloud;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaguesApi extends MainApi implements ILeaguesApi {

	private static LeaguesApi sharedInstance;

	/**
	 * Creates one shared instance on first use under a class-level lock and returns the same
	 * object afterwards.
	 */
	public static LeaguesApi getSharedInstance() {
		synchronized (MainApi.class) {
			if (sharedInstance == null) {
				sharedInstance = new LeaguesApi();
			}
		}
		return sharedInstance;
	}

	public void loadUserLeagues(final User user, final BaseGetCallback<ParseUser> baseGetCallback) {
		ParseQuery<ParseUser> query = User.getQuery(); //ParseUser
		query.include("leagues");
		// The nested include fetches each league's leagueOwner along with the league list. The
		// user must already have an objectId for the lookup below.
		query.include("leagues.leagueOwner");
		query.getInBackground(user.getObjectId(), baseGetCallback);
	}

	public void createLeague(final User user, final String leagueName, final SaveCallback saveCallback) {
		// The new League has no objectId until the save completes and the callback reports
		// success.
		final League league = new League();
		league.setLeagueOwner(user);
		league.setLeagueName(leagueName);
		league.saveInBackground(saveCallback);
	}

	public void getPicksForAllUsersInTheLeague(final String leagueId, final BaseFunctionCallback<List<Pick>> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		params.put("forLeague", leagueId);

		ParseCloud.callFunctionInBackground("getPicksForLeague", params, baseFunctionCallback);
	}

	public void queryLeagueStandings(final int weekNumber, final League currentLeague,final BaseFindCallback<Standings> baseFindCallback) {

		//user query
		ParseQuery<ParseUser> userParseQuery = User.getQuery();
		// On an array field such as leagues, whereEqualTo matches users whose array contains this
		// league.
		userParseQuery.whereEqualTo("leagues", currentLeague);

		//user's standings query
		ParseQuery<Standings> query = Standings.getQuery();
		query.whereEqualTo("week", weekNumber);
		query.include("owner");
		query.addDescendingOrder("totalCorrect");
		query.addDescendingOrder("points");
		// Ties on correct picks and points go to the smaller tiebreakerOffset. No limit is set, so
		// the server's default result limit applies.
		query.addAscendingOrder("tiebreakerOffset");
		query.whereMatchesQuery("owner", userParseQuery);
		query.findInBackground(baseFindCallback);
	}

	public void generateInvite(final String leagueId, final BaseFunctionCallback<Map<String, Object>> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		params.put("league", leagueId);

		ParseCloud.callFunctionInBackground("generateLeagueInvite", params, baseFunctionCallback);
	}

	public void generateDynamicInviteLink(final String inviteObjId, final BaseFunctionCallback<String> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		params.put("invite", inviteObjId);

		ParseCloud.callFunctionInBackground("generateDynamicLinkForInvite", params, baseFunctionCallback);
	}

	public void deleteUserFromLeague(final String leagueId, final String userObjId, final BaseFunctionCallback<Object> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		params.put("league", leagueId);
		// Both keys are read by the kickFromLeague cloud function.
		params.put("kickUser", userObjId);

		ParseCloud.callFunctionInBackground("kickFromLeague", params, baseFunctionCallback);
	}

	public void deleteLeague(final League league, final DeleteCallback deleteCallback) {
		league.deleteInBackground(deleteCallback);
	}

	public void renameLeague(final League currentLeague, final String newName, final SaveCallback saveCallback) {
		// The name is set on the passed object first, so it holds the new name locally even if the
		// save callback reports an error.
		currentLeague.setLeagueName(newName);
		currentLeague.saveInBackground(saveCallback);
	}

	public void leaveLeague(final String leagueObjId, final BaseFunctionCallback<User> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		params.put("league", leagueObjId);

		ParseCloud.callFunctionInBackground("exitLeague", params, baseFunctionCallback);
	}
}

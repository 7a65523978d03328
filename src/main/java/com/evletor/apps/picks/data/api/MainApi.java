/*
 * Base data access shared by the screen-specific API classes. It loads the current week's data
 * through a cloud function, queries Standings, Game, Pick, Invite and Team objects, and sends
 * invite acceptance and ad events through cloud functions. Subclasses inherit these methods and
 * keep their own singleton. Every method is asynchronous: results, including errors, come back
 * only through the supplied Parse callback, so nothing is returned.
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
import com.parse.ParseCloud;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainApi implements IMainApi {

	private static MainApi sharedInstance;

	/**
	 * Lazily creates a single instance under a lock on MainApi.class. Subclasses hold separate
	 * instances in their own static fields.
	 */
	public static MainApi getSharedInstance() {
		synchronized (MainApi.class) {
			if (sharedInstance == null) {
				sharedInstance = new MainApi();
			}
		}

		return sharedInstance;
	}

	public void loadThisWeekData(final BaseFunctionCallback<Map<String, Object>> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();

		// The cloud function is called with an empty parameter map.
		ParseCloud.callFunctionInBackground("getCurrentWeekData", params, baseFunctionCallback);
	}

	public void loadMyStanding(final int week, final User user, final BaseGetCallback<Standings> baseGetCallback) {
		final ParseQuery<Standings> standingsParseQuery = Standings.getQuery();
		standingsParseQuery.whereEqualTo("week", week);
		standingsParseQuery.whereEqualTo("owner", user);
		standingsParseQuery.include("owner");
		// When the user has no row for that week, getFirstInBackground hands the callback an
		// object-not-found error rather than a null standing. The owner is included so the user's
		// fields are fetched with the row.
		standingsParseQuery.getFirstInBackground(baseGetCallback);
	}

	public void loadWeekGames(final int week, final BaseFindCallback<Game> baseFindCallback) {
		final ParseQuery<Game> query = Game.getQuery(); //game query
		query.whereEqualTo("week", week);
		// Games come back ordered by gameTime, with both team pointers fetched.
		query.orderByAscending("gameTime");
		query.include("homeTeam");
		query.include("awayTeam");
		query.findInBackground(baseFindCallback);
	}

	public void loadWeekPicks(final int week, final BaseFindCallback<Pick> baseFindCallback) {
		final ParseQuery<Game> gameQuery = Game.getQuery();
		gameQuery.whereEqualTo("week", week);
		gameQuery.orderByAscending("gameTime");
		gameQuery.include("homeTeam");
		gameQuery.include("awayTeam");

		/** User Picks */
		final ParseQuery<Pick> myPicksQuery = Pick.getQuery();
		// Picks are tied to the week through the inner game query. There is no owner constraint,
		// so picks from every owner the server lets this query see are returned. No order is set
		// on the pick query itself.
		myPicksQuery.whereMatchesQuery("game", gameQuery);
		myPicksQuery.include("game");
		myPicksQuery.include("pickedTeam");
		myPicksQuery.include("owner");
		myPicksQuery.findInBackground(baseFindCallback);
	}

	public void fetchPendingInvite(final String invitationId, final BaseGetCallback<Invite> baseGetCallback) {
		final ParseQuery<Invite> queryInvitation = Invite.getQuery();
		queryInvitation.include("fromUser");
		queryInvitation.include("league");
		// Looks the invite up by objectId and fetches the inviting user and the league with it.
		queryInvitation.getInBackground(invitationId, baseGetCallback);
	}

	public void userAcceptJoinLeague(final String inviteObjId, final BaseFunctionCallback<String> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		params.put("invite", inviteObjId);

		ParseCloud.callFunctionInBackground("joinLeague", params, baseFunctionCallback);
	}

	public void loadTeams(final BaseFindCallback<Team> baseFindCallback) {
		final ParseQuery<Team> query = Team.getQuery();
		// With no constraints, the result is capped by the server's default query limit.
		query.findInBackground(baseFindCallback);
	}

	public void sendAdInterstitialImpression(final HashMap<String, String> event, final BaseFunctionCallback<String> baseFunctionCallback) {
		final List<HashMap<String, String>> events = new ArrayList<>();
		// The single event is wrapped in a one-element list under the events key, which is the
		// shape sent to logAdEvents.
		events.add(event);

		final HashMap<String, Object> params = new HashMap<>();
		params.put("events", events);

		ParseCloud.callFunctionInBackground("logAdEvents", params, baseFunctionCallback);
	}

}

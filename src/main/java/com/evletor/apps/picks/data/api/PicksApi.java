/*
 * Adds the pick-making operations to MainApi. It loads a week's games, reads the user's Standings
 * row for a week to get an earlier tiebreaker, saves chosen picks in one batch, and stores the
 * tiebreaker through a cloud function. It keeps its own lazily created singleton.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.parse.ParseCloud;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.util.HashMap;
import java.util.List;

public class PicksApi extends MainApi implements IPicksApi {

	private static PicksApi sharedInstance;

	public static PicksApi getSharedInstance() {
		synchronized (PicksApi.class) {
			if (sharedInstance == null) {
				sharedInstance = new PicksApi();
			}
		}
		return sharedInstance;
	}

	/**
	 * Overrides MainApi.loadWeekGames with the same week filter, gameTime order and team includes.
	 */
	public void loadWeekGames(final int week, final BaseFindCallback<Game> baseFindCallback) {
		final ParseQuery<Game> query = Game.getQuery(); //game query
		query.whereEqualTo("week", week);
		query.orderByAscending("gameTime");
		query.include("homeTeam");
		query.include("awayTeam");
		query.orderByAscending("gameTime");
		query.findInBackground(baseFindCallback);
	}

	public void loadPreviousTiebreaker(final int week, final User user, final BaseGetCallback<Standings> baseGetCallback) {
		final ParseQuery<Standings> standingsParseQuery = Standings.getQuery();
		standingsParseQuery.whereEqualTo("owner", user);
		standingsParseQuery.whereEqualTo("week", week);
		// Unlike loadMyStanding, owner is not included here. If no row exists, the callback gets
		// an object-not-found error.
		standingsParseQuery.getFirstInBackground(baseGetCallback);
	}

	public void savePicksSelection(final List<Pick> picksSelected, final SaveCallback saveCallback) {
		// All picks are saved in one batch request, and the callback runs once for the whole list.
		Pick.saveAllInBackground(picksSelected, saveCallback);
	}

	public void saveTiebreaker(final int tiebreaker, final BaseFunctionCallback baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		// Only the tiebreaker number is sent; no week or user is passed with it.
		params.put("tiebreaker", tiebreaker);

		ParseCloud.callFunctionInBackground("setTiebreakerForThisWeek", params, baseFunctionCallback);
	}
}

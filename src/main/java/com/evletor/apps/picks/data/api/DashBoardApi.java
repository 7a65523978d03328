/*
 * Supplies dashboard data from two sources. Cloud functions return a standings' place, the
 * double-prize status, a verification-email resend result and a winner code. Parse queries load a
 * week's games and a week's podium. It extends MainApi, serves one shared instance created on the
 * first request, and reports every result asynchronously through the caller's callback.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Podium;
import com.evletor.apps.picks.models.Standings;
import com.parse.ParseCloud;
import com.parse.ParseQuery;

import java.util.HashMap;
import java.util.Map;

public class DashBoardApi extends MainApi implements IDashboardApi {

	private static DashBoardApi sharedInstance;

	public static DashBoardApi getSharedInstance() {
		synchronized (DashBoardApi.class) {
			if (sharedInstance == null) {
				sharedInstance = new DashBoardApi();
			}
		}
		return sharedInstance;
	}

	@Override
	public void getPlaceNumberForStandings(final Standings standings, final BaseFunctionCallback<Integer> callback) {

		final HashMap<String, Object> params = new HashMap<>();
		// Only the standings' object id is sent; the server works out the place and returns it as
		// an Integer.
		params.put("standings", standings.getObjectId());
		ParseCloud.callFunctionInBackground("getPlaceNumberForStandings", params, callback);
	}

	@Override
	public void loadUpcomingGames(final int week, final BaseFindCallback callback) {

		// Games come back sorted by gameTime with homeTeam and awayTeam included, so each game's
		// team objects are filled in without separate fetches.
		ParseQuery<Game> query = Game.getQuery();
		query.whereEqualTo("week", week);
		query.orderByAscending("gameTime");
		query.include("homeTeam");
		query.include("awayTeam");
		query.orderByAscending("gameTime");
		query.findInBackground(callback);
	}

	@Override
	public void loadLastWeekWinners(final int lastWeek, final BaseFindCallback<Podium> callback) {

		// The week's podium rows are sorted by place in ascending order, for example 1, 2, 3. The
		// winner and standings pointers are included in the same response.
		final ParseQuery<Podium> query = Podium.getQuery();
		query.whereEqualTo("week", lastWeek);
		query.orderByAscending("place");
		query.include("winner");
		query.include("standings");
		query.findInBackground(callback);
	}

	@Override
	public void checkDoublePrizeWeek(final int weekNumber, final BaseFunctionCallback<Map<String, Object>> callback) {

		final HashMap<String, Object> params = new HashMap<>();
		ParseCloud.callFunctionInBackground("isDoubleWeek", params, callback);
	}

	@Override
	public void resentVerificationEmail(final String email, final BaseFunctionCallback<String> callback) {
		final HashMap<String, Object> params = new HashMap<>();
		params.put("email", email);

		ParseCloud.callFunctionInBackground("resendVerificationEmail", params, callback);
	}

	@Override
	public void obtainWinnerCode(BaseFunctionCallback<Map<String, Object>> callback) {
		final HashMap<String, Object> params = new HashMap<>();

		// getCode is called with an empty parameter map, and its result reaches the caller as a
		// map.
		ParseCloud.callFunctionInBackground("getCode", params, callback);
	}
}

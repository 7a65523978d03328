/*
 * Backs the profile view of a given user. It fetches that user's completed picks and a week's
 * correct tiebreaker through cloud functions, and reads the user's Standings row for a week with a
 * direct query. The two getStandingsForWeek overloads differ in argument and callback types: one
 * goes through the cloud and the other through ParseQuery.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.parse.ParseCloud;
import com.parse.ParseQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserProfileApi extends MainApi implements IUserProfileApi {

	private static UserProfileApi sharedInstance;

	public static UserProfileApi getSharedInstance() {
		synchronized (UserProfileApi.class) {
			if (sharedInstance == null) {
				sharedInstance = new UserProfileApi();
			}
		}
		return sharedInstance;
	}

	public void getStandingsForWeek(final int week, final String userObjectId, final BaseFunctionCallback<List<Pick>> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		// Only the user's objectId is put in the map for getCompletedPicksForOtherUser; the week
		// argument is not added.
		params.put("forUser", userObjectId);

		ParseCloud.callFunctionInBackground("getCompletedPicksForOtherUser", params, baseFunctionCallback);
	}

	public void getTiebreakerCorrectAnswer(final int weekNumber, final BaseFunctionCallback<Map<String, Object>> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		// Sends the same function name and parameter key as ResultsApi.getTiebreakerCorrectAnswer.
		params.put("weekNumber", weekNumber);

		ParseCloud.callFunctionInBackground("getTiebreakerCorrectAnswer", params, baseFunctionCallback);
	}

	public void getStandingsForWeek(final int week, final User user, final BaseGetCallback<Standings> baseGetCallback) {
		final ParseQuery<Standings> standingsParseQuery = Standings.getQuery();
		standingsParseQuery.whereEqualTo("owner", user);
		standingsParseQuery.whereEqualTo("week", week);
		// Returns the first Standings row for this user and week. If there is none, the callback
		// receives an object-not-found error.
		standingsParseQuery.getFirstInBackground(baseGetCallback);
	}

}

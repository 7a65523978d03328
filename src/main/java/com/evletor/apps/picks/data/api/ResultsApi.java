/*
 * Serves the results screen. It asks a cloud function for a week's correct tiebreaker answer and
 * queries a Standings row for a week. Both calls answer through callbacks.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.parse.ParseCloud;
import com.parse.ParseQuery;

import java.util.HashMap;
import java.util.Map;

public class ResultsApi extends MainApi implements IResultsApi {

	private static ResultsApi sharedInstance;
	private final User user;

	/**
	 * The instance is built on the first call only, so the user given on later calls has no
	 * effect.
	 */
	public static ResultsApi getSharedInstance(final User user) {
		synchronized (ResultsApi.class) {
			if (sharedInstance == null) {
				sharedInstance = new ResultsApi(user);
			}
		}
		return sharedInstance;
	}

	private ResultsApi(final User user) {
		this.user = user;
	}

	public void getTiebreakerCorrectAnswer(final int weekNumber, final BaseFunctionCallback<Map<String, Object>> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		params.put("weekNumber", weekNumber);

		ParseCloud.callFunctionInBackground("getTiebreakerCorrectAnswer", params, baseFunctionCallback);
	}

	public void getStandingsForWeek(final int week, final BaseGetCallback<Standings> baseGetCallback) {
		final ParseQuery<Standings> standingsParseQuery = Standings.getQuery();
		// Filters by the value of User.getUser() read at call time. It returns the first matching
		// row, or an object-not-found error when there is none.
		standingsParseQuery.whereEqualTo("owner", User.getUser());
		standingsParseQuery.whereEqualTo("week", week);
		standingsParseQuery.getFirstInBackground(baseGetCallback);
	}

}

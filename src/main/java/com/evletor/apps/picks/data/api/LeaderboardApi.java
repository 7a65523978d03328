/*
 * Builds the leaderboard queries over Standings for one week. They keep only owners whose email is
 * verified and rank rows by totalCorrect, then points, then createdAt, all descending. The
 * first-page, next-page and rank queries share that filter and order so their rows line up, and
 * the rank query fetches only object ids. A cloud call asks for a verification email to be resent.
 * Every result arrives asynchronously through the callback passed in.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.utils.Constant;
import com.parse.ParseCloud;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Arrays;
import java.util.HashMap;

public class LeaderboardApi extends MainApi implements ILeaderboardApi {

	private static LeaderboardApi sharedInstance;

	/**
	 * Lazily creates one instance, checked inside a lock on the class. This static field is
	 * separate from MainApi's, so each subclass hands out its own object.
	 */
	public static LeaderboardApi getSharedInstance() {
		synchronized (LeaderboardApi.class) {
			if (sharedInstance == null) {
				sharedInstance = new LeaderboardApi();
			}
		}

		return sharedInstance;
	}

	public void queryWeekStandings(final int currentWeek, final BaseFindCallback<Standings> baseFindCallback) {
		//user query
		ParseQuery<ParseUser> userParseQuery = User.getQuery();
		// Used as an inner query, so only Standings whose owner has a verified email are returned.
		userParseQuery.whereEqualTo("emailVerified", true);

		//Standings query
		ParseQuery<Standings> query = Standings.getQuery();
		query.setLimit(Constant.PARSE_PAGINATION_QUERY_LIMIT);
		query.whereEqualTo("week", currentWeek);
		query.include("owner");
		query.addDescendingOrder("totalCorrect");
		query.addDescendingOrder("points");
		query.addDescendingOrder("createdAt");
		query.whereMatchesQuery("owner", userParseQuery);
		query.findInBackground(baseFindCallback);
	}

	public void queryMoreWeekStandings(final int currentWeek, final int skipResults, final BaseFindCallback<Standings> baseFindCallback) {
		//user query
		ParseQuery<ParseUser> userParseQuery = User.getQuery();
		userParseQuery.whereEqualTo("emailVerified", true);

		//Standings query
		ParseQuery<Standings> query = Standings.getQuery();
		query.setLimit(Constant.PARSE_PAGINATION_QUERY_LIMIT);
		// Callers page by passing the count of rows already shown; for example, after two full
		// pages of limit L, skip is 2L. The filter and order below must match queryWeekStandings,
		// or rows shift between pages.
		query.setSkip(skipResults);
		query.whereEqualTo("week", currentWeek);
		query.include("owner");
		query.addDescendingOrder("totalCorrect");
		query.addDescendingOrder("points");
		query.addDescendingOrder("createdAt");
		query.whereMatchesQuery("owner", userParseQuery);
		query.findInBackground(baseFindCallback);
	}

	public void queryAllStandingsForMyRank(final int currentWeek, final int limit, final int skip, final BaseFindCallback<Standings> baseFindCallback) {

		//user query
		ParseQuery<ParseUser> userParseQuery = User.getQuery();
		userParseQuery.whereEqualTo("emailVerified", true);

		//Standings query
		ParseQuery<Standings> query = Standings.getQuery();
		query.whereEqualTo("week", currentWeek);
		query.include("owner");
		query.addDescendingOrder("totalCorrect");
		query.addDescendingOrder("points");
		query.addDescendingOrder("createdAt");
		query.whereMatchesQuery("owner", userParseQuery);

		// Limit and skip come from the caller here instead of the pagination constant, so the
		// caller walks the ranked list in chunks. Only objectId is returned, which keeps each row
		// small.
		query.setLimit(limit);
		query.setSkip(skip);
		query.selectKeys(Arrays.asList("objectId"));

		query.findInBackground(baseFindCallback);
	}

	public void resentVerificationEmail(final String email, final BaseFunctionCallback<String> baseFunctionCallback) {
		final HashMap<String, Object> params = new HashMap<>();
		// The key must be the parameter name the resendVerificationEmail cloud function reads.
		params.put("email", email);

		ParseCloud.callFunctionInBackground("resendVerificationEmail", params, baseFunctionCallback);
	}
}

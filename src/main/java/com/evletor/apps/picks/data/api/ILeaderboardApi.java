package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.models.Standings;

public interface ILeaderboardApi extends IMainApi {

	void resentVerificationEmail(final String email, final BaseFunctionCallback<String> callback);

	void queryWeekStandings(int weekNumber, BaseFindCallback<Standings> callback);

	/**
	 * skipResults skips that many entries, so repeated calls page through the standings of
	 * currentWeek.
	 */
	void queryMoreWeekStandings(int currentWeek, int skipResults, BaseFindCallback<Standings> callback);

	/**
	 * limit sets how many entries come back, after skipping skip entries.
	 */
	void queryAllStandingsForMyRank(int currentWeek, int limit, int skip, BaseFindCallback<Standings> callback);

}

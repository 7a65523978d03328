package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.models.Standings;

public interface ILeaderboardApi extends IMainApi {

	void resentVerificationEmail(final String email, final BaseFunctionCallback<String> callback);

	void queryWeekStandings(int weekNumber, BaseFindCallback<Standings> callback);

	/**
	 * offset skips that many entries, so repeated calls page through the standings from
	 * fromWeekNumber.
	 */
	void queryMoreWeekStandings(int offset, int fromWeekNumber, BaseFindCallback<Standings> callback);

	/**
	 * count sets how many entries come back for the rank given by myRank.
	 */
	void queryAllStandingsForMyRank(int myRank, int count, int fromWeekNumber, BaseFindCallback<Standings> callback);

}

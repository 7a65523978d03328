/*
 * Declares the results-screen calls beyond IMainApi: the correct tiebreaker answer for a week as a
 * key-value map, and a Standings row for a week.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.Standings;

import java.util.Map;

public interface IResultsApi extends IMainApi {

	void getTiebreakerCorrectAnswer(final int weekNumber, final BaseFunctionCallback<Map<String, Object>> baseFunctionCallback);

	void getStandingsForWeek(final int week, final BaseGetCallback<Standings> baseGetCallback);
}

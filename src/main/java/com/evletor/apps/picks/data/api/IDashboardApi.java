/*
 * Adds dashboard calls to IMainApi for a standings' place number, a week's games, last week's
 * podium, the double-prize status, a verification-email resend and a winner code, all asynchronous
 * through find or function callbacks.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Podium;
import com.evletor.apps.picks.models.Standings;

import java.util.Map;

public interface IDashboardApi extends IMainApi {
	void getPlaceNumberForStandings(final Standings standings, final BaseFunctionCallback<Integer> callback);
	void loadUpcomingGames(final int week, final BaseFindCallback<Game> callback);
	void loadLastWeekWinners(final int lastWeek, final BaseFindCallback<Podium> callback);
	void checkDoublePrizeWeek(int weekNumber, BaseFunctionCallback<Map<String, Object>> callback);
	void resentVerificationEmail(final String email, final BaseFunctionCallback<String> callback);
	void obtainWinnerCode(final BaseFunctionCallback<Map<String, Object>> callback);
}

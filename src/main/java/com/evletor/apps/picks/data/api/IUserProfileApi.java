/*
 * Declares the profile-screen calls beyond IMainApi: a week's correct tiebreaker answer as a map,
 * a user's picks looked up by objectId through a function callback, and a user's Standings row for
 * a week through a get callback.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;

import java.util.List;
import java.util.Map;

public interface IUserProfileApi extends IMainApi {

	void getTiebreakerCorrectAnswer(final int weekNumber, final BaseFunctionCallback<Map<String, Object>> baseFunctionCallback);

	void getStandingsForWeek(final int week, final String userObjectId, final BaseFunctionCallback<List<Pick>> baseFunctionCallback);

	void getStandingsForWeek(final int week, final User user, final BaseGetCallback<Standings> baseGetCallback);
}

/*
 * Declares the pick-screen calls on top of IMainApi: reading a user's earlier Standings for a
 * week, batch-saving Pick selections and storing a tiebreaker number. Each call reports through a
 * callback instead of returning a value.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.parse.SaveCallback;

import java.util.List;

public interface IPicksApi extends IMainApi {

	void loadPreviousTiebreaker(final int week, final User user, final BaseGetCallback<Standings> baseGetCallback);
	void savePicksSelection(List<Pick> picksSelected, SaveCallback saveCallback);
	void saveTiebreaker(final int tiebreaker, final BaseFunctionCallback<String> baseFunctionCallback);
}

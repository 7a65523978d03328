/*
 * Declares asynchronous branch operations: finding a user's leagues by email, searching branches,
 * loading and joining a branch's leagues, and saving the user's home branch.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.models.CESBranch;
import com.parse.SaveCallback;

import java.util.HashMap;
import java.util.List;

public interface IBranchLeaguesApi {

	void getLeaguesForUserEmail(final BaseFunctionCallback<HashMap<String, Object>> callback, final String email);
	void tryFindBranch(final BaseFunctionCallback<List<HashMap<String, Object>>> callback, final String searchQuery);
	/**
	 * branchID must be numeric text, because BranchLeaguesApi converts it to an Integer.
	 */
	void loadBranchLeagues(final BaseFunctionCallback<HashMap<String, Object>> callback, final String branchID);
	void tryJoinCesLeagues(final BaseFunctionCallback<Object> callback, final List<String> leagueIDs);
	void setHomeBranch(final CESBranch branch, final SaveCallback callback);

}

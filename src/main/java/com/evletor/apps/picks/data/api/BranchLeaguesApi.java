/*
 * Sends branch and branch-league requests to Parse cloud functions. Each method wraps its
 * arguments into a one-entry parameter map and passes the caller's callback straight through, so
 * results arrive asynchronously. getInstance creates one shared object on its first call and
 * returns that object afterwards. setHomeBranch differs from the other methods: it updates the
 * logged-in user record and saves it in the background.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.models.CESBranch;
import com.evletor.apps.picks.models.User;
import com.parse.ParseCloud;
import com.parse.SaveCallback;

import java.util.HashMap;
import java.util.List;

public class BranchLeaguesApi extends PicksApi implements IBranchLeaguesApi {

	private static BranchLeaguesApi instance = null;

	public static BranchLeaguesApi getInstance() {
		if (instance == null) {
			instance = new BranchLeaguesApi();
		}
		return instance;
	}

	@Override
	public void getLeaguesForUserEmail(final BaseFunctionCallback<HashMap<String, Object>> callback, final String email) {

		final HashMap<String, Object> params = new HashMap<>();
		params.put("email", email);

		ParseCloud.callFunctionInBackground("getLeaguesForUserEmail", params, callback);
	}

	@Override
	public void tryFindBranch(final BaseFunctionCallback<List<HashMap<String, Object>>> callback, final String searchQuery) {

		final HashMap<String, Object> params = new HashMap<>();
		params.put("searchQuery", searchQuery);

		ParseCloud.callFunctionInBackground("getCESBranches", params, callback);
	}

	@Override
	public void loadBranchLeagues(final BaseFunctionCallback<HashMap<String, Object>> callback, final String branchID) {

		final HashMap<String, Object> params = new HashMap<>();
		// branchID arrives as text, but the server receives an Integer. For example, "42" becomes
		// 42, while non-numeric text throws NumberFormatException before any request is sent.
		params.put("branchID", Integer.valueOf(branchID));

		ParseCloud.callFunctionInBackground("getLeaguesForCESBranch", params, callback);
	}

	@Override
	public void tryJoinCesLeagues(final BaseFunctionCallback<Object> callback, final List<String> leagueIDs) {

		final HashMap<String, Object> params = new HashMap<>();
		params.put("leagueIDs", leagueIDs);

		ParseCloud.callFunctionInBackground("joinCESLeagues", params, callback);
	}

	@Override
	public void setHomeBranch(final CESBranch branch, final SaveCallback callback) {
		// Requires a logged-in user, and the cast relies on User being registered as a Parse
		// subclass, which BasePicksApi does.
		final User currentUser = (User) User.getCurrentUser();
		currentUser.setHomeBranchId(branch.getBranchID());
		currentUser.saveInBackground(callback);
	}
}

/*
 * Declares account deletion, which takes the user's confirmation flag and reports the server's map
 * result.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;

import java.util.Map;

public interface IDeleteUserApi {
	void deleteUser(final boolean userConfirmed, final BaseFunctionCallback<Map<String, Object>> callback);
}

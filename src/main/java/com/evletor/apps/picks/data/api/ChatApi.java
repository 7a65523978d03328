/*
 * Sends league chat operations to Parse cloud functions: loading a league's messages, posting text
 * to a league and deleting a message by its object id. Each method builds a parameter map and
 * hands the callback to ParseCloud unchanged. getSharedInstance creates the single instance under
 * a class lock, so concurrent first calls get the same object.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.models.ChatMessage;
import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.List;

public class ChatApi implements IChatApi {

	private static ChatApi sharedInstance;

	public static ChatApi getSharedInstance() {
		synchronized (ChatApi.class) {
			if (sharedInstance == null) {
				sharedInstance = new ChatApi();
			}
			return sharedInstance;
		}
	}

	@Override
	public void loadLeagueMessages(final String leagueID, final BaseFunctionCallback<List<ChatMessage>> callback) {

		final HashMap<String, Object> params = new HashMap<>();
		params.put("league", leagueID);
		ParseCloud.callFunctionInBackground("loadMessages", params, callback);
	}

	@Override
	public void postMessage(final String leagueID, final String message, final BaseFunctionCallback<ChatMessage> callback) {

		final HashMap<String, Object> params = new HashMap<>();
		params.put("league", leagueID);
		params.put("message", message);
		ParseCloud.callFunctionInBackground("postMessage", params, callback);
	}

	@Override
	public void deleteChatMessage(final ChatMessage message, final BaseFunctionCallback<Object> callback) {
		final HashMap<String, Object> params = new HashMap<>();
		// Only the object id is sent, so the message must already exist on the server; an unsaved
		// ParseObject has a null id.
		params.put("message", message.getObjectId());

		ParseCloud.callFunctionInBackground("deleteMessage", params, callback);
	}
}

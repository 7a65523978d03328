/*
 * Declares asynchronous league chat calls for loading a league's messages, posting one message and
 * deleting one, each reporting through a callback.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.models.ChatMessage;

import java.util.List;

public interface IChatApi {
	void loadLeagueMessages(String leagueID, BaseFunctionCallback<List<ChatMessage>> callback);
	void postMessage(final String leagueID, final String message, final BaseFunctionCallback<ChatMessage> callback);
	void deleteChatMessage(ChatMessage message, BaseFunctionCallback<Object> callback);
}

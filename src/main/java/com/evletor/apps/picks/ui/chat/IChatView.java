package com.evletor.apps.picks.ui.chat;

import com.evletor.apps.picks.models.ChatMessage;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * Interface used to modify any UI elements on the chat screen
 */
public interface IChatView extends MvpView {

    /**
     * Displays the league name
     */
    void displayLeagueName(String leagueName);

    void setLoadingDialogVisible(boolean isVisible);

    void refreshMessageEditText();

    /**
     * Both list methods pass the league owner's object id, which the chat adapter needs to decide
     * who may delete a message.
     */
    void displayChatRecyclerView(List<ChatMessage> chatMessages, String leagueOwnerObjectId);

    void updateChatRecyclerView(List<ChatMessage> chatMessages, String leagueOwnerObjectId);

    void displayEmptyLayoutView();

    void finishActivity();

    void displayToastMessage(String message);
}

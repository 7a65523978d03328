package com.evletor.apps.picks.ui.chat;

import com.evletor.apps.picks.models.ChatMessage;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter interface for the league chat
 */
public interface IChatPresenter extends MvpPresenter<IChatView> {

    /**
     * Starts the presenter tasks
     */
    void start();

    /**
     * Stops the presenter tasks
     */
    void stop();

    /**
     * Called when the send button is tapped
     *
     * @param messageBody body of the message to send
     */
    void sendButtonTapped(String messageBody);

    /**
     * Perform the actual delete after the confirmation dialog is confirmed
     */
    void deleteChatMessageConfirmed(ChatMessage chatMessage);
}

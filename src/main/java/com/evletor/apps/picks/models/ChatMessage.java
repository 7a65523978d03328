/*
 * Represents a chat message stored on Parse, linking a league, a sender user and a text body. The
 * getters reread each value from the Parse data and cache it in a field, and the setters write
 * both the field and the Parse key. getChatUserDisplayName depends on that cache: it reads the
 * sender field, which is filled only after getSender or setSender has run.
 */
package com.evletor.apps.picks.models;

import android.text.TextUtils;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import timber.log.Timber;

@ParseClassName("ChatMessage")
public class ChatMessage extends ParseObject {

    public static final String PARSE_KEY_LEAGUE = "league";
    public static final String PARSE_KEY_SENDER = "sender";
    public static final String PARSE_KEY_MESSAGEBODY = "messageBody";

    private League league;
    private User sender;
    private String messageBody;

    /**
     * Precondition: sender must first be set by getSender or setSender, otherwise this throws
     * NullPointerException. When the sender's name equals the current user's name, the result is
     * "You". When the sender's at-name is empty, the result is "".
     */
    public String getChatUserDisplayName() {

        String userDisplayName = "";
        User currentUser = User.getUser();

        if (!TextUtils.isEmpty(sender.getUsernameWithAt())) {
            userDisplayName = sender.getmName();
            if (currentUser != null) {
                if (userDisplayName.equals(currentUser.getmName())) {
                    userDisplayName = "You";
                }
            }
        }

        return userDisplayName;

    }

    /**
     * A missing or empty body becomes "", so callers never get null here.
     */
    public String getMessageBody() {

        String bodyStr = getString(PARSE_KEY_MESSAGEBODY);

        if (TextUtils.isEmpty(bodyStr)) {
            bodyStr = "";
        }

        this.messageBody = bodyStr;

        return messageBody;
    }

    public User getSender() {

        sender = (User) getParseUser(PARSE_KEY_SENDER);

        if (sender == null) {
            Timber.e("ChatMessage:getSender: ERROR sender is null!!!");
        }

        return sender;
    }

    public League getLeague() {

        league = (League) getParseObject(PARSE_KEY_LEAGUE);

        if (league == null) {
            Timber.e("ChatMessage:getLeague: ERROR league is null, do nothing");
        }

        return league;
    }

    public void setLeague(League league) {

        // A null league is logged and ignored, which keeps the previous value in both the field
        // and the Parse data.
        if (league != null) {
            this.league = league;
            put(PARSE_KEY_LEAGUE, league);
        } else {
            Timber.e("ChatMessage:setLeague: ERROR league is null, do nothing");
        }
    }

    public void setSender(User fromUser) {

        if (fromUser != null) {
            this.sender = fromUser;
            put(PARSE_KEY_SENDER, fromUser);

        } else {
            Timber.e("ChatMessage:setFromUser: ERROR fromUser is null, do nothing");
        }
    }

    /**
     * Unlike the other setters, this one stores null as given.
     */
    public void setMessageBody(String str) {

        put(PARSE_KEY_MESSAGEBODY, str);

        this.messageBody = str;

    }

    public static ParseQuery<ChatMessage> getQuery() {
        return ParseQuery.getQuery(ChatMessage.class);
    }

}

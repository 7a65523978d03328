/*
 * Represents an invitation on Parse that links a league with the user who sent it. The getters
 * reread the pointers from the Parse data, cache them in fields and log when they are null. The
 * setters refuse null, logging instead and keeping the current values.
 */
package com.evletor.apps.picks.models;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import timber.log.Timber;

@ParseClassName("Invite")
public class Invite extends ParseObject {
    //Columns
    public static final String PARSE_KEY_INVITETOLEAGUE = "league";
    public static final String PARSE_KEY_INVITEFROMUSER = "fromUser";

    private League league;
    private User fromUser;

    /**
     * Returns null when no league is stored. The cast needs the pointer to hold an instance of the
     * League subclass.
     */
    public League getLeague() {
        league = (League)getParseObject(PARSE_KEY_INVITETOLEAGUE);
        if (league == null) {
            Timber.e("League:getLeague: ERROR league is null, do nothing");
        }
        return league;
    }

    public User getFromUser() {
        fromUser = (User)getParseUser(PARSE_KEY_INVITEFROMUSER);
        if (fromUser == null) {
            Timber.e("League:setLeague: ERROR FromUser is null!!!");
        }
        return fromUser;
    }

    public void setLeague(League league) {
        if (league != null) {
            this.league = league;
            put(PARSE_KEY_INVITETOLEAGUE, league);
        } else {
            Timber.e("League:setLeague: ERROR league is null, do nothing");
        }
    }

    public void setFromUser(User fromUser) {
        if (fromUser != null) {
            this.fromUser = fromUser;
            put(PARSE_KEY_INVITEFROMUSER, fromUser);
        } else {
            Timber.e("League:setFromUser: ERROR fromUser is null, do nothing");
        }
    }

    public static ParseQuery<Invite> getQuery() {
        return ParseQuery.getQuery(Invite.class);
    }
}
